/*
 * Renders the travel area as one lazy-list item. It hands the current TravelContentUIState to
 * TravelAreaContent and sends its API and link callbacks to HomeComposeViewModel.
 */
package com.meldaro.payeasystore.ui.home.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember

import com.meldaro.payeasystore.ui.home.components.HomeComposeViewModel.TravelContentUIState

internal class HomeContentTravelItem(
    private val viewModel: HomeComposeViewModel,
    private val travelContentUIState: State<TravelContentUIState>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Reading travelContentUIState.value here recomposes this item when the state changes.
        // Both callbacks are remembered per viewModel, so they stay stable.
        TravelAreaContent(
            travelContentUIState = travelContentUIState.value,
            onAction = remember(viewModel) {
                { action -> viewModel.loadApi(action) }
            },
            onLinkClick = remember(viewModel) {
                { linkType, linkUrl -> viewModel.processLink(linkType, linkUrl) }
            },
        )
    }
}
