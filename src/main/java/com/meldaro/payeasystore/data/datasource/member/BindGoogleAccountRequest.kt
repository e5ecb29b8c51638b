/*
 * Bundles the Google token, profile and member credential strings for account binding into one
 * immutable value.
 */
package com.meldaro.payeasystore.data.datasource.member

data class BindGoogleAccountRequest(
    val source: String,
    val remoteIp: String,
    val deviceToken: String,
    val idToken: String,
    val uid: String,
    val email: String,
    val name: String,
    val memId: String,
    val memPwd: String,
)
