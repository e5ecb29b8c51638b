/*
 * Maps the nullable new-arrival API payload into a LatestReleaseProductsResult, replacing missing
 * fields with empty defaults and converting each group through its own mapper.
 */
package com.meldaro.payeasystore.data.datasource.product

import com.meldaro.payeasystore.domain.entity.v2.LatestReleaseProductsResult
import com.meldaro.payeasystore.domain.entity.v2.types.LinkType

// 新品上市商品 API 响应
data class GetLatestReleaseProductsResponse(
    val viewAllType: String?, // 查看全部按钮类型
    val viewAllUrl: String?,  // 查看全部按钮链接
    val groups: List<ApiLatestReleaseProductsGroup>?
) {
    /**
     *  领域模型
     * */
    fun toLatestReleaseProductsResult(): LatestReleaseProductsResult {
        // A null viewAllType reaches LinkType.fromType as an empty string, and isError is fixed to
        // false here.
        return LatestReleaseProductsResult(
            isError = false,
            viewAllType = LinkType.fromType(viewAllType ?: ""),
            viewAllUrl = viewAllUrl ?: "",
            groups = groups?.map { it.toLatestReleaseProductsGroup() } ?: emptyList()
        )
    }
}
