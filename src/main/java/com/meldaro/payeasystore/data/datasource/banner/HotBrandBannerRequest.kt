/*
 * Five non-null string fields for a hot-brand banner request.
 */
package com.meldaro.payeasystore.data.datasource.banner

data class HotBrandBannerRequest(
    val source: String,
    val memNum: String,
    val comNum: String,
    val empNum: String,
    val deviceToken: String,
)
