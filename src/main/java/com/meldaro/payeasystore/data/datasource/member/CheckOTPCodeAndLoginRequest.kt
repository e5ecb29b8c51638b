/*
 * Carries member credentials, phone, one-time code and device identifiers together as one
 * immutable value.
 */
package com.meldaro.payeasystore.data.datasource.member

data class CheckOTPCodeAndLoginRequest(
    val source: String,
    val id: String,
    val pwd: String,
    val phone: String,
    val checkCode: String,
    val deviceToken: String,
    val deviceId: String,
)
