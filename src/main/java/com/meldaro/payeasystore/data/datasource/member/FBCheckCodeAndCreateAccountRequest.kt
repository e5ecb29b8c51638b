/*
 * Carries profile fields, fbAppId, access token, phone and device data for creating an account.
 * Only checkCode and checkCodeToken may be null, so a request can omit them.
 */
package com.meldaro.payeasystore.data.datasource.member

data class FBCheckCodeAndCreateAccountRequest(
    val source: String,
    val fbAppId: String,
    val id: String,
    val remoteIp: String,
    val birthday: String,
    val email: String,
    val gender: String,
    val name: String,
    val accessToken: String,
    val deviceToken: String,
    val checkCode: String?,
    val phone: String,
    val checkCodeToken: String?,
    val functionType: String,
)
