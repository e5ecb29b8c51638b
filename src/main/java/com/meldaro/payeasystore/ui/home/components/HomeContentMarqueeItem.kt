/*
 * Renders the home list's system-notice row as a pager bar with no page indicators. Each notice
 * shows its title and button label. Tapping the button passes that notice's link type and URL to
 * processLink.
 */
package com.meldaro.payeasystore.ui.home.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.meldaro.payeasystore.domain.entity.v2.Ticker

/**
 * 系统公告
 */
class HomeContentMarqueeItem(private val marqueeList: () -> List<Ticker>,
                             private val viewModel: HomeComposeViewModel
) {

    @Composable
    operator fun invoke(item: LazyItemScope) {
        // The notice list is fetched by calling the lambda during composition, so each
        // recomposition shows what the lambda currently returns.
        MarqueePagerBar(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 12.dp, top = 4.dp, end = 12.dp),
            list = marqueeList(),
            titleProvider = { it.title },
            actionLabelProvider = { it.btn },
            showIndicator = false,
            onActionClick = { ticker ->
                 viewModel.processLink(ticker.linkType, ticker.linkUrl)
            }
        )
    }

}
