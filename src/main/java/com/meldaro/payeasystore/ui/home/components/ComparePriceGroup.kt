/*
 * Groups compare-price entries under a title with a show-more link. The companion builds a
 * six-item placeholder group, or an empty group that ComparePriceResult.firstGroup falls back to.
 */
package com.meldaro.payeasystore.ui.home.components

import com.meldaro.payeasystore.domain.entity.v2.types.LinkType

data class ComparePriceGroup(
    val groupTitle: String,
    val showMoreType: LinkType,
    val showMoreUrl: String,
    val itemList: List<ComparePrice>
) {
    companion object {
        fun getFakeData(groupIndex: Int): ComparePriceGroup {
            return ComparePriceGroup(
                "Group Title ${groupIndex + 1}",
                LinkType.InternalLink,
                "fakeShowMoreUrl${groupIndex + 1}",
                List(6) {
                    // The list index becomes itemIndex, so the link types of the six placeholders
                    // cycle through 1, 2 and 3.
                    ComparePrice.getFakeData(groupIndex, it)
                },
            )
        }

        fun getEmptyGroup(): ComparePriceGroup {
            return ComparePriceGroup("", LinkType.None, "", listOf())
        }
    }
}
