/*
 * Declares three Retrofit calls under v2/other/ that fetch brand coupons, ticker items and
 * floating buttons. Each sends the token in the xclaimstoken header, posts its own request type
 * and returns Retrofit's Response around the ApiResponse envelope, so callers check isSuccessful
 * before reading the payload.
 */
package com.meldaro.payeasystore.data.service

import com.meldaro.payeasystore.data.datasource.ApiResponse
import com.meldaro.payeasystore.data.datasource.other.GetBrandCouponsRequest
import com.meldaro.payeasystore.data.datasource.other.GetBrandCouponsResponse
import com.meldaro.payeasystore.data.datasource.other.GetFloatButtonsRequest
import com.meldaro.payeasystore.data.datasource.other.GetFloatButtonsResponse
import com.meldaro.payeasystore.data.datasource.other.GetTickersRequest
import com.meldaro.payeasystore.data.datasource.other.GetTickersResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface OtherService {
    /*
     *
     * v2
     *
     * */
    @POST("v2/other/getBrandCoupons")
    suspend fun getBrandCoupons(
        @Header(X_CLAIMS_TOKEN) token: String,
        @Body request: GetBrandCouponsRequest
    ): Response<ApiResponse<GetBrandCouponsResponse>>
    /**
     * Tickers and float buttons follow the same pattern, with separate request and response types,
     * so each can change shape independently.
     */
    @POST("v2/other/getTickers")
    suspend fun getTickers(
        @Header(X_CLAIMS_TOKEN) token: String,
        @Body request: GetTickersRequest
    ): Response<ApiResponse<GetTickersResponse>>
    @POST("v2/other/getFloatButtons")
    suspend fun getFloatButtons(
        @Header(X_CLAIMS_TOKEN) token: String,
        @Body request: GetFloatButtonsRequest
    ): Response<ApiResponse<GetFloatButtonsResponse>>
}
