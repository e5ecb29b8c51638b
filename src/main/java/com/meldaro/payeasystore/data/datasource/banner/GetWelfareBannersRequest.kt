/*
 * Five non-null string fields for a welfare-banner request; no ppcNum.
 */
package com.meldaro.payeasystore.data.datasource.banner

data class GetWelfareBannersRequest(
    val source: String,
    val memNum: String,
    val comNum: String,
    val empNum: String,
    val deviceToken: String
)
