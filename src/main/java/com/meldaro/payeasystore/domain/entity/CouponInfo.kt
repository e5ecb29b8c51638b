/*
 * Holds a coupon's display text as plain strings, with a nullable type that marks it as an amount
 * or percentage discount.
 */
package com.meldaro.payeasystore.domain.entity

data class CouponInfo(
    val name: String,
    val type: Type?,
    val discount: String,
    val discountPrefix: String,
    val discountSuffix: String,
    val discountCondition: String,
    val validPeriod: String
) {
    enum class Type {
        AMOUNT_DISCOUNT,
        PERCENTAGE_DISCOUNT
    }
}
