/*
 * Immutable value holding one listed entry's display text, string prices, URLs and yes/no flags.
 */
package com.meldaro.payeasystore.domain.entity

data class NewProduct(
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
     * Tells whether the entry is a single product or a campaign.
     */
    enum class Type{
        PRODUCT,
        CAMPAIGN
    }
}
