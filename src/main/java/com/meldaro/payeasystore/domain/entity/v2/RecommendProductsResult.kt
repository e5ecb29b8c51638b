/*
 * Bundles the recommendation groups with a "view all" link and an error flag, and lets callers
 * look a group up by its title. The companion supplies a sample result and a fixed error result.
 */
package com.meldaro.payeasystore.domain.entity.v2

import com.meldaro.payeasystore.domain.entity.v2.types.LinkType

data class RecommendProductsResult(
    val isError: Boolean = false,
    val viewAllType: LinkType,
    val viewAllUrl: String,
    val groups: List<RecommendProductsGroup>
) {
    /**
     * Titles are returned in group order, with duplicates kept.
     */
    val groupTitleList: List<String>
        get() = groups.map { it.groupTitle }

    fun getGroupByName(groupTitle: String): RecommendProductsGroup {
        // On duplicate titles the first match wins; an unknown title returns the shared
        // emptyGroup, never null.
        return groups.firstOrNull { it.groupTitle == groupTitle } ?: RecommendProductsGroup.getEmptyGroup()
    }

    companion object {
        fun getFakeData(): RecommendProductsResult {
            return RecommendProductsResult(
                viewAllType = LinkType.InternalLink,
                viewAllUrl = "fakeViewAllUrl",
                groups = List(3) {
                    RecommendProductsGroup.getFakeData(it)
                }
            )
        }

        /**
         * Marks the result as an error, with no groups and a view-all link of type None.
         */
        fun getErrorData(): RecommendProductsResult {
            return RecommendProductsResult(
                isError = true,
                viewAllType = LinkType.None,
                viewAllUrl = "",
                groups = emptyList()
            )
        }
    }
}
