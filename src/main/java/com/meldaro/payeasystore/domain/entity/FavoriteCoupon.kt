/*
 * Pairs a favorited coupon with its store's id, name and image, and keeps the due date as a
 * string.
 */
package com.meldaro.payeasystore.domain.entity

data class FavoriteCoupon(
    val storeId: String,
    val storeName: String,
    val storeImageUrl: String,
    val couponId: String,
    val couponName: String,
    val couponDueDate: String,
    val couponType: Type
) {
    /**
     * Unlike CouponInfo's type, this one is never null.
     */
    enum class Type {
        VIP, LIMITED_TIME
    }
}
