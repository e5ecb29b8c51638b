/*
 * Wraps the recommendation groups with a view-all link and an error flag; the factories build
 * either a ten-group fake result or an empty error result, and getFirstGroup reads the head of
 * groups.
 */
package com.meldaro.payeasystore.ui.home.components

import com.meldaro.payeasystore.domain.entity.v2.types.LinkType

data class YouMayLikeResult(
    val isError: Boolean = false,
    val viewAllType:LinkType,
    val viewAllUrl:String,
    val groups: List<YouMayLikeGroup>
){
    /**
     * Never returns null: an empty groups list, as getErrorData produces, yields the empty
     * placeholder group.
     */
    val firstGroup: YouMayLikeGroup get() {
        return groups.getOrNull(0) ?: YouMayLikeGroup.getEmptyGroup()
    }
    companion object{
        fun getFakeData():YouMayLikeResult{
            return YouMayLikeResult(
                false,
                viewAllType = LinkType.InternalLink,
                viewAllUrl = "fakeViewAllUrl",
                groups = (0 until 10).map { YouMayLikeGroup.getFakeData(it) }
            )
        }
        fun getErrorData(): YouMayLikeResult{
            return YouMayLikeResult(
                true,
                viewAllType = LinkType.None,
                viewAllUrl = "",
                emptyList()
            )
        }
    }
}
