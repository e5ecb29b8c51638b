/*
 * Models one compare-price product entry: display text and prices as strings, a link target, and
 * sold-out, promotion, welfare, wine and adult flags. A companion builds placeholder entries from
 * group and item indexes, and promotionImageUrl derives an icon URL that is set only for promoted
 * entries.
 */
package com.meldaro.payeasystore.ui.home.components

import com.meldaro.payeasystore.domain.entity.v2.types.LinkType

data class ComparePrice(
    val imgUrl: String,
    val title: String,
    val sellPrice: String,
    val discountRate: String,
    val linkType: LinkType,
    val linkUrl: String,
    val isShowWelfareLogo: Boolean,
    // 是否售罄了
    val isSaleEnd: Boolean,
    // 是否为优促活动
    val isPromotedProduct: Boolean,
    // 优促活动的icon图像URL
    val promotionLabelUrl: String,
    val isWine: Boolean,
    val isAdultProduct: Boolean,
) {
    companion object {
        fun getFakeData(groupIndex: Int, itemIndex: Int): ComparePrice {
            // Link types cycle 1, 2, 3 by item, so itemIndex 4 gives 4 % 3 + 1 = 2; the clamps
            // raise a negative index such as -1, which gives 0, to 1.
            return ComparePrice(
                "fakeUrl${groupIndex + 1}_${itemIndex + 1}",
                "Product Title ${groupIndex + 1}_${itemIndex + 1}".repeat(5),
                "9999999",
                "15",
                LinkType.fromType((itemIndex % 3 + 1).coerceAtLeast(1).coerceAtMost(3).toString()),
                "linkUrl${groupIndex + 1}_${itemIndex + 1}",
                isShowWelfareLogo = true,
                isSaleEnd = true,
                isPromotedProduct = true,
                promotionLabelUrl = "fakeUrl${groupIndex + 1}_${itemIndex + 1}",
                isWine = true,
                isAdultProduct = true
            )
        }
    }

    val promotionImageUrl: String
        get() {
            // Empty unless the entry is promoted and has a non-empty label, so an unpromoted entry
            // never yields an icon URL even when promotionLabelUrl is set.
            return if (isPromotedProduct && promotionLabelUrl.isNotEmpty()) {
                promotionLabelUrl
            } else {
                ""
            }
        }
}
