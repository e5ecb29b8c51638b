/*
 * Holds one failed request's URL, code and message, rendered either as a pipe-separated line or as
 * Gson JSON.
 */
package com.meldaro.payeasystore.util

import com.google.gson.Gson

data class ErrorRecord(
    val URL: String,
    val ErrorCode: String,
    val ErrorMsg: String
) {
    fun toMessage() = "URL: $URL | ErrorCode: $ErrorCode | ErrorMsg: $ErrorMsg"

    fun toLog(): String = Gson().toJson(this)
}
