/*
 * Request fields for fetching hot products under one aptTagKey, all required strings.
 */
package com.meldaro.payeasystore.data.datasource.product

data class HotProductsByTagRequest(
    val source: String,
    val memNum: String,
    val comNum: String,
    val aptTagKey: String,
    val empNum: String,
    val deviceToken: String
)
