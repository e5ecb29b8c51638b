/*
 * Stands in for AccessTokenRepository: every getToken call returns Success holding the same
 * hard-coded AccessToken, with no network access or stored state.
 */
package com.meldaro.payeasystore.data.repository.fake

import com.meldaro.payeasystore.domain.entity.AccessToken
import com.meldaro.payeasystore.domain.entity.PayEasyResponse
import com.meldaro.payeasystore.domain.repository.AccessTokenRepository

class FakeAccessTokenRepositoryImpl : AccessTokenRepository {
    override suspend fun getToken(): PayEasyResponse<AccessToken> {
        return PayEasyResponse.Success(AccessToken("fake_token", 10_000_000_000))
    }
}
