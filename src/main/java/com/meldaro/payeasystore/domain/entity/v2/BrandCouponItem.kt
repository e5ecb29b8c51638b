/*
 * Describes one brand coupon tile with an image, a title and a link; the companion builds sample
 * tiles labelled by one-based indexes.
 */
package com.meldaro.payeasystore.domain.entity.v2

import com.meldaro.payeasystore.domain.entity.v2.types.LinkType

data class BrandCouponItem(
    val imgUrl: String,
    val title: String,
    val linkType: LinkType,
    val linkUrl: String
) {
    companion object {
        /**
         * Item index 4 gives 4 % 3 + 1 = 2, so link codes cycle 1, 2, 3, and a negative index is
         * coerced to 1.
         */
        fun getFakeData(groupIndex:Int, itemIndex: Int): BrandCouponItem {
            return BrandCouponItem(
                "fakeUrl${groupIndex+1}_${itemIndex+1}",
                "Item ${groupIndex+1}_${itemIndex+1}",
                LinkType.fromType((itemIndex % 3 + 1).coerceAtLeast(1).coerceAtMost(3).toString()),
                "fakeLink${groupIndex+1}_${itemIndex+1}"
            )
        }
    }
}
