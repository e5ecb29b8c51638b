/*
 * Holds the all-buy product section: an error flag, a view-all link and its groups. getFirstGroup
 * lets callers read one group without checking for an empty list. The companion builds a sample
 * with three groups, or an error result with no groups.
 */
package com.meldaro.payeasystore.domain.entity.v2

import com.meldaro.payeasystore.domain.entity.v2.types.LinkType

data class AllBuyProductsResult(
    val isError: Boolean = false,
    val viewAllType: LinkType,
    val viewAllUrl: String,
    val groups: List<AllBuyProductsGroup>
) {
    val firstGroup: AllBuyProductsGroup get() {
        // An empty list, such as the one from getErrorData, falls back to
        // AllBuyProductsGroup.getEmptyGroup() instead of throwing.
        return groups.getOrNull(0) ?: AllBuyProductsGroup.getEmptyGroup()
    }

    companion object {
        fun getFakeData(): AllBuyProductsResult {
            return AllBuyProductsResult(
                false,
                LinkType.InternalLink,
                "fakeViewAllUrl",
                (0..2).map { index ->
                    AllBuyProductsGroup.getFakeData(index)
                }
            )
        }

        fun getErrorData(): AllBuyProductsResult {
            return AllBuyProductsResult(
                true,
                LinkType.None,
                "",
                emptyList()
            )
        }
    }
}
