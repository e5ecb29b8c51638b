/*
 * Holds a whole compare-price result: an error flag, a view-all link and the category groups. The
 * companion builds either ten placeholder groups of six entries each (60 in all), or an error
 * result with no groups.
 */
package com.meldaro.payeasystore.ui.home.components

import com.meldaro.payeasystore.domain.entity.v2.types.LinkType

data class ComparePriceResult(
    val isError: Boolean = false,
    val viewAllType: LinkType,
    val viewAllUrl: String,
    val groups: List<ComparePriceGroup>
) {
    companion object {
        fun getFakeData(): ComparePriceResult {
            return ComparePriceResult(
                false,
                LinkType.InternalLink,
                "fakeViewAllUrl",
                List(10) {
                    ComparePriceGroup.getFakeData(it)
                },
            )
        }

        fun getErrorData(): ComparePriceResult {
            // With no groups, firstGroup on this result yields the empty group instead of failing.
            return ComparePriceResult(true, LinkType.None, "", emptyList())
        }
    }

    /**
     * 返回第一个比价品类，如果没有则返回empty group
     */
    val firstGroup: ComparePriceGroup
        get() = groups.getOrNull(0) ?: ComparePriceGroup.getEmptyGroup()
}
