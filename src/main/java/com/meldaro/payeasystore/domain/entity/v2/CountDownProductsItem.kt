/*
 * Holds one entry of a countdown product list, which is either a product or an activity according
 * to itemType. The getter methods choose which fields to show for that type and return an empty
 * string for any other type or for a missing value. The companion builds sample entries from a
 * group index and an item index.
 */
package com.meldaro.payeasystore.domain.entity.v2

import com.meldaro.payeasystore.domain.entity.v2.types.ItemType
import com.meldaro.payeasystore.domain.entity.v2.types.LinkType

data class CountDownProductsItem(
    val itemType : ItemType,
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
    val isShowWelfareLogo : Boolean,
    val isSaleEnd : Boolean,
    val isPromotedProduct : Boolean,
    val promotionLabelUrl : String,
    val isWine: Boolean,
    val isAdultProduct: Boolean
) {
    /**
     * The title comes from productName for a Product and from promotionTitle for an Activity; any
     * other ItemType gets an empty string.
     */
    val title: String get() {
        return when(itemType){
            ItemType.Product -> productName
            ItemType.Activity -> promotionTitle
            else -> ""
        }
    }

    val price: String get() {
        return when(itemType){
            // "$$sellPrice" is a literal dollar sign followed by the template value, so
            // "88,888,888" becomes "$88,888,888". An empty sellPrice stays empty, so no lone sign
            // is shown.
            ItemType.Product -> if (sellPrice.isNotEmpty()) "$$sellPrice" else ""
            // Activity price text is returned as it is, with no currency prefix added.
            ItemType.Activity -> if (actPriceText.isNotEmpty()) actPriceText else ""
            else -> ""
        }
    }

    /**
     * Only products carry promotion text; activities and other types get an empty string.
     */
    val promotion: String get() {
        return when(itemType){
            ItemType.Product -> promotionText
            else -> ""
        }
    }

    val promotionImageUrl: String get() {
        // The label URL is returned only when the item is flagged as promoted and the URL is
        // non-empty; otherwise the result is an empty string.
        return if (isPromotedProduct && promotionLabelUrl.isNotEmpty()) promotionLabelUrl else ""
    }

    companion object{
        fun getFakeData(groupIndex : Int, itemIndex : Int) : CountDownProductsItem{
            // Indices are made one-based for the text fields, so groupIndex 0 and itemIndex 1 give
            // ids such as "PID1_2".
            val indexGroup = groupIndex + 1
            val indexItem = itemIndex + 1

            // An even itemIndex yields a Product and an odd one an Activity, so the types
            // alternate within each group, starting with a Product.
            val isThePay = itemIndex % 2 == 0
            return CountDownProductsItem(
                itemType = if (isThePay) ItemType.Product else ItemType.Activity,
                imgUrl = "fakeImgUrl${indexGroup}_${indexItem}",
                originalPrice = "99,999,999",
                sellPrice = "88,888,888",
                pidNum = "PID${indexGroup}_${indexItem}",
                productName = "Product Name ${indexGroup}_${indexItem}".repeat(3),
                actNum = "ACT${indexGroup}_${indexItem}",
                actName = "Activity Name ${indexGroup}_${indexItem}".repeat(3),
                actPriceText = "Act Price Text",
                promotionTitle = "Promo Title ${indexGroup} ${indexItem}".repeat(3),
                promotionText = "Promo Text ${indexGroup} ${indexItem}".repeat(3),
                linkType = LinkType.InternalLink,
                linkUrl = "fakeLinkUrl${indexGroup}_${indexItem}",
                isShowWelfareLogo = false,
                isSaleEnd = true,
                isPromotedProduct = true,
                promotionLabelUrl = "fakePromotionLabelUrl${indexGroup}_${indexItem}",
                isWine = true,
                isAdultProduct = true
            )
        }
    }
}
