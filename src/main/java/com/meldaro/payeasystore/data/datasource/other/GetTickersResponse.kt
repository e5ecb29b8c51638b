/*
 * Turns the ticker reply into TickersResult, building one domain Ticker for each API entry.
 */
package com.meldaro.payeasystore.data.datasource.other

import com.meldaro.payeasystore.domain.entity.v2.Ticker
import com.meldaro.payeasystore.domain.entity.v2.TickersResult
import com.meldaro.payeasystore.domain.entity.v2.types.LinkType

data class GetTickersResponse(
    val contents: List<ApiTicker>,
) {
    /**
     * Here contents is non-null and mapped directly, unlike the other responses; each entry's null
     * title, button, link type or URL defaults to an empty string.
     */
    fun toTickersResult(): TickersResult = TickersResult(
        itemList = contents.map {
            Ticker(
                title = it.title ?: "",
                btn = it.btn ?: "",
                linkType = LinkType.fromType(it.linkType ?: ""),
                linkUrl = it.linkUrl ?: "",
            )
        }
    )
}
