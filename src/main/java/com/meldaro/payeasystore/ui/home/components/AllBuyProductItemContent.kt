package com.meldaro.payeasystore.ui.home.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.meldaro.payeasystore.domain.entity.v2.AllBuyProductsItem
import com.meldaro.payeasystore.domain.entity.v2.types.LinkType

// Lazy list item content showing a single product of the current group
internal fun AllBuyProductItemContent(
    productItem: AllBuyProductsItem,
    onItemClicked: (LinkType, String) -> Unit
): @Composable LazyItemScope.() -> Unit = {
    AllBuyProductItem(
        item = productItem,
        withPrice = { item -> if (item.sellPrice.isNotEmpty()) "$" + item.sellPrice else "" },
        withImageUrl = { item -> item.imgUrl },
        withPromotionImageUrl = { item -> item.promotionImageUrl },
        isSaleEnd = { item -> item.isSaleEnd },
        isWine = { item -> item.isWine },
        isAdultProduct = { item -> item.isAdultProduct },
        onClick = { item -> onItemClicked(item.linkType, item.linkUrl) }
    )
}
