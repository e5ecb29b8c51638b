/*
 * Composable grid-item content that draws the ComparePriceMoreItem button, whose click handler is
 * remembered per callback and group state and sends the group's show-more type and URL.
 */
package com.meldaro.payeasystore.ui.home.components

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

import com.meldaro.payeasystore.domain.entity.v2.types.LinkType

internal class ComparePriceMoreButtonContent(
    private val onMoreClicked: (LinkType, String) -> Unit,
    private val currentGroup: MutableState<ComparePriceGroup>
) :
    @Composable (LazyGridItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyGridItemScope) {
        ComparePriceMoreItem(
            onClicked = remember(
                onMoreClicked,
                currentGroup
            ) {
                {
                    // Both values are read from currentGroup when the click happens, so a group
                    // change after composition still sends the current group's link without
                    // rebuilding the lambda.
                    onMoreClicked(
                        currentGroup.value.showMoreType,
                        currentGroup.value.showMoreUrl
                    )
                }
            }
        )
    }
}
