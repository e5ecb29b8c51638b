/*
 * Maps a life banner payload into LifeBanner entities through its own nested Banner type, keeping
 * the order of the items.
 */
package com.meldaro.payeasystore.data.datasource.banner

import com.meldaro.payeasystore.domain.entity.LifeBanner

data class LifeBannerResponse(
    val contents: List<Banner>?
) {
    /**
     * A null contents list gives null, and every null field of each item becomes an empty string.
     */
    fun toLifeBannerList(): List<LifeBanner>? = contents?.map {
        LifeBanner(
            imageUrl = it.picPath ?: "",
            webUrl = it.urlPath ?: "",
            name = it.picName ?: "",
            description = it.picText ?: "",
            title = it.picTitle ?: ""
        )
    }

    data class Banner(
        val picPath: String?,
        val urlPath: String?,
        val picName: String?,
        val picText: String?,
        val picTitle: String?
    )
}
