/*
 * Bundles five required strings for a welfare icons request.
 */
package com.meldaro.payeasystore.data.datasource.menu.v2

data class GetWelfareIconsRequest(
    val source: String,
    val memNum: String,
    val comNum: String,
    val empNum: String,
    val deviceToken: String,
)
