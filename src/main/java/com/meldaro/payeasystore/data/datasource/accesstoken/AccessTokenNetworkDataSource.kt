/*
 * Fetches an access token through AccessTokenService, turning a successful result into Success and
 * a rejected result or thrown exception into Fail.
 */
package com.meldaro.payeasystore.data.datasource.accesstoken

import com.meldaro.payeasystore.data.datasource.isResultSuccess
import com.meldaro.payeasystore.data.service.AccessTokenService
import com.meldaro.payeasystore.domain.entity.AccessToken
import com.meldaro.payeasystore.domain.entity.PayEasyResponse
import javax.inject.Inject

class AccessTokenNetworkDataSource @Inject constructor(
    private val service: AccessTokenService
) : AccessTokenDataSource {

    override suspend fun getToken(): PayEasyResponse<AccessToken> {
        val request = AccessTokenRequest(UID)

        // Any exception from the call becomes Fail carrying the throwable, so callers never see it
        // thrown.
        return runCatching { service.getToken(request) }.fold(
            onSuccess = {
                val response = it.body()

                if (response?.result.isResultSuccess()) {
                    PayEasyResponse.Success(response?.toAccessToken())
                } else {
                    // Fail without a throwable marks a reply that arrived but whose result check
                    // did not pass.
                    PayEasyResponse.Fail()
                }
            },
            onFailure = { PayEasyResponse.Fail(exception = it) }
        )
    }

    companion object {
        private const val UID = "YOUR_UID_PLACEHOLDER"
    }

}
