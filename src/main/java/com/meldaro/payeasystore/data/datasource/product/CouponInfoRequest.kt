/*
 * Fields of a coupon info request, all required and non-null.
 */
package com.meldaro.payeasystore.data.datasource.product

data class CouponInfoRequest(
    val source:String,
    val deviceToken:String,
    val memNum:String,
    val comNum:String,
    val empNum:String,
    val mcaNum:String,
)
