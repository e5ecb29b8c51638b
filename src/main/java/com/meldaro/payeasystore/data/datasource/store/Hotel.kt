/*
 * Groups three optional hotel strings: description, price and URL, any of which may be null.
 */
package com.meldaro.payeasystore.data.datasource.store

data class Hotel(
    val hotelDesc: String?,
    val hotelPrice: String?,
    val hotelUrl: String?
)
