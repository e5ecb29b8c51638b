/*
 * Immutable value holding one favorite product's display fields, with prices and links held as
 * strings rather than numbers.
 */
package com.meldaro.payeasystore.domain.entity

data class FavoriteProduct(
    val id: String,
    val name: String,
    val imageUrl: String,
    val originalPrice: String,
    val price: String,
    val url: String,
    val promotionUrl: String,
    val actDesc: String,
    val status: Status,
    val isShowWelfareLogo: Boolean,
    val isDiscontinued: Boolean,
    val isOnPromotion: Boolean,
    val isWine: Boolean,
    val isSexProduct: Boolean,
) {
    /**
     * Holds a single stock state per product, kept apart from the boolean flags above.
     */
    enum class Status {
        NONE,
        DISCONTINUED,
        OUT_OF_STOCK,
        PRE_ORDER,
    }
}
