/*
 * Sealed result type, so a when over Success and Fail needs no else branch.
 */
package com.meldaro.payeasystore.domain.entity

sealed class PayEasyResponse<out T> {
    data class Success<out T>(
        val data: T? = null
    ): PayEasyResponse<T>()

    /**
     * Every field defaults to null, so a failure may carry no detail.
     */
    data class Fail(
        val errorCode: String? = null,
        val errorMessage: String? = null,
        val exception: Throwable? = null
    ): PayEasyResponse<Nothing>()
}
