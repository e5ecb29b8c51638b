package com.meldaro.payeasystore.data.service

import com.meldaro.payeasystore.data.datasource.ApiResponse
import com.meldaro.payeasystore.data.datasource.menu.v2.HotKeywordRequest
import com.meldaro.payeasystore.data.datasource.store.GetStoreDetailRequest
import com.meldaro.payeasystore.data.datasource.store.GetStoreDetailResponse
import com.meldaro.payeasystore.data.datasource.store.GetStoreGradeListRequest
import com.meldaro.payeasystore.data.datasource.store.GetStoreGradeListResponse
import com.meldaro.payeasystore.data.datasource.store.GetStoreListRequest
import com.meldaro.payeasystore.data.datasource.store.GetStoreListResponse
import com.meldaro.payeasystore.data.datasource.store.StoreHotKeywordsResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * 店家API Service
 */
interface StoreService {
    /**
     * 取得店家列表API
     */
    @POST("store/getStoreList")
    suspend fun getStoreList(
        @Header("xclaimstoken") token: String,
        @Body request: GetStoreListRequest
    ): Response<ApiResponse<GetStoreListResponse>>

    /**
     * 取得店家詳細資料API
     */
    @POST("store/getStoreDetail")
    suspend fun getStoreDetail(
        @Header("xclaimstoken") token: String,
        @Body request: GetStoreDetailRequest
    ): Response<ApiResponse<GetStoreDetailResponse>>

    /**
     * 店家會員等級列表
     */
    @POST("storegrade/getStoreGradeList")
    suspend fun getStoreGradeList(
        @Header("xclaimstoken") token: String,
        @Body request: GetStoreGradeListRequest
    ): Response<ApiResponse<GetStoreGradeListResponse>>

    /**
     * 店家熱搜關鍵字
     */
    @POST("store/getStoreHotKeywords")
    suspend fun getStoreHotKeywords(
        @Header("xclaimstoken") token: String,
        @Body request: HotKeywordRequest
    ): Response<ApiResponse<StoreHotKeywordsResponse>>
}
