/*
 * Renders the member card row of the home list. Refresh re-requests member data through loadApi
 * with HomeApiAction.MemberInfo. The deposits, reward points, card and show-balance taps each pass
 * the URL that the view supplies to processLink, always as an internal link.
 */
package com.meldaro.payeasystore.ui.home.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.meldaro.payeasystore.domain.entity.v2.types.LinkType

/**
 * 会员卡
 */
class HomeContentMemberAssetsItem(private val memberAssetsData: () -> MemberAssetsData?,
                                  private val viewModel: HomeComposeViewModel) {

    @Composable
    operator fun invoke(item: LazyItemScope) {
        // Compose this row only while memberAssetsData returns non-null. The !! throws
        // NullPointerException during composition if it returns null, and the lambda is called
        // again on every recomposition.
        MemberAssetsView(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 12.dp, top = 8.dp, end = 12.dp),
            memberAssetsData = memberAssetsData()!!,

            onRetry = {
                viewModel.loadApi(HomeApiAction.MemberInfo)
            },

            onWelfarePointsClick = { url ->
                viewModel.processLink(LinkType.InternalLink, url)
            },
            onTravelPointsClick = { url ->
                viewModel.processLink(LinkType.InternalLink, url)
            },
            onCouponClick = { url ->
                viewModel.processLink(LinkType.InternalLink, url)
            },

            onTravelLinkClick = { url ->
                viewModel.processLink(LinkType.InternalLink, url)
            }
        )
    }
}
