/*
 * Converts a keyword response into a TravelKeywordResult, replacing missing values with empty ones
 * so the domain objects never receive null.
 */
package com.meldaro.payeasystore.data.datasource.travel

import com.meldaro.payeasystore.domain.entity.v2.TravelKeyword
import com.meldaro.payeasystore.domain.entity.v2.TravelKeywordResult
import com.meldaro.payeasystore.domain.entity.v2.types.LinkType

data class GetTravelKeywordResponse(
    val contents: List<TravelKeywordItem>?
) {
    fun toTravelKeywordResult(): TravelKeywordResult {
        // A null contents list gives an empty items list. Null title, linkType or linkUrl become
        // empty strings, and the empty linkType is still passed to LinkType.fromType.
        val items = contents?.map {
            TravelKeyword(
                it.title.orEmpty(),
                LinkType.fromType(it.linkType.orEmpty()),
                it.linkUrl.orEmpty()
            )
        }.orEmpty()

        return TravelKeywordResult(itemList = items)
    }
}
