/*
 * Immutable value holder for one hot-product entry; prices stay as strings, and data-class
 * equality compares every field, type included.
 */
package com.meldaro.payeasystore.domain.entity

data class HotProduct(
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
     * Marks whether an entry is a product or a campaign.
     */
    enum class Type {
        PRODUCT,
        CAMPAIGN
    }
}
