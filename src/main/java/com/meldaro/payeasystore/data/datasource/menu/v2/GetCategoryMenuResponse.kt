/*
 * Wraps a nullable list of category menu entries and maps it to a domain CategoryMenuResult.
 */
package com.meldaro.payeasystore.data.datasource.menu.v2

import com.meldaro.payeasystore.domain.entity.v2.CategoryMenuResult

data class GetCategoryMenuResponse(
    val contents: List<ApiCategoryMenu>?
) {

    /**
     * A null contents list yields an empty result list; otherwise each entry is converted in
     * order.
     */
    fun toCategoryMenuResult(): CategoryMenuResult = CategoryMenuResult(
        itemList = contents?.map { it.toCategoryMenu() } ?: emptyList()
    )

}
