/*
 * Request body of source and identifiers sent to fetch floating buttons.
 */
package com.meldaro.payeasystore.data.datasource.other

data class GetFloatButtonsRequest(
    val source: String,
    val memNum: String,
    val comNum: String,
    val empNum: String,
    val deviceToken: String,
)
