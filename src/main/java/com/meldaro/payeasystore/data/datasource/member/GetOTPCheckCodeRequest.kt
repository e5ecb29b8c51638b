/*
 * Holds the fields for an OTP check-code request; every field is a non-null String.
 */
package com.meldaro.payeasystore.data.datasource.member

data class GetOTPCheckCodeRequest(
    val source: String,
    val remoteIp: String,
    val id: String,
    val pwd: String,
    val deviceToken: String,
    val deviceId: String,
    val phone: String
)
