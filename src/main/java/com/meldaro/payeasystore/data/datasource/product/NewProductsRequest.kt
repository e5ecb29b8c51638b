package com.meldaro.payeasystore.data.datasource.product

/**
 * New Products request parameter entity
 */
data class NewProductsRequest(
    val source: String,
    val memNum: String,
    val comNum: String,
    val empNum: String,
    val deviceToken: String
)
