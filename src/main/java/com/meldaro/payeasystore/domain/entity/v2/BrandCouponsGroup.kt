/*
 * Groups brand coupon tiles under a title with a show-more link. Sample groups hold four items
 * (indexes 0..3), and their show-more link code cycles with the group index.
 */
package com.meldaro.payeasystore.domain.entity.v2

import com.meldaro.payeasystore.domain.entity.v2.types.LinkType

data class BrandCouponsGroup(
    val groupTitle: String,
    val showMoreType: LinkType,
    val showMoreUrl: String,
    val itemList: List<BrandCouponItem>
) {
    companion object {
        fun getFakeData(groupIndex: Int): BrandCouponsGroup {
            return BrandCouponsGroup(
                "Group ${groupIndex + 1}",
                LinkType.fromType((groupIndex % 3 + 1).coerceAtLeast(1).coerceAtMost(3).toString()),
                "fakeShowMoreUrl${groupIndex + 1}",
                (0..3).map { BrandCouponItem.getFakeData(groupIndex, it) }
            )
        }

        /**
         * BrandCouponsResult.getGroupByName returns this group when no title matches.
         */
        fun getEmptyGroup(): BrandCouponsGroup {
            return BrandCouponsGroup(
                "",
                LinkType.None,
                "",
                emptyList()
            )
        }
    }
}
