/*
 * Maps a nullable category banner payload onto the domain CategoryBanner, with every missing field
 * read as empty text.
 */
package com.meldaro.payeasystore.data.datasource.banner

import com.meldaro.payeasystore.domain.entity.v2.CategoryBanner
import com.meldaro.payeasystore.domain.entity.v2.types.LinkType

/** 品类 Banner 的接口数据。 */
data class ApiCategoryBanner(
    val imgUrl: String?,
    val title: String?,
    val linkType: String?,
    val linkUrl: String?
) {
    /**
     * linkType is parsed through LinkType.fromType, never passed on as the raw string.
     */
    fun toCategoryBanner() = CategoryBanner(
        imgUrl = imgUrl.orEmpty(),
        title = title.orEmpty(),
        linkType = LinkType.fromType(linkType.orEmpty()),
        linkUrl = linkUrl.orEmpty()
    )
}
