/*
 * Request for checking a code and creating an account with Google; only checkCode and
 * checkCodeToken may be null.
 */
package com.meldaro.payeasystore.data.datasource.member

data class GoogleCheckCodeAndCreateAccountRequest(
    val source: String,
    val remoteIp: String,
    val idToken: String,
    val uid: String,
    val deviceToken: String,
    val checkCode: String?,
    val phone: String,
    val checkCodeToken: String?,
    val functionType: String
)
