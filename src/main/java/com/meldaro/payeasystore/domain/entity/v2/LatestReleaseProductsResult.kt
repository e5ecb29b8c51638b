/*
 * The new-arrivals section as the home screen shows it: an error flag, the view-all link and the
 * product groups. firstGroup never fails: with no groups it is an empty group. The companion
 * builds a sample with three groups, or the error result that makes the section show retry.
 */
package com.meldaro.payeasystore.domain.entity.v2

import com.meldaro.payeasystore.domain.entity.v2.types.LinkType

data class LatestReleaseProductsResult(
    val isError: Boolean = false,
    val viewAllType: LinkType,
    val viewAllUrl: String,
    val groups: List<LatestReleaseProductsGroup>,
) {
    val firstGroup: LatestReleaseProductsGroup
        get() = groups.getOrNull(0) ?: LatestReleaseProductsGroup.getEmptyGroup()

    companion object {
        fun getFakeData() = LatestReleaseProductsResult(
            viewAllType = LinkType.InternalLink,
            viewAllUrl = "fakeViewAllUrl",
            groups = List(3) { LatestReleaseProductsGroup.getFakeData(it) },
        )

        fun getErrorData() = LatestReleaseProductsResult(
            isError = true,
            viewAllType = LinkType.None,
            viewAllUrl = "",
            groups = emptyList(),
        )
    }
}
