/*
 * Describes one category menu banner with an image, a title and a link, and a companion that
 * builds sample banners numbered from 1.
 */
package com.meldaro.payeasystore.domain.entity.v2

import com.meldaro.payeasystore.domain.entity.v2.types.LinkType

data class CategoryBanner(
    val imgUrl: String,
    val title: String,
    val linkType: LinkType,
    val linkUrl: String
) {
    companion object {
        /**
         * The link code cycles from 1 to 3 with the index; for example, index 5 gives 5 % 3 + 1 =
         * 3.
         */
        fun getFakeDate(itemIndex: Int): CategoryBanner {
            return CategoryBanner(
                "fakeImgUrl${itemIndex + 1}",
                "選單 ${itemIndex + 1}",
                LinkType.fromType((itemIndex % 3 + 1).coerceAtLeast(1).coerceAtMost(3).toString()),
                "fakeUrl${itemIndex + 1}"
            )
        }
    }
}
