/*
 * Request fields for fetching hot products with no tag key.
 */
package com.meldaro.payeasystore.data.datasource.product

data class HotProductsRequest(
    val source: String,
    val memNum: String,
    val comNum: String,
    val empNum: String,
    val deviceToken: String
)
