/*
 * Pairs a titled list of YouMayLike items with a show-more link, and builds either a fake
 * three-item group or an empty placeholder, which YouMayLikeResult.getFirstGroup falls back to.
 */
package com.meldaro.payeasystore.ui.home.components

import com.meldaro.payeasystore.domain.entity.v2.types.LinkType

data class YouMayLikeGroup(
    val groupTitle: String,
    val showMoreType: LinkType,
    val showMoreUrl: String,
    val itemList: List<YouMayLike>
) {
    companion object{
        /**
         * Passes groupIndex to every item, so group 0 holds items labelled 1_1, 1_2 and 1_3.
         */
        fun getFakeData(groupIndex: Int):YouMayLikeGroup{
            return YouMayLikeGroup(
                groupTitle = "Group Title ${groupIndex+1}",
                showMoreType = LinkType.InternalLink,
                showMoreUrl = "fakeShowMoreUrl${groupIndex+1}",
                itemList = (0 until 3).map { YouMayLike.getFakeData(groupIndex, it) }
            )
        }
        /**
         * Uses LinkType.None and blank strings so callers still get a group, just one with no
         * items.
         */
        fun getEmptyGroup(): YouMayLikeGroup{
            return YouMayLikeGroup(
                groupTitle = "",
                showMoreType = LinkType.None,
                showMoreUrl = "",
                emptyList(),
            )
        }
    }
}
