/*
 * Maps a raw group of latest-release products, with its nullable title, show-more link and item
 * list, into the domain LatestReleaseProductsGroup, handing each item to its own converter.
 */
package com.meldaro.payeasystore.data.datasource.product

import com.meldaro.payeasystore.domain.entity.v2.LatestReleaseProductsGroup
import com.meldaro.payeasystore.domain.entity.v2.types.LinkType

data class ApiLatestReleaseProductsGroup(
    val groupTitle: String?,
    val showMoreType: String?,
    val showMoreUrl: String?,
    val items: List<ApiLatestReleaseProductsItem>?
) {
    fun toLatestReleaseProductsGroup(): LatestReleaseProductsGroup {
        val linkType = LinkType.fromType(showMoreType ?: "")
        // A null item list becomes an empty list, and converted items keep their original order.
        val latestGroupItems = items?.map { it.toLatestReleaseProductsItem() } ?: emptyList()
        return LatestReleaseProductsGroup(
            groupTitle = groupTitle ?: "",
            showMoreType = linkType,
            showMoreUrl = showMoreUrl ?: "",
            itemList = latestGroupItems
        )
    }
}
