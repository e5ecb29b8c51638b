/*
 * Maps a hot-brand banner payload, whose fields may all be null, into domain Banner entities.
 */
package com.meldaro.payeasystore.data.datasource.banner

import com.meldaro.payeasystore.domain.entity.Banner

data class HotBrandBannerResponse(
    val contents: List<Content>?
) {
    /**
     * A null contents list gives null rather than an empty list, and each null field becomes an
     * empty string.
     */
    fun toBannerList(): List<Banner>? = contents?.map {
        Banner(
            name = it.name ?: "",
            imageUrl = it.picPath ?: "",
            webUrl = it.webUrl ?: ""
        )
    }

    data class Content(
        val name: String?,
        val picPath: String?,
        val webUrl: String?
    )
}
