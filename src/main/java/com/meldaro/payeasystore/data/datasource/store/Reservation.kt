/*
 * Pairs a description with a URL; either may be null.
 */
package com.meldaro.payeasystore.data.datasource.store

data class Reservation(
    val desc: String?,
    val url: String?
)
