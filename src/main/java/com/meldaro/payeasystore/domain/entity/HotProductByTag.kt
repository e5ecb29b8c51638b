/*
 * Has the same fields as HotProduct minus promotionDescription and type, so it cannot tell a
 * product from a campaign.
 */
package com.meldaro.payeasystore.domain.entity

data class HotProductByTag(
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
)
