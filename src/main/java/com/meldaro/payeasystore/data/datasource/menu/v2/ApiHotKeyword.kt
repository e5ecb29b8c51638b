/*
 * Plain holder for a hot keyword's nullable title, link type and link URL.
 */
package com.meldaro.payeasystore.data.datasource.menu.v2

data class ApiHotKeyword(
    val title: String?,
    val linkType: String?,
    val linkUrl: String?
)
