/*
 * Request fields for the recommended-products call, all required non-null strings.
 */
package com.meldaro.payeasystore.data.datasource.product

data class GetRecommendProductsRequest(
    val source: String,
    val memNum: String,
    val comNum: String,
    val empNum: String,
    val deviceToken: String
)
