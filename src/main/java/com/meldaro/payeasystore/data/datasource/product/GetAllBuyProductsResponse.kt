/*
 * Maps the all-store products payload to AllBuyProductsResult: each group is converted, and a null
 * group list becomes empty.
 */
package com.meldaro.payeasystore.data.datasource.product

import com.meldaro.payeasystore.domain.entity.v2.AllBuyProductsResult
import com.meldaro.payeasystore.domain.entity.v2.types.LinkType

/**
 * 全店選購商品
 */
data class GetAllBuyProductsResponse(
    val viewAllType: String?,
    val viewAllUrl: String?,
    val groups: List<ApiAllBuyProductsGroup>?
) {
    /**
     * viewAll is always false here; a missing viewAllType reaches LinkType.fromType as an empty
     * string.
     */
    fun toAllBuyProductsResult() = AllBuyProductsResult(
        isError = false,
        viewAllType = LinkType.fromType(viewAllType ?: ""),
        viewAllUrl = viewAllUrl ?: "",
        groups = groups?.map { it.toAllBuyProductsGroup() } ?: emptyList()
    )
}
