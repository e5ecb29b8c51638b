/*
 * Holds one travel keyword's title and link; any field may be null.
 */
package com.meldaro.payeasystore.data.datasource.travel

data class TravelKeywordItem(
    val title: String?,
    val linkType: String?,
    val linkUrl: String?
)
