/*
 * Animates the home list back to item 0, then clears the view model's scroll-to-top flag.
 */
package com.meldaro.payeasystore.ui.home.components

import androidx.compose.foundation.lazy.LazyListState

class HomeContentScrollToTopAction(private val listState: LazyListState, private val viewModel: HomeComposeViewModel) {

    suspend operator fun invoke() {
        listState.animateScrollToItem(0)
        // Reached only after the suspending animation completes without cancellation.
        viewModel.scrollToTopState.value = false
    }
}
