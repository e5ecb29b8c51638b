/*
 * Maps the countdown-sale payload to CountDownProductsResult: each group is converted, and a null
 * group list becomes empty.
 */
package com.meldaro.payeasystore.data.datasource.product

import com.meldaro.payeasystore.domain.entity.v2.CountDownProductsResult
import com.meldaro.payeasystore.domain.entity.v2.types.LinkType

/**
 * 限時搶購
 */
data class GetCountDownProductsResponse(
    val viewAllType: String?,
    val viewAllUrl: String?,
    val groups: List<ApiCountDownProductsGroup>?
) {
    /**
     * A missing viewAllType reaches LinkType.fromType as an empty string, and a missing URL
     * becomes an empty string.
     */
    fun toCountDownProductsResult() = CountDownProductsResult(
        viewAllType = LinkType.fromType(viewAllType ?: ""),
        viewAllUrl = viewAllUrl ?: "",
        groupList = groups?.map { it.toCountDownProductsGroup() } ?: emptyList()
    )
}
