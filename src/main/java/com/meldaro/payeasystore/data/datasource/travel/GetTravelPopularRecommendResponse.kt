/*
 * Flattens a popular-recommendation API payload, whose fields may all be null, into a
 * TravelPopularRecommendResult. Groups and their items are mapped in the order received, and every
 * null string or list is replaced by an empty one.
 */
package com.meldaro.payeasystore.data.datasource.travel

import com.meldaro.payeasystore.domain.entity.v2.PopularRecommend
import com.meldaro.payeasystore.domain.entity.v2.PopularRecommendGroup
import com.meldaro.payeasystore.domain.entity.v2.TravelPopularRecommendResult
import com.meldaro.payeasystore.domain.entity.v2.types.LinkType

data class GetTravelPopularRecommendResponse (
    val viewAllType: String?,
    val viewAllUrl: String?,
    val groups: List<ApiPopularRecommendGroup>?
) {
    fun toTravelPopularRecommendResult(): TravelPopularRecommendResult {
        return TravelPopularRecommendResult(
            isError = viewAllType.isNullOrEmpty() && viewAllUrl.isNullOrEmpty() && groups.isNullOrEmpty(),
            viewAllType = LinkType.fromType(viewAllType ?: ""),
            viewAllUrl = viewAllUrl ?: "",
            groupList = groups?.map { group ->
                PopularRecommendGroup(
                    groupTitle = group.groupTitle ?: "",
                    showMoreType = LinkType.fromType(group.showMoreType ?: ""),
                    showMoreUrl = group.showMoreUrl ?: "",
                    items = group.items?.map { item ->
                        PopularRecommend(
                            imgUrl = item.imgUrl ?: "",
                            title = item.title ?: "",
                            price = item.price ?: "",
                            description = item.description ?: "",
                            linkType = LinkType.fromType(item.linkType ?: ""),
                            linkUrl = item.linkUrl ?: ""
                        )
                    } ?: emptyList()
                )
            } ?: emptyList()
        )
    }
}
