/*
 * Renders a "more" grid cell whose click passes the result's show-more link type and URL to the
 * caller.
 */
package com.meldaro.payeasystore.ui.home.components

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.meldaro.payeasystore.domain.entity.v2.TravelOneStopServiceResult
import com.meldaro.payeasystore.domain.entity.v2.types.LinkType

@Composable
internal fun LazyGridItemScope.OneStopServiceMoreItemContent(
    onMoreClicked: (LinkType, String) -> Unit,
    oneStopServiceResult: TravelOneStopServiceResult,
) {
    // Keyed on both inputs, so OneStopServiceMoreItem gets the same lambda across recompositions
    // until the callback or result changes.
    val onClick = remember(onMoreClicked, oneStopServiceResult) {
        {
            onMoreClicked(oneStopServiceResult.showMoreType, oneStopServiceResult.showMoreUrl)
        }
    }
    OneStopServiceMoreItem(
        onClicked = onClick
    )
}
