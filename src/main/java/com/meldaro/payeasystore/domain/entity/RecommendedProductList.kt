/*
 * Wraps a list of recommended product entries.
 */
package com.meldaro.payeasystore.domain.entity

data class RecommendedProductList(
    val products: List<RecommendedProduct>
) {
    /**
     * Separate from the top-level RecommendedProduct, with different field names such as
     * promotionUrl, isSexProduct and isOnPromotion.
     */
    data class RecommendedProduct(
        val pictureUrl: String,
        val productName: String,
        val price: String,
        val originalPrice: String,
        val productUrl: String,
        val promotionUrl: String,
        val isSexProduct: Boolean,
        val isOnPromotion: Boolean,
        val isSoldOut: Boolean,
        val isWine: Boolean
    )
}
