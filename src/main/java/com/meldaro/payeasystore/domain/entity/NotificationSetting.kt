/*
 * Immutable set of five on/off switches, one per notification category.
 */
package com.meldaro.payeasystore.domain.entity

data class NotificationSetting(
    val isPromotionOn: Boolean,
    val isOrderOn: Boolean,
    val isPointOn: Boolean,
    val isProductOn: Boolean,
    val isImportantOn: Boolean
)
