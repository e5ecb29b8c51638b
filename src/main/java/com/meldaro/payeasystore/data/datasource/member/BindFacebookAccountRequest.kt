/*
 * Bundles the strings needed to bind a Facebook login to a member account into one immutable
 * value.
 */
package com.meldaro.payeasystore.data.datasource.member

data class BindFacebookAccountRequest(
    val source: String,
    val remoteIp: String,
    val deviceToken: String,
    val fbAppId: String,
    val id: String,
    val birthday: String,
    val email: String,
    val gender: String,
    val name: String,
    val accessToken: String,
    val memId: String,
    val memPwd: String,
)
