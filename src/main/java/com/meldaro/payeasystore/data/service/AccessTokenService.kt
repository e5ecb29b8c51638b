/*
 * Declares the Retrofit call that posts an AccessTokenRequest body to securityWay/getAccessToken.
 * Unlike the other services, it sends no xclaimstoken header and returns the raw
 * AccessTokenResponse without the ApiResponse envelope.
 */
package com.meldaro.payeasystore.data.service

import com.meldaro.payeasystore.data.datasource.accesstoken.AccessTokenRequest
import com.meldaro.payeasystore.data.datasource.accesstoken.AccessTokenResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface AccessTokenService {

    @POST("securityWay/getAccessToken")
    suspend fun getToken(@Body request: AccessTokenRequest): Response<AccessTokenResponse>

}
