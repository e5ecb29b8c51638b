/*
 * Saves user info through AppService, passing the token and request straight through and
 * converting the outcome to PayEasyResponse.
 */
package com.meldaro.payeasystore.data.datasource.app

import com.meldaro.payeasystore.data.datasource.toPayEasyResponse
import com.meldaro.payeasystore.data.service.AppService
import com.meldaro.payeasystore.domain.entity.PayEasyResponse
import javax.inject.Inject

class AppNetworkDataSource @Inject constructor(
    private val service: AppService
) : AppDataSource {

    override suspend fun saveUserInfo(
        token: String,
        request: SaveUserInfoRequest
    ): PayEasyResponse<Any> {
        // Exceptions thrown by the call are captured in the Result rather than propagated.
        val result = runCatching { service.saveUserInfo(token, request) }
        return result.toPayEasyResponse()
    }
}
