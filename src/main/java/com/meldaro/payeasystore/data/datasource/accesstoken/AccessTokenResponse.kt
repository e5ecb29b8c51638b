/*
 * Converts the token response body into AccessToken with fallback defaults.
 */
package com.meldaro.payeasystore.data.datasource.accesstoken

import com.meldaro.payeasystore.domain.entity.AccessToken
import java.text.SimpleDateFormat
import java.util.Locale

data class AccessTokenResponse(
    val result: String?,
    val accessToken: String?,
    val expiryDate: String?
) {
    fun toAccessToken(): AccessToken = AccessToken(
        token = accessToken ?: "",
        expiryTime = runCatching {
            val formatter = SimpleDateFormat("yyyyMMdd HH:mm:ss", Locale.TAIWAN)
            // A null or malformed expiry throws here and falls back to 0L, and parsed dates use
            // the device's default time zone.
            val date = formatter.parse(expiryDate ?: "")
            date?.time ?: 0L
        }.getOrDefault(0L)
    )
}
