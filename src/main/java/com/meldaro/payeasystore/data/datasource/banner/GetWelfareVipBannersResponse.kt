/*
 * Wraps nullable API welfare VIP banners, mapping each in order to a domain result.
 */
package com.meldaro.payeasystore.data.datasource.banner

import com.meldaro.payeasystore.domain.entity.v2.WelfareVipBannersResult

data class GetWelfareVipBannersResponse(
    val contents: List<ApiWelfareVipBanner>?,
) {
    fun toWelfareVipBannersResult(): WelfareVipBannersResult {
        // Null contents gives an empty list.
        return WelfareVipBannersResult(
            itemList = contents?.map { it.toWelfareVipBanner() } ?: emptyList()
        )
    }
}
