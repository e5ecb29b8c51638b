/*
 * Gives subclass repositories a shared way to run a request behind a fresh access token. withToken
 * asks the injected AccessTokenRepository for a token, saves it to UserInfo and only then calls
 * the block with the token string, all on Dispatchers.IO.
 */
package com.meldaro.payeasystore.domain.repository

import com.meldaro.payeasystore.domain.entity.AccessToken
import com.meldaro.payeasystore.domain.entity.PayEasyResponse
import com.meldaro.payeasystore.util.userinfo.UserInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

open class BaseRepository(
    val accessTokenRepository: AccessTokenRepository
) {

    // Fetches an access token, stores it and runs the block with it; any failure yields a Fail response
    suspend fun <T> withToken(block: suspend (String) -> PayEasyResponse<T>): PayEasyResponse<T> =
        withContext(Dispatchers.IO) {
            // Any response that is neither Success nor Fail also ends in the -1001 failure, so the
            // block runs only on a Success that carries a token.
            when (val tokenResponse = getAccessToken()) {
                is PayEasyResponse.Success -> {
                    // A Success with null data or a null token still counts as a failure, with
                    // code -1001 and no exception.
                    val accessToken = tokenResponse.data ?: return@withContext PayEasyResponse.Fail(
                        "-1001",
                        "getToken Failed",
                        null
                    )
                    val token = accessToken.token ?: return@withContext PayEasyResponse.Fail(
                        "-1001",
                        "getToken Failed",
                        null
                    )
                    // Saving comes before the block, so the stored token is already current while
                    // the block runs.
                    UserInfo.saveAccessToken(accessToken)
                    block(token)
                }
                is PayEasyResponse.Fail -> {
                    // Keeps the token call's error code and exception but swaps in a fixed
                    // message.
                    PayEasyResponse.Fail(
                        tokenResponse.errorCode,
                        "getToken Failed",
                        tokenResponse.exception
                    )
                }
                else -> PayEasyResponse.Fail(
                    "-1001",
                    "getToken Failed",
                    null
                )
            }
        }

    private suspend fun getAccessToken(): PayEasyResponse<AccessToken> =
        withContext(Dispatchers.IO) {
            accessTokenRepository.getToken()
        }
}
