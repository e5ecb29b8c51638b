/*
 * Immutable value for one favorite store: display text plus boolean feature flags, with distance
 * held as a string.
 */
package com.meldaro.payeasystore.domain.entity

data class FavoriteStore(
    val id: String,
    val name: String,
    val imageUrl: String,
    val isETicket: Boolean,
    val isVipOffer: Boolean,
    val isTimeLimitedOffer: Boolean,
    val isHotel: Boolean,
    val isReservable: Boolean,
    val distance: String,
    val campaignName: String,
)
