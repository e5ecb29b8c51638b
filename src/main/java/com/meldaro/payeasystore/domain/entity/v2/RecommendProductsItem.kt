/*
 * Holds one recommended entry, either a product or an activity, and derives the text shown for it
 * from raw fields according to its item type. The derived properties are recomputed on every
 * access and fall back to an empty string when the type does not match or the needed field is
 * empty. The companion builds sample items for previews and tests.
 */
package com.meldaro.payeasystore.domain.entity.v2

import com.meldaro.payeasystore.domain.entity.v2.types.ItemType
import com.meldaro.payeasystore.domain.entity.v2.types.LinkType

data class RecommendProductsItem(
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
    val isAdultProduct: Boolean
) {
    /**
     * Product entries show productName and Activity entries show promotionTitle; any other
     * ItemType gives an empty title.
     */
    val title: String
        get() = when (itemType) {
            ItemType.Product -> productName
            ItemType.Activity -> promotionTitle
            else -> ""
        }

    val price: String
        get() = when (itemType) {
            // "$$sellPrice" is a literal dollar sign followed by the value, so "88,888,888"
            // becomes "$88,888,888"; an empty sellPrice yields "" instead of a bare "$".
            ItemType.Product -> if (sellPrice.isNotEmpty()) "$$sellPrice" else ""
            ItemType.Activity -> if (actPriceText.isNotEmpty()) actPriceText else ""
            else -> ""
        }

    /**
     * Only a promoted product with a non-empty label URL returns it; everything else returns "",
     * so callers can test emptiness alone.
     */
    val promotionImageUrl: String
        get() = if (isPromotedProduct && promotionLabelUrl.isNotEmpty()) promotionLabelUrl else ""

    companion object {
        /**
         * Even itemIndex gives Product and odd gives Activity; indexes appear one-based in ids, so
         * groupIndex 0, itemIndex 1 gives pidNum "PID1_2". Names are repeated three times to
         * produce long text.
         */
        fun getFakeData(groupIndex: Int = 0, itemIndex: Int = 0): RecommendProductsItem {
            return RecommendProductsItem(
                itemType = if (itemIndex % 2 == 0) ItemType.Product else ItemType.Activity,
                imgUrl = "fakeUrl",
                originalPrice = "99,999,999",
                sellPrice = "88,888,888",
                pidNum = "PID${groupIndex + 1}_${itemIndex + 1}",
                productName = "Product Name ${groupIndex + 1}_${itemIndex + 1}".repeat(3),
                actNum = "1234567890",
                actName = "Product Title ${groupIndex + 1} ${itemIndex + 1}".repeat(3),
                actPriceText = "Act Price Text",
                promotionTitle = "Promo Title ${groupIndex + 1} ${itemIndex + 1}".repeat(3),
                promotionText = "Promo Text ${groupIndex + 1} ${itemIndex + 1}".repeat(3),
                linkType = LinkType.InternalLink,
                linkUrl = "fakeLinkUrl${groupIndex + 1}_${itemIndex + 1}",
                isShowWelfareLogo = false,
                isSaleEnd = true,
                isPromotedProduct = true,
                promotionLabelUrl = "fakePromotionLabelUrl${groupIndex + 1}_${itemIndex + 1}",
                isWine = true,
                isAdultProduct = true
            )
        }
    }
}
