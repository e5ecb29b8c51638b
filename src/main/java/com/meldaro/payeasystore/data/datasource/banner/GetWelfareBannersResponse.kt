/*
 * Wraps nullable API welfare banners and maps each into a domain result.
 */
package com.meldaro.payeasystore.data.datasource.banner

import com.meldaro.payeasystore.domain.entity.v2.WelfareBannersResult

data class GetWelfareBannersResponse(
    val contents: List<ApiWelfareBanner>?,
) {
    fun toWelfareBannersResult(): WelfareBannersResult {
        // Null contents becomes an empty banners list.
        return WelfareBannersResult(
            itemList = contents?.map { it.toWelfareBanner() } ?: emptyList()
        )
    }
}
