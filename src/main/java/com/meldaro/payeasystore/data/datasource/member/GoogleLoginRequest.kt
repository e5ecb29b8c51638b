/*
 * Holds the fields sent to sign in with a Google ID token.
 */
package com.meldaro.payeasystore.data.datasource.member

data class GoogleLoginRequest(
    val source:String,
    val remoteIp:String,
    val idToken:String,
    val deviceToken:String
)
