package com.meldaro.payeasystore.ui.home.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.meldaro.payeasystore.domain.entity.v2.AllBuyProductsGroup
import com.meldaro.payeasystore.domain.entity.v2.types.LinkType

// Lazy list item content for the "more" entry of the current group
internal fun AllBuyProductsMoreItemContent(
    onMoreClicked: (LinkType, String) -> Unit,
    currentGroup: MutableState<AllBuyProductsGroup>
): @Composable LazyItemScope.() -> Unit = {
    AllBuyProductsMoreItem(
        onClicked = { onMoreClicked(currentGroup.value.showMoreType, currentGroup.value.showMoreUrl) }
    )
}
