/*
 * Groups an id and email with a list of Data entries, each pairing its own id with an App's name
 * and id.
 */
package com.meldaro.payeasystore.domain.entity

data class FacebookLoginParameter(
    val id: String,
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
