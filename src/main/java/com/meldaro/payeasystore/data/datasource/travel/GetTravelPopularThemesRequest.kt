/*
 * Holds five non-null strings sent when requesting travel popular themes.
 */
package com.meldaro.payeasystore.data.datasource.travel

data class GetTravelPopularThemesRequest(
    val source: String,
    val memNum: String,
    val comNum: String,
    val empNum: String,
    val deviceToken: String
)
