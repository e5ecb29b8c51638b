/*
 * Describes a single product entry: image, prices and names kept as text, promotion texts, a link
 * type and URL, and display flags. The companion builds numbered sample items, and
 * promotionImageUrl derives the label image, falling back to an empty string when the product is
 * not promoted or has no label URL.
 */
package com.meldaro.payeasystore.domain.entity.v2

import com.meldaro.payeasystore.domain.entity.v2.types.ItemType
import com.meldaro.payeasystore.domain.entity.v2.types.LinkType

data class AllBuyProductsItem(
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
    companion object {
        /**
         * Both indices are zero-based and printed one-based, so itemIndex 2 with groupIndex 0
         * yields pidNum "PID1_3" and linkUrl "fakeLinkUrl1_3". actName repeats its text three
         * times with no separator, giving a long title such as "Product Title 1 3Product Title 1
         * 3Product Title 1 3", and every flag is false.
         */
        fun getFakeData(itemIndex: Int = 0, groupIndex: Int = 0): AllBuyProductsItem {
            return AllBuyProductsItem(
                itemType = ItemType.Product,
                imgUrl = "fakeUrl",
                originalPrice = "99,999,999",
                sellPrice = "88,888,888",
                pidNum = "PID${groupIndex + 1}_${itemIndex + 1}",
                productName = "Product Name ${groupIndex + 1}_${itemIndex + 1}",
                actNum = "1234567890",
                actName = "Product Title ${groupIndex + 1} ${itemIndex + 1}".repeat(3),
                actPriceText = "Discount ${itemIndex + 1}",
                promotionTitle = "Promotion ${itemIndex + 1}",
                promotionText = "Promotion Text ${itemIndex + 1}",
                linkType = LinkType.InternalLink,
                linkUrl = "fakeLinkUrl${groupIndex + 1}_${itemIndex + 1}",
                isShowWelfareLogo = false,
                isSaleEnd = false,
                isPromotedProduct = false,
                promotionLabelUrl = "fakePromotionLabelUrl${groupIndex + 1}_${itemIndex + 1}",
                isWine = false,
                isAdultProduct = false
            )
        }
    }

    // Label image is only shown for promoted products that have one
    val promotionImageUrl: String
        get() = if (isPromotedProduct && promotionLabelUrl.isNotEmpty()) promotionLabelUrl else ""
}
