/*
 * Bundles one page of products with result count and detail text.
 */
package com.meldaro.payeasystore.domain.entity

data class ProductListPageResult(
    val productList: List<Product>,
    val resultCount: String,
    val resultDetail: String
)
