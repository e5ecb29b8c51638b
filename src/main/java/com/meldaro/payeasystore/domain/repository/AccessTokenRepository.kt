/*
 * Declares one suspending call that fetches an access token wrapped in a PayEasyResponse.
 */
package com.meldaro.payeasystore.domain.repository

import com.meldaro.payeasystore.domain.entity.AccessToken
import com.meldaro.payeasystore.domain.entity.PayEasyResponse

interface AccessTokenRepository {
    suspend fun getToken(): PayEasyResponse<AccessToken>
}
