/*
 * Holds the non-null source and identifier strings for an ad banner request.
 */
package com.meldaro.payeasystore.data.datasource.banner

data class GetAdBannersRequest(
    val source: String,
    val memNum: String,
    val comNum: String,
    val empNum: String,
    val deviceToken: String
)
