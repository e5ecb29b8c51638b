/*
 * Holds the favorite-product request values, with page index and size kept as strings.
 */
package com.meldaro.payeasystore.data.datasource.favorite

data class FavoriteProductsRequest(
    val source: String,
    val memNum: String,
    val comNum: String,
    val deviceToken: String,
    val pageIndex: String,
    val pageSize: String,
    val guid: String
)
