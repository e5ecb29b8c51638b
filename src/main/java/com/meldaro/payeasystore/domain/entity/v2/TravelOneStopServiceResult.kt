/*
 * TravelOneStopServiceResult holds a service list together with two typed links, view-all and
 * show-more, plus an error flag. fakeData and getErrorData give callers a ready sample or failure
 * value without building the links themselves.
 */
package com.meldaro.payeasystore.domain.entity.v2

import com.meldaro.payeasystore.domain.entity.v2.types.LinkType

data class TravelOneStopServiceResult(
    val isError: Boolean = false,
    val viewAllType: LinkType,
    val viewAllUrl: String,
    val showMoreType: LinkType,
    val showMoreUrl: String,
    val itemList: List<OneStopService>,
) {
    companion object {
        /**
         * Each read creates a new result with both links internal and twelve sample services.
         */
        val fakeData: TravelOneStopServiceResult
            get() {
                val type = LinkType.InternalLink
                return TravelOneStopServiceResult(
                    viewAllType = type,
                    viewAllUrl = "fakeViewAllUrl",
                    showMoreType = LinkType.InternalLink,
                    showMoreUrl = "fakeShowMoreUrl",
                    itemList = List(12) { OneStopService.getFakeData(it) },
                )
            }

        /**
         * On error both links are LinkType.None with empty URLs, so callers should check isError
         * before using them.
         */
        fun getErrorData() = TravelOneStopServiceResult(
            isError = true,
            viewAllType = LinkType.None,
            viewAllUrl = "",
            showMoreType = LinkType.None,
            showMoreUrl = "",
            itemList = emptyList(),
        )
    }
}
