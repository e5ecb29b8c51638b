/*
 * Models a travel popular-themes section with separate view-all and show-more links and a flat
 * list of themes, plus placeholder and error factories.
 */
package com.meldaro.payeasystore.domain.entity.v2

import com.meldaro.payeasystore.domain.entity.v2.types.LinkType

data class TravelPopularThemesResult(
    val isError: Boolean = false,
    val viewAllType: LinkType,
    val viewAllUrl: String,
    val showMoreType: LinkType,
    val showMoreUrl: String,
    val itemList: List<PopularThemes>
) {
    companion object {
        /** Get fake data */
        fun getFakeData(): TravelPopularThemesResult =
            TravelPopularThemesResult(
                viewAllType = LinkType.InternalLink,
                viewAllUrl = "fakeViewAllUrl",
                showMoreType = LinkType.InternalLink,
                showMoreUrl = "fakeShowMoreUrl",
                itemList = (0 until 5).map {
                    PopularThemes.getFakeData(it)
                }
            )

        /**
         * Sets both links to LinkType.None with empty URLs and an empty list, so callers should
         * check isError before using the links.
         */
        fun getErrorData(): TravelPopularThemesResult =
            TravelPopularThemesResult(
                isError = true,
                viewAllType = LinkType.None,
                viewAllUrl = "",
                showMoreType = LinkType.None,
                showMoreUrl = "",
                itemList = listOf()
            )
    }
}
