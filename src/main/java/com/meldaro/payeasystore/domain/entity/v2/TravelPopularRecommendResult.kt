/*
 * Models a travel recommendation section: a view-all link plus titled groups. Callers read the
 * group titles, then fetch one group's items by title; the error instance has no groups, so both
 * lookups return empty.
 */
package com.meldaro.payeasystore.domain.entity.v2

import com.meldaro.payeasystore.domain.entity.v2.types.LinkType

data class TravelPopularRecommendResult(
    val isError: Boolean = false,
    val viewAllType: LinkType,
    val viewAllUrl: String,
    val groupList: List<PopularRecommendGroup>
) {
    companion object {
        /** Get fake data */
        fun getFakeData(): TravelPopularRecommendResult =
            TravelPopularRecommendResult(
                viewAllType = LinkType.InternalLink,
                viewAllUrl = "fakeViewAllUrl",
                groupList = (0 until 3).map {
                    PopularRecommendGroup.getFakeData(it)
                }
            )

        fun getErrorData(): TravelPopularRecommendResult =
            TravelPopularRecommendResult(
                isError = true,
                viewAllType = LinkType.None,
                viewAllUrl = "",
                groupList = listOf()
            )
    }

    val recommendTitleList: List<String> get() =
        groupList.map { it.groupTitle }

    /**
     * Titles match exactly; with duplicate titles the first group wins, and an unknown title gives
     * an empty list rather than null.
     */
    fun getRecommendItemListByGroup(groupTitle: String): List<PopularRecommend> =
        groupList.firstOrNull { it.groupTitle == groupTitle }?.items
            ?: listOf()
}
