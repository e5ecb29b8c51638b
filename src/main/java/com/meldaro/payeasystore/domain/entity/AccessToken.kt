/*
 * Holds a token string together with its expiry time as a Long.
 */
package com.meldaro.payeasystore.domain.entity

data class AccessToken(
        val token: String,
        val expiryTime: Long
)
