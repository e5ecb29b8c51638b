/*
 * Maps a main banner payload into domain Banner entities, field for field as the hot-brand
 * response does.
 */
package com.meldaro.payeasystore.data.datasource.banner

import com.meldaro.payeasystore.domain.entity.Banner

data class MainBannerResponse(
    val contents: List<Content>?
) {
    /**
     * A null contents list gives null, and a null name, picPath or webUrl becomes an empty string.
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
