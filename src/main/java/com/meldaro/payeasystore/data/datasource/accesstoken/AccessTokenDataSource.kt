/*
 * Declares how callers fetch an access token wrapped in a PayEasyResponse.
 */
package com.meldaro.payeasystore.data.datasource.accesstoken

import com.meldaro.payeasystore.domain.entity.AccessToken
import com.meldaro.payeasystore.domain.entity.PayEasyResponse

interface AccessTokenDataSource {

    // 取得憑證
    suspend fun getToken(): PayEasyResponse<AccessToken>
}
