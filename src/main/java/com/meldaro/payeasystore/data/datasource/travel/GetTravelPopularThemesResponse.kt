/*
 * Converts a travel popular-themes API response, whose fields may all be null, into the non-null
 * domain result. Missing strings become empty strings and missing contents become an empty list.
 * toTravelPopularThemesResult builds the top-level result and gets the themes from
 * getPopularThemesList.
 */
package com.meldaro.payeasystore.data.datasource.travel

import com.meldaro.payeasystore.domain.entity.v2.PopularThemes
import com.meldaro.payeasystore.domain.entity.v2.TravelPopularThemesResult
import com.meldaro.payeasystore.domain.entity.v2.types.LinkType

data class GetTravelPopularThemesResponse(
    val viewAllType: String?,
    val viewAllUrl: String?,
    val showMoreType: String?,
    val showMoreUrl: String?,
    val contents: List<ApiTravelPopularThemes>?
) {
    /**
     * Absent link types are passed to LinkType.fromType as an empty string, so LinkType decides
     * what an unknown or missing type maps to.
     */
    fun toTravelPopularThemesResult(): TravelPopularThemesResult {
        return TravelPopularThemesResult(
            viewAllType = LinkType.fromType(viewAllType ?: ""),
            viewAllUrl = viewAllUrl ?: "",
            showMoreType = LinkType.fromType(showMoreType ?: ""),
            showMoreUrl = showMoreUrl ?: "",
            itemList = getPopularThemesList()
        )
    }

    fun getPopularThemesList(): List<PopularThemes> {
        // PopularThemes gets its arguments by position (image URL, title, link type, link URL), so
        // this order must match its constructor. A null contents gives an empty list.
        return contents?.map { themes ->
            PopularThemes(
                "${themes.imgUrl ?: ""}",
                "${themes.title ?: ""}",
                LinkType.fromType(themes.linkType ?: ""),
                "${themes.linkUrl ?: ""}"
            )
        } ?: listOf()
    }
}
