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
        productItem = productItem,
        priceDescription = { item -> if (item.sellPrice.isNotEmpty()) "$" + item.sellPrice else "" },
        imageUrl = { item -> item.imgUrl },
        tags = { item -> item.promotionImageUrl },
        showOutStock = { item -> item.isSaleEnd },
        warningWineTag = { item -> item.isWine },
        warningAdultTag = { item -> item.isAdultProduct },
        onItemClicked = { item -> onItemClicked(item.linkType, item.linkUrl) }
    )
}
