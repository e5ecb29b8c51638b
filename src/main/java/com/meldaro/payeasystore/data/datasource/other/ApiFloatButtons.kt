/*
 * One floating button as the server sends it, turned into the domain FloatButton with empty
 * strings for missing text.
 */
package com.meldaro.payeasystore.data.datasource.other

import com.meldaro.payeasystore.domain.entity.v2.FloatButton
import com.meldaro.payeasystore.domain.entity.v2.types.LinkType

data class ApiFloatButtons(
    val title: String?,
    val btn: String?,
    val linkType: String?,
    val linkUrl: String?,
) {
    fun toFloatButton(): FloatButton = FloatButton(
        title = title ?: "",
        btn = btn ?: "",
        linkType = LinkType.fromType(linkType ?: ""),
        linkUrl = linkUrl ?: "",
    )
}
