/*
 * Maps the nullable recommended-products payload into a RecommendProductsResult, defaulting
 * missing fields to empty values and converting each group through its own mapper.
 */
package com.meldaro.payeasystore.data.datasource.product

import com.meldaro.payeasystore.domain.entity.v2.RecommendProductsResult
import com.meldaro.payeasystore.domain.entity.v2.types.LinkType

data class GetRecommendProductsResponse(
    val viewAllType: String?, // 查看全部按钮类型
    val viewAllUrl: String?,  // 查看全部按钮链接
    val groups: List<ApiRecommendProductsGroup>?
){

    // 转换为领域模型，viewAll 使用默认值
    fun toRecommendProductsResult(): RecommendProductsResult {
        // A null groups list yields an empty list rather than null.
        return RecommendProductsResult(
            viewAllType = LinkType.fromType(viewAllType ?: ""),
            viewAllUrl = viewAllUrl ?: "",
            groups = groups?.map { it.toRecommendProductsGroup() } ?: emptyList()
        )
    }
}
