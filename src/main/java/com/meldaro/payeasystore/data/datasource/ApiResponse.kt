/*
 * Holds a server reply: a result flag, an error code and message, and an optional typed body.
 */
package com.meldaro.payeasystore.data.datasource

data class ApiResponse<out T>(
    val result: String?,
    val errorCode: String?,
    val errorMessage: String?,
    val body: T?
) {
    companion object {
        const val RESULT_SUCCESS = "1"
        const val RESPONSE_TRUE = "1"
    }
}
