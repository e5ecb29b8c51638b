/*
 * Describes one 熱門推薦 card with its image, title, price text, description and link. It can also
 * build placeholder cards keyed by group and position, and PopularRecommendGroup.getFakeData fills
 * each group with three of these.
 */
package com.meldaro.payeasystore.domain.entity.v2

import com.meldaro.payeasystore.domain.entity.v2.types.LinkType

// 熱門推薦 item
data class PopularRecommend(
    val imgUrl: String,
    val title: String,
    val price: String,
    val description: String,
    val linkType: LinkType,
    val linkUrl: String
){
    companion object {
        fun getFakeData(groupIndex: Int, itemIndex: Int): PopularRecommend {
            // Shadows the parameter with its one-based text form, so groupIndex 0 and itemIndex 2
            // produce ids like "1_3" in the image and link strings.
            val groupIndex = (groupIndex + 1).toString()
            val index = (itemIndex + 1).toString()
            return PopularRecommend(
                imgUrl = "fakeImgUrl${groupIndex}_$index",
                title = "熱門推薦 ${groupIndex}_$index",
                price = "9,999,999,999",
                description = "Description for item $index in group $groupIndex",
                linkType = LinkType.fromType(((itemIndex % 3) + 1).coerceAtLeast(1).coerceAtMost(3).toString()),
                linkUrl = "fakeLink${groupIndex}_$index"
            )
        }
    }
}
