/*
 * Renders the service at one index of a lazy grid as a OneStopServiceItem, whose click forwards
 * that service's link type and URL to the caller. The width is read from a shared State, so the
 * item recomposes when it changes.
 */
package com.meldaro.payeasystore.ui.home.components

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp

import com.meldaro.payeasystore.domain.entity.v2.OneStopService
import com.meldaro.payeasystore.domain.entity.v2.types.LinkType

@Composable
internal fun LazyGridItemScope.OneStopServiceGridItem(
    items: List<OneStopService>,
    index: Int,
    onItemClicked: (LinkType, String) -> Unit,
    calculatedItemWidthDelegate: State<Float>,
) {
    // Throws if index is outside items.
    val service = items[index]
    val calculatedItemWidth by calculatedItemWidthDelegate
    val titleSelector = remember {
        OneStopServiceTitleSelector
    }
    val subTitleSelector = remember {
        OneStopServiceSubTitleSelector
    }
    val imgUrlSelector = remember {
        OneStopServiceImgUrlSelector
    }
    // Remembered against onItemClicked only; the lambda takes the service as its argument, so it
    // need not be rebuilt when index or items change.
    val onClick = remember(onItemClicked) {
        { oneStopService: OneStopService ->
            onItemClicked(oneStopService.linkType, oneStopService.linkUrl)
        }
    }
    OneStopServiceItem(
        width = calculatedItemWidth.dp,
        item = service,
        withTitle = titleSelector,
        withSubTitle = subTitleSelector,
        withImageUrl = imgUrlSelector,
        onClick = onClick,
    )
}
