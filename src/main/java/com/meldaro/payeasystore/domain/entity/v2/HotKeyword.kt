/*
 * Pairs a keyword title with a link type string and URL.
 */
package com.meldaro.payeasystore.domain.entity.v2

data class HotKeyword(
    val title: String,
    val linkType: String,
    val linkUrl: String,
)
