/*
 * Holds the source, number fields and device token for a two-banner request.
 */
package com.meldaro.payeasystore.data.datasource.banner

data class TwoBannerRequest(
    val source: String,
    val memNum: String,
    val comNum: String,
    val empNum: String,
    val deviceToken: String,
)
