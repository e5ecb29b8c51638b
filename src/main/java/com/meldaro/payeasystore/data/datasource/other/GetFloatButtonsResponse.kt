/*
 * Wraps the floating-button reply and maps it to FloatButtonsResult, turning a null contents list
 * into an empty button list.
 */
package com.meldaro.payeasystore.data.datasource.other

import com.meldaro.payeasystore.domain.entity.v2.FloatButtonsResult

data class GetFloatButtonsResponse(
    val contents: List<ApiFloatButtons>?,
) {
    fun toFloatButtonsResult(): FloatButtonsResult = FloatButtonsResult(
        itemList = contents?.map { it.toFloatButton() } ?: emptyList(),
    )
}
