/*
 * Wraps nullable API category banners and maps each into a domain result.
 */
package com.meldaro.payeasystore.data.datasource.banner

import com.meldaro.payeasystore.domain.entity.v2.CategoryBannersResult

data class GetCategoryBannersResponse(
    val contents: List<ApiCategoryBanner>?
) {
    fun toCategoryBannersResult(): CategoryBannersResult {
        // Null contents becomes an empty list.
        return CategoryBannersResult(
            itemList = contents?.map { it.toCategoryBanner() } ?: emptyList()
        )
    }
}
