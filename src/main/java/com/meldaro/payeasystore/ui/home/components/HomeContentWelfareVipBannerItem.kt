/*
 * Renders the VIP menu row of the home list as a set of VIP banners, inset 12dp at the sides and
 * 8dp on top.
 */
package com.meldaro.payeasystore.ui.home.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.meldaro.payeasystore.domain.entity.v2.WelfareVipBanner

/**
 * VIP 菜单
 */
class HomeContentWelfareVipBannerItem(private val welfareVipBannerList: () -> List<WelfareVipBanner>,
                              private val viewModel: HomeComposeViewModel) {

    @Composable
    operator fun invoke(item: LazyItemScope) {
        // The banners come from calling the lambda during composition. A tap passes that banner's
        // link type and URL to processLink.
        WelfareVipBannersView(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 12.dp, top = 8.dp, end = 12.dp),
            list = welfareVipBannerList(),
            onItemClick = {
                viewModel.processLink(it.linkType, it.linkUrl)
            }
        )
    }
}
