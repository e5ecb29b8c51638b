/*
 * Maps a nullable welfare banner payload onto the domain WelfareBanner, with every missing field
 * read as empty text.
 */
package com.meldaro.payeasystore.data.datasource.banner

import com.meldaro.payeasystore.domain.entity.v2.WelfareBanner
import com.meldaro.payeasystore.domain.entity.v2.types.LinkType

/** 福利 Banner 的接口数据。 */
data class ApiWelfareBanner(
    val imgUrl: String?,
    val title: String?,
    val linkType: String?,
    val linkUrl: String?
) {
    /**
     * Does the same field-for-field mapping as ApiCategoryBanner, including LinkType.fromType for
     * linkType.
     */
    fun toWelfareBanner() = WelfareBanner(
        imgUrl = imgUrl.orEmpty(),
        title = title.orEmpty(),
        linkType = LinkType.fromType(linkType.orEmpty()),
        linkUrl = linkUrl.orEmpty()
    )
}
