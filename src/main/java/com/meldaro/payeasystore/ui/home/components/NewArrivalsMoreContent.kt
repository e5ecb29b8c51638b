/*
 * Renders the trailing "more" cell of the new-arrivals grid. When tapped, it opens the show-more
 * link of whichever group is current at tap time.
 */
package com.meldaro.payeasystore.ui.home.components

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember

import com.meldaro.payeasystore.domain.entity.v2.LatestReleaseProductsGroup
import com.meldaro.payeasystore.domain.entity.v2.types.LinkType

/**
 * 新品网格末尾的“更多”项，点击时打开当前分组的更多链接
 */
internal class NewArrivalsMoreContent(
    private val currentGroup: State<LatestReleaseProductsGroup?>,
    private val onMoreClicked: (linkType: LinkType, linkUrl: String) -> Unit
) : @Composable (LazyGridItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyGridItemScope) {
        // The handler is remembered per state holder and callback, so recomposition reuses it. It
        // reads currentGroup.value only when tapped, never while composing.
        NewArrivalsMoreItem(onClicked = remember(currentGroup, onMoreClicked) {
            {
                // With no current group, the tap does nothing.
                currentGroup.value?.let {
                    onMoreClicked.invoke(it.showMoreType, it.showMoreUrl)
                }
            }
        })
    }
}
