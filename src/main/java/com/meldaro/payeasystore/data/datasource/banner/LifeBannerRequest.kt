/*
 * Carries the five non-null string fields sent when requesting life banners.
 */
package com.meldaro.payeasystore.data.datasource.banner

data class LifeBannerRequest(
    val source: String,
    val memNum: String,
    val comNum: String,
    val empNum: String,
    val deviceToken: String
)
