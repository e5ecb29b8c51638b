/*
 * Turns the ad banner response into domain Banner objects.
 */
package com.meldaro.payeasystore.data.datasource.banner

import com.meldaro.payeasystore.domain.entity.Banner

data class GetAdBannersResponse(
    val contents: List<Content>?
) {
    data class Content(
        val name: String?,
        val picPath: String?,
        val webUrl: String?
    )

    /**
     * Null contents gives null, not an empty list; null item fields become empty text.
     */
    fun toBannerList(): List<Banner>? =
        contents?.map { Banner(it.name ?: "", it.picPath ?: "", it.webUrl ?: "") }
}
