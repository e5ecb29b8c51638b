/*
 * Maps a travel menu payload to TravelMenu entities, turning each missing field into an empty
 * string.
 */
package com.meldaro.payeasystore.data.datasource.menu.v2

import com.meldaro.payeasystore.domain.entity.v2.TravelMenu

data class GetTravelMenuResponse(
    val contents: List<ApiTravelMenu>?,
) {
    fun toTravelMenuList(): List<TravelMenu> {
        // Null contents yields an empty list, never null.
        return contents?.map { api ->
            TravelMenu(
                imgUrl = api.imgUrl ?: "",
                title = api.title ?: "",
                linkType = api.linkType ?: "",
                linkUrl = api.linkUrl ?: "",
            )
        } ?: listOf()
    }
}
