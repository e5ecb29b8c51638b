/*
 * Welfare icon entry with nullable fields that converts to a domain WelfareIcon, turning the link
 * type string into a LinkType.
 */
package com.meldaro.payeasystore.data.datasource.menu.v2

import com.meldaro.payeasystore.domain.entity.v2.WelfareIcon
import com.meldaro.payeasystore.domain.entity.v2.types.LinkType

data class ApiWelfareIcons(
    val imgUrl: String?,
    val title: String?,
    val linkType: String?,
    val linkUrl: String?
) {
    /**
     * Nulls become empty strings, so LinkType.fromType receives an empty string when linkType is
     * null.
     */
    fun toWelfareIcon(): WelfareIcon = WelfareIcon(
        imgUrl = imgUrl.orEmpty(),
        title = title.orEmpty(),
        linkType = LinkType.fromType(linkType.orEmpty()),
        linkUrl = linkUrl.orEmpty()
    )
}
