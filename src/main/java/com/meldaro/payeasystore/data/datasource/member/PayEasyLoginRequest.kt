/*
 * Login request payload carrying credentials, client IP, and device, app and OS details.
 */
package com.meldaro.payeasystore.data.datasource.member

data class PayEasyLoginRequest(
    val source: String,
    val remoteIp: String,
    val id: String,
    val pwd: String,
    val deviceToken: String,
    val deviceId: String,
    val appVersion: String,
    val osVersion: String
)
