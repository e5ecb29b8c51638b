/*
 * Carries product-list filter criteria; every field defaults to empty or false, so ProductFilter()
 * carries no criteria at all.
 */
package com.meldaro.payeasystore.domain.entity

data class ProductFilter(
    val categoryId: String = "",
    val logisticsType: List<String> = listOf(),
    val isNeedToShowCouponFilter: Boolean = false,
    val isCouponApplicable: Boolean = false,
    val priceMax: String = "",
    val priceMin: String = "",
    val locations: List<String> = listOf(),
    val promoType: List<String> = listOf()
)
