/*
 * A flat record for one recommended product: prices stay strings, and four flags mark adult,
 * promoted, sold-out and wine items.
 */
package com.meldaro.payeasystore.domain.entity

data class RecommendedProduct(
    val pictureUrl: String,
    val productName: String,
    val price: String,
    val originalPrice: String,
    val productUrl: String,
    val isAdultProduct: Boolean,
    val isPromotedProduct: Boolean,
    val promotionLabelUrl: String,
    val isSoldOut: Boolean,
    val isWine: Boolean
)
