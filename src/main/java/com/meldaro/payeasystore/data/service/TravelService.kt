package com.meldaro.payeasystore.data.service

import com.meldaro.payeasystore.data.datasource.ApiResponse
import com.meldaro.payeasystore.data.datasource.travel.GetTravelKeywordRequest
import com.meldaro.payeasystore.data.datasource.travel.GetTravelKeywordResponse
import com.meldaro.payeasystore.data.datasource.travel.GetTravelOneStopServiceRequest
import com.meldaro.payeasystore.data.datasource.travel.GetTravelOneStopServiceResponse
import com.meldaro.payeasystore.data.datasource.travel.GetTravelPopularRecommendRequest
import com.meldaro.payeasystore.data.datasource.travel.GetTravelPopularRecommendResponse
import com.meldaro.payeasystore.data.datasource.travel.GetTravelPopularThemesRequest
import com.meldaro.payeasystore.data.datasource.travel.GetTravelPopularThemesResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * 旅遊服務
 */
interface TravelService {
    /**
     * 取得旅遊搜尋關鍵字
     */
    @POST("v2/travel/getTravelKeyword")
    suspend fun getTravelKeyword(
        @Header("xclaimstoken") token: String,
        @Body request: GetTravelKeywordRequest
    ): Response<ApiResponse<GetTravelKeywordResponse>>

    /**
     * 取得旅遊一站式服務
     */
    @POST("v2/travel/getTravelOneStopService")
    suspend fun getTravelOneStopService(
        @Header("xclaimstoken") token: String,
        @Body request: GetTravelOneStopServiceRequest
    ): Response<ApiResponse<GetTravelOneStopServiceResponse>>

    /**
     * 熱門推薦
     */
    @POST("v2/travel/getTravelPopularRecommend")
    suspend fun getTravelPopularRecommend(
        @Header("xclaimstoken") token: String,
        @Body request: GetTravelPopularRecommendRequest
    ): Response<ApiResponse<GetTravelPopularRecommendResponse>>

    /**
     * 熱門主題
     */
    @POST("v2/travel/getTravelPopularThemes")
    suspend fun getTravelPopularThemes(
        @Header("xclaimstoken") token: String,
        @Body request: GetTravelPopularThemesRequest
    ): Response<ApiResponse<GetTravelPopularThemesResponse>>
}
