/*
 * Immutable value holding one time-limited store item's display text, links, prices kept as
 * strings, and flags.
 */
package com.meldaro.payeasystore.domain.entity

data class TimeLimitedProduct(
    val name: String,
    val imageUrl: String,
    val originalPrice: String,
    val price: String,
    val webUrl: String,
    val promotionUrl: String,
    val isShowWelfareLogo: Boolean,
    val isDiscontinued: Boolean,
    val isOnPromotion: Boolean,
    val isWine: Boolean,
    val isSexProduct: Boolean,
    val promotionDescription: String,
    val type: Type
) {
    /**
     * Distinguishes ordinary product entries from campaign entries.
     */
    enum class Type {
        PRODUCT, CAMPAIGN
    }
}
