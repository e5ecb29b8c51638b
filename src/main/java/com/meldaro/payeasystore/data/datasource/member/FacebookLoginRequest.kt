/*
 * Login request body: caller details plus Data entries, each pairing an id with a named App.
 */
package com.meldaro.payeasystore.data.datasource.member

data class FacebookLoginRequest(
    val source: String,
    val id: String,
    val remoteIp: String,
    val deviceToken: String,
    val email: String,
    val data: List<Data>
) {
    data class Data(
        val id: String,

        val app: App
    ) {
        data class App(
            val name: String,

            val id: String
        )
    }
}
