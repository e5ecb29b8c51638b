/*
 * Turns a Retrofit call that has already been caught into a Kotlin Result into the app's
 * PayEasyResponse. A reply counts as Success only when the parsed body's result field equals
 * RESULT_SUCCESS. Any other reply becomes Fail with the server's errorCode and errorMessage, and a
 * thrown exception becomes Fail with the throwable. The WithRecord variants also check the HTTP
 * status and report each failing reply to CrashlyticsTools, keyed by host plus path. Overloads
 * that take convert map the body to another type before wrapping it.
 */
package com.meldaro.payeasystore.data.datasource

import com.meldaro.payeasystore.domain.entity.PayEasyResponse
import com.meldaro.payeasystore.util.CrashlyticsTools
import okhttp3.HttpUrl
import retrofit2.Response

/**
 * A null result never equals the constant, so a missing field counts as failure.
 */
fun String?.isResultSuccess() = this == ApiResponse.RESULT_SUCCESS

fun String?.isResponseTrue() = this == ApiResponse.RESPONSE_TRUE

// The response converters call it with the value as an argument.
@JvmName("isResponseTrueOf")
fun isResponseTrue(value: String?) = value.isResponseTrue()

/**
 * The default convert returns null, so a caller that omits it gets a Success with no payload.
 */
inline fun <T : Any, R> Result<Response<ApiResponse<T>>>.toPayEasyResponse(
    convert: (T) -> R? = { null }
): PayEasyResponse<R> {
    return this.fold(
        onSuccess = {
            val response = it.body()
            if (response?.result.isResultSuccess()) {
                // convert runs only for a non-null body, so a null body yields Success(null).
                PayEasyResponse.Success(response?.body?.let(convert))
            } else {
                PayEasyResponse.Fail(
                    errorCode = response?.errorCode,
                    errorMessage = response?.errorMessage
                )
            }
        },
        onFailure = {
            PayEasyResponse.Fail(exception = it)
        }
    )
}

/**
 * There is no isSuccessful check here: for a non-2xx reply Retrofit's body() is null, so result is
 * null and the Fail has a null code and message.
 */
inline fun <T : Any> Result<Response<ApiResponse<T>>>.toPayEasyResponse(): PayEasyResponse<T> {
    return this.fold(
        onSuccess = {
            val response = it.body()
            if (response?.result.isResultSuccess()) {
                PayEasyResponse.Success(response?.body)
            } else {
                PayEasyResponse.Fail(errorCode = response?.errorCode, errorMessage = response?.errorMessage)
            }
        },
        onFailure = {
            PayEasyResponse.Fail(exception = it)
        }
    )
}

/**
 * 只記錄 error response
 */
inline fun <T : Any> Result<Response<ApiResponse<T>>>.toPayEasyResponseWithRecord(
    apiPath: String? = null
): PayEasyResponse<T> {
    return fold(
        onSuccess = { response ->
            val domainAndPath = response.raw().request.url.getDomainAndPath()
            val apiResponse: ApiResponse<T>? = response.body()

            if (response.isSuccessful) {
                if (apiResponse?.result.isResultSuccess()) {
                    PayEasyResponse.Success(apiResponse?.body)
                } else {
                    // Nulls become empty strings only for the record; the Fail below keeps the
                    // nullable originals.
                    val errorCode = apiResponse?.errorCode ?: ""
                    val errorMsg = apiResponse?.errorMessage ?: ""
                    CrashlyticsTools.recordApiDetails(path = domainAndPath, errorCode = errorCode, errorMessage = errorMsg)
                    PayEasyResponse.Fail(
                        errorCode = apiResponse?.errorCode,
                        errorMessage = apiResponse?.errorMessage
                    )
                }
            } else {
                // An HTTP status such as 500 becomes the text "500" in both the record and the
                // Fail, and the reason phrase becomes the message.
                val errorCode = response.code()
                val errorMsg = response.message()
                CrashlyticsTools.recordApiDetails(path = domainAndPath, errorCode = "$errorCode", errorMessage = errorMsg)
                PayEasyResponse.Fail(
                    errorCode = "$errorCode",
                    errorMessage = errorMsg
                )
            }
        },
        onFailure = { throwable ->
            apiPath?.let {
                CrashlyticsTools.recordApiDetails(path = it, errorCode = "UNKNOWN", errorMessage = throwable.message ?: "")
            }
            PayEasyResponse.Fail(exception = throwable)
        }
    )
}

/**
 * 只記錄 error response
 */
inline fun <T : Any, R> Result<Response<ApiResponse<T>>>.toPayEasyResponseWithRecord(
    apiPath: String? = null,
    convert: (T) -> R? = { null }
): PayEasyResponse<R> {
    return fold(
        onSuccess = { response ->
            val domainAndPath = response.raw().request.url.getDomainAndPath()
            val apiResponse = response.body()

            if (response.isSuccessful) {
                if (apiResponse?.result.isResultSuccess()) {
                    PayEasyResponse.Success(apiResponse?.body?.let(convert))
                } else {
                    val errorCode = apiResponse?.errorCode ?: ""
                    val errorMsg = apiResponse?.errorMessage ?: ""
                    CrashlyticsTools.recordApiDetails(path = domainAndPath, errorCode = errorCode, errorMessage = errorMsg)
                    PayEasyResponse.Fail(
                        errorCode = apiResponse?.errorCode,
                        errorMessage = apiResponse?.errorMessage
                    )
                }
            } else {
                val errorCode = response.code()
                val errorMsg = response.message()
                CrashlyticsTools.recordApiDetails(path = domainAndPath, errorCode = "$errorCode", errorMessage = errorMsg)
                PayEasyResponse.Fail(
                    errorCode = "$errorCode",
                    errorMessage = errorMsg
                )
            }
        },
        onFailure = { throwable ->
            apiPath?.let {
                // With no Response there is no URL, so a thrown failure is recorded only when the
                // caller passes apiPath, using the literal code UNKNOWN.
                CrashlyticsTools.recordApiDetails(path = it, errorCode = "UNKNOWN", errorMessage = throwable.message ?: "")
            }
            PayEasyResponse.Fail(exception = throwable)
        }
    )
}

/**
 * Joins the host with the still percent-encoded path, so host a.b and path /x%20y give a.b/x%20y.
 */
fun HttpUrl.getDomainAndPath() = run { host + encodedPath }
