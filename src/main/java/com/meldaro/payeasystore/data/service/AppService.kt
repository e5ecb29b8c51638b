/*
 * Declares one Retrofit call that posts a SaveUserInfoRequest to app/saveUserInfo with the token
 * in the xclaimstoken header. The reply is typed ApiResponse<Nothing>, so no payload can be read
 * and only the envelope and HTTP status matter.
 */
package com.meldaro.payeasystore.data.service

import com.meldaro.payeasystore.data.datasource.ApiResponse
import com.meldaro.payeasystore.data.datasource.app.SaveUserInfoRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface AppService {

    @POST("app/saveUserInfo")
    suspend fun saveUserInfo(
        @Header(X_CLAIMS_TOKEN) token: String,
        @Body request: SaveUserInfoRequest
    ): Response<ApiResponse<Nothing>>
}
