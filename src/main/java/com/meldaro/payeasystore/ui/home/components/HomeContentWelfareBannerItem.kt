/*
 * Renders the welfare banner row of the home list as a full-width banner carousel (the same one
 * the side menu shows), inset 12dp at the sides and 8dp on top. Each banner's image comes from its imgUrl.
 */
package com.meldaro.payeasystore.ui.home.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.meldaro.payeasystore.domain.entity.v2.WelfareBanner
import com.meldaro.payeasystore.ui.slidingmenu.components.SlideMenuBannerView

/**
 * 福利 banner
 */
class HomeContentWelfareBannerItem(private val welfareBannerList: () -> List<WelfareBanner>,
                                   private val viewModel: HomeComposeViewModel) {

    @Composable
    operator fun invoke(item: LazyItemScope) {
        // A tapped banner passes its own link type and URL to processLink. The list is read from
        // the lambda during each composition.
        SlideMenuBannerView(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 12.dp, top = 8.dp, end = 12.dp),
            bannerList = welfareBannerList(),
            withImage = { it.imgUrl },
            onBannerClicked = {
                viewModel.processLink(it.linkType, it.linkUrl)
            }
        )
    }

}
