/*
 * One entry of the new-arrivals section, a product or an activity, as the API mapper builds it
 * (same field order as ApiLatestReleaseProductsItem). The card's title and price text and the
 * promotion label are derived from the raw fields by item type, as for the recommended products.
 * The companion builds numbered sample items for previews and the fake repository.
 */
package com.meldaro.payeasystore.domain.entity.v2

import com.meldaro.payeasystore.domain.entity.v2.types.ItemType
import com.meldaro.payeasystore.domain.entity.v2.types.LinkType

data class LatestReleaseProductsItem(
    val itemType: ItemType,
    val imgUrl: String,
    val originalPrice: String,
    val sellPrice: String,
    val pidNum: String,
    val productName: String,
    val actNum: String,
    val actName: String,
    val actPriceText: String,
    val promotionTitle: String,
    val promotionText: String,
    val linkType: LinkType,
    val linkUrl: String,
    val isShowWelfareLogo: Boolean,
    val isSaleEnd: Boolean,
    val isPromotedProduct: Boolean,
    val promotionLabelUrl: String,
    val isWine: Boolean,
    val isAdultProduct: Boolean,
) {
    // Products show their name, activities their promotion title.
    val title: String
        get() = when (itemType) {
            ItemType.Product -> productName
            ItemType.Activity -> promotionTitle
            else -> ""
        }

    // "$" plus the sell price for products, the price text for activities; "" when missing.
    val price: String
        get() = when (itemType) {
            ItemType.Product -> if (sellPrice.isNotEmpty()) "$$sellPrice" else ""
            ItemType.Activity -> actPriceText
            else -> ""
        }

    // The label image only for promoted products that have one.
    val promotionImageUrl: String
        get() = if (isPromotedProduct && promotionLabelUrl.isNotEmpty()) promotionLabelUrl else ""

    companion object {
        // Even itemIndex gives a product, odd an activity; indices print one-based.
        fun getFakeData(groupIndex: Int = 0, itemIndex: Int = 0) = LatestReleaseProductsItem(
            itemType = if (itemIndex % 2 == 0) ItemType.Product else ItemType.Activity,
            imgUrl = "fakeUrl",
            originalPrice = "99,999,999",
            sellPrice = "88,888,888",
            pidNum = "PID${groupIndex + 1}_${itemIndex + 1}",
            productName = "Product Name ${groupIndex + 1}_${itemIndex + 1}",
            actNum = "1234567890",
            actName = "Product Title ${groupIndex + 1} ${itemIndex + 1}",
            actPriceText = "Act Price Text",
            promotionTitle = "Promo Title ${groupIndex + 1} ${itemIndex + 1}",
            promotionText = "Promo Text ${groupIndex + 1} ${itemIndex + 1}",
            linkType = LinkType.InternalLink,
            linkUrl = "fakeLinkUrl${groupIndex + 1}_${itemIndex + 1}",
            isShowWelfareLogo = false,
            isSaleEnd = false,
            isPromotedProduct = false,
            promotionLabelUrl = "",
            isWine = false,
            isAdultProduct = false,
        )
    }
}
