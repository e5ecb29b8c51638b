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
            picPath = it.picPath ?: "",
            urlPath = it.urlPath ?: "",
            picName = it.picName ?: "",
            picText = it.picText ?: "",
            picTitle = it.picTitle ?: ""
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
