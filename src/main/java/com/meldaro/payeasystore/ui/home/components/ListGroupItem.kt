/*
 * Describes one product entry of a home list group as display-ready strings and flags.
 * getPromotionImageUrl returns the promotion label URL only for promoted items, and the companion
 * builds sample entries whose text comes from zero-based group and item indices.
 */
package com.meldaro.payeasystore.ui.home.components

import com.meldaro.payeasystore.domain.entity.v2.types.LinkType

data class ListGroupItem(
    val imgUrl: String,
    val title: String,
    val sellPrice: String,
    val discountRate: String,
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
     * 是否推廣商品且有推廣標籤圖片
     */
    val promotionImageUrl: String get() {
        // An empty string means there is no label: a promoted item with an empty promotionLabelUrl
        // and any non-promoted item both yield "".
        return if (isPromotedProduct &&
            promotionLabelUrl.isNotEmpty()
        ) {
            promotionLabelUrl
        } else {
            ""
        }
    }

    companion object {

        /**
         * Indices are shown one-based, so (0, 2) gives "fakeUrl1_3". itemIndex % 3 + 1 cycles the
         * link types 1, 2, 3, and the coercion turns -1, which gives 0, into 1.
         */
        fun getFakeData(groupIndex: Int, itemIndex: Int): ListGroupItem {
            return ListGroupItem(
                imgUrl = "fakeUrl${groupIndex + 1}_${itemIndex + 1}",
                title = "Product Title ${groupIndex + 1}_${itemIndex + 1}".repeat(5),
                sellPrice = "9,999,999,999",
                discountRate = "15",
                linkType = LinkType.fromType((itemIndex % 3 + 1).coerceAtLeast(1).coerceAtMost(3).toString()),
                linkUrl = "linkUrl${groupIndex + 1}_${itemIndex + 1}",
                isShowWelfareLogo = true,
                isSaleEnd = true,
                isPromotedProduct = true,
                promotionLabelUrl = "fakeUrl${groupIndex + 1}_${itemIndex + 1}",
                isWine = true,
                isAdultProduct = true,
            )
        }
    }
}
