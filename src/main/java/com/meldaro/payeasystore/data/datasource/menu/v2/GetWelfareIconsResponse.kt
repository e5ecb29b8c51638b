/*
 * Converts a welfare icons payload into a WelfareIconsResult, passing each item through its
 * toWelfareIcon.
 */
package com.meldaro.payeasystore.data.datasource.menu.v2

import com.meldaro.payeasystore.domain.entity.v2.WelfareIconsResult

data class GetWelfareIconsResponse(
    val contents: List<ApiWelfareIcons>?,
) {
    fun toWelfareIconsResult(): WelfareIconsResult {
        return WelfareIconsResult(
            itemList = contents?.map { it.toWelfareIcon() } ?: listOf()
        )
    }
}
