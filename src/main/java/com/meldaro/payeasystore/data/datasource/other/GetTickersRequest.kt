/*
 * Request body of source and identifiers sent to fetch ticker entries.
 */
package com.meldaro.payeasystore.data.datasource.other

data class GetTickersRequest(
    val source: String,
    val memNum: String,
    val comNum: String,
    val empNum: String,
    val deviceToken: String,
)
