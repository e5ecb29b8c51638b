/*
 * Groups latest-release products under a titled section with a show-more link; the companion
 * builds numbered placeholder groups or a blank group.
 */
package com.meldaro.payeasystore.domain.entity.v2

import com.meldaro.payeasystore.domain.entity.v2.types.LinkType

data class LatestReleaseProductsGroup(
    val groupTitle: String,
    val showMoreType: LinkType,
    val showMoreUrl: String,
    val itemList: List<LatestReleaseProductsItem>
) {
    companion object {
        /**
         * Builds six items (indices 0 to 5) and passes the group index to each item; group 0 is
         * titled "Group Title 1".
         */
        fun getFakeData(groupIndex: Int) = LatestReleaseProductsGroup(
            groupTitle = "Group Title ${groupIndex + 1}",
            showMoreType = LinkType.InternalLink,
            showMoreUrl = "fakeShowMoreUrl${groupIndex + 1}",
            itemList = (0..5).map { LatestReleaseProductsItem.getFakeData(groupIndex, it) }
        )

        /**
         * Every field is blank: empty strings, LinkType.None and no items.
         */
        fun getEmptyGroup() = LatestReleaseProductsGroup(
            groupTitle = "",
            showMoreType = LinkType.None,
            showMoreUrl = "",
            itemList = emptyList()
        )
    }
}
