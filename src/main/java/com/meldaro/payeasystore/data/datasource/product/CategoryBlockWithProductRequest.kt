/*
 * Bundles the non-null string fields sent with a category-block product request.
 */
package com.meldaro.payeasystore.data.datasource.product

data class CategoryBlockWithProductRequest(
    val source: String,
    val memNum: String,
    val comNum: String,
    val empNum: String,
    val deviceToken: String
)
