/*
 * Bundles a titled 熱門推薦 group with its show-more link and card list. The placeholder builder makes
 * three PopularRecommend cards per group, and every card carries the same group number.
 */
package com.meldaro.payeasystore.domain.entity.v2

import com.meldaro.payeasystore.domain.entity.v2.types.LinkType

// 顯示熱門推薦 groups
data class PopularRecommendGroup(
    val groupTitle: String,
    val showMoreType: LinkType,
    val showMoreUrl: String,
    val items: List<PopularRecommend>
){
    companion object {
        fun getFakeData(groupIndex: Int): PopularRecommendGroup {
            val index = groupIndex + 1
            return PopularRecommendGroup(
                groupTitle = "Group $index",
                showMoreType = LinkType.fromType((( groupIndex % 3) + 1).coerceAtLeast(1).coerceAtMost(3).toString()),
                showMoreUrl = "fakeShowMoreUrl$index",
                items = List(3) { PopularRecommend.getFakeData(groupIndex, it) }
            )
        }
    }
}
