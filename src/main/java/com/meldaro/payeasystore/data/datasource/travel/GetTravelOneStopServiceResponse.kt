/*
 * Converts a travel one-stop-service API payload, whose fields may all be null, into a non-null
 * TravelOneStopServiceResult. toTravelOneStopServiceResult maps the view-all and show-more link
 * fields itself and hands the content list to getOneStopServiceList. Every null string becomes an
 * empty string, and a null list becomes an empty list.
 */
package com.meldaro.payeasystore.data.datasource.travel

import com.meldaro.payeasystore.domain.entity.v2.OneStopService
import com.meldaro.payeasystore.domain.entity.v2.TravelOneStopServiceResult
import com.meldaro.payeasystore.domain.entity.v2.types.LinkType

data class GetTravelOneStopServiceResponse (
    val viewAllType: String?,
    val viewAllUrl: String?,
    val showMoreType: String?,
    val showMoreUrl: String?,
    val contents: List<ApiOneStopService>?
) {

    fun toTravelOneStopServiceResult(): TravelOneStopServiceResult {
        return TravelOneStopServiceResult(
            viewAllType = LinkType.fromType(this.viewAllType ?: ""),
            viewAllUrl = this.viewAllUrl ?: "",
            showMoreType = LinkType.fromType(this.showMoreType ?: ""),
            showMoreUrl = this.showMoreUrl ?: "",
            itemList = getOneStopServiceList(),
        )
    }

    fun getOneStopServiceList(): List<OneStopService> {
        // A null contents gives an empty list rather than null, and the mapped items keep the
        // order in which they arrived.
        return contents?.map { content ->
            OneStopService(
                imgUrl = content.imgUrl ?: "",
                title = content.title ?: "",
                subTitle = content.subTitle ?: "",
                linkType = LinkType.fromType(content.linkType ?: ""),
                linkUrl = content.linkUrl ?: "",
            )
        } ?: emptyList()
    }
}
