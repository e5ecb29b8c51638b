/*
 * Holds a request to send a biometrics email, with every field, including biosStatus, carried as a
 * string.
 */
package com.meldaro.payeasystore.data.datasource.member

data class SendBiometricsEmailRequest(
    val source: String,
    val remoteIp: String,
    val id: String,
    val pwd: String,
    val biosStatus: String,
    val version: String,
    val deviceToken: String,
    val deviceModel: String,
    val deviceOs: String,
) {
    enum class BiometricsStatus(val code: String) {
        OFF("0"), ON("1");

        companion object {
            /**
             * Turns a Boolean into a status code: true gives ON's "1", false gives OFF's "0".
             */
            fun getCode(
                isON: Boolean
            ) = if (isON) ON.code else OFF.code
        }
    }
}
