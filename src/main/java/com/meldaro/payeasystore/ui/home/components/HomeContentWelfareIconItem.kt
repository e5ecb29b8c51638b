/*
 * Renders the welfare icon pager row from welfareIconsResult, which is read from the shared
 * CommonUIState object rather than from a lambda.
 */
package com.meldaro.payeasystore.ui.home.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * 福利 icons
 */
class HomeContentWelfareIconItem(private val commonUIState: HomeComposeViewModel.CommonUIState ,
                                 private val viewModel: HomeComposeViewModel) {

    @Composable
    operator fun invoke(item: LazyItemScope) {
        // A retry re-requests the icons through loadApi with HomeApiAction.WelfareIcon. The
        // trailing lambda receives the tapped icon and sends its link type and URL to processLink.
        WelfareIconPagerView(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 12.dp, top = 8.dp, end = 12.dp),
            welfareIconsResult = commonUIState.welfareIconsResult!!,
            onRetry = {
                viewModel.loadApi(HomeApiAction.WelfareIcon)
            }
        ) { item ->
            viewModel.processLink(item.linkType, item.linkUrl)
        }
    }

}
