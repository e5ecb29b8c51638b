/*
 * Holds the brand coupon section: an error flag, a view-all link and titled groups. Callers can
 * list the titles with getGroupTitleList and then fetch each group by title. An unknown title
 * gives an empty group rather than null.
 */
package com.meldaro.payeasystore.domain.entity.v2

import com.meldaro.payeasystore.domain.entity.v2.types.LinkType

data class BrandCouponsResult(
    val isError: Boolean = false,
    val viewAllType: LinkType,
    val viewAllUrl: String,
    val groups: List<BrandCouponsGroup>
) {
    /**
     * Titles are matched exactly. If two groups share a title, the first one in list order is
     * returned.
     */
    fun getGroupByName(groupTitle: String): BrandCouponsGroup {
        val group = groups.find {
            it.groupTitle == groupTitle
        }
        return group ?: BrandCouponsGroup.getEmptyGroup()
    }
    val groupTitleList: List<String> get() {
        return groups.map { it.groupTitle }
    }
    companion object {
        fun getFakeData(): BrandCouponsResult {
            return BrandCouponsResult(
                false,
                LinkType.InternalLink,
                "fakeViewAllUrl",
                (0..2).map { index ->
                    BrandCouponsGroup.getFakeData(index)
                }
            )
        }

        /**
         * The error result has no groups, so every title lookup on it returns the empty group.
         */
        fun getErrorData(): BrandCouponsResult {
            return BrandCouponsResult(
                true,
                LinkType.None,
                "",
                emptyList()
            )
        }
    }
}
