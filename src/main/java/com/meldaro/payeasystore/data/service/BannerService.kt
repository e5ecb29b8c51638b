/*
 * Declares the Retrofit endpoints that fetch the banner sets, each posting a typed request body
 * with the caller's token in the xclaimstoken header. Older calls post to paths under banner/ and
 * newer ones under v2/banner/; all of them resolve against whatever base URL the Retrofit instance
 * is built with. Every method is a suspend function returning Retrofit's Response, so an HTTP
 * error code arrives as a non-successful Response rather than an exception, while transport
 * failures still throw. Callers unwrap the ApiResponse envelope to reach the banner payload.
 */
package com.meldaro.payeasystore.data.service

import com.meldaro.payeasystore.data.datasource.ApiResponse
import com.meldaro.payeasystore.data.datasource.banner.GetAdBannersRequest
import com.meldaro.payeasystore.data.datasource.banner.GetAdBannersResponse
import com.meldaro.payeasystore.data.datasource.banner.GetCategoryBannersRequest
import com.meldaro.payeasystore.data.datasource.banner.GetCategoryBannersResponse
import com.meldaro.payeasystore.data.datasource.banner.GetWelfareBannersRequest
import com.meldaro.payeasystore.data.datasource.banner.GetWelfareBannersResponse
import com.meldaro.payeasystore.data.datasource.banner.GetWelfareVipBannersRequest
import com.meldaro.payeasystore.data.datasource.banner.GetWelfareVipBannersResponse
import com.meldaro.payeasystore.data.datasource.banner.HotBrandBannerRequest
import com.meldaro.payeasystore.data.datasource.banner.HotBrandBannerResponse
import com.meldaro.payeasystore.data.datasource.banner.LifeBannerRequest
import com.meldaro.payeasystore.data.datasource.banner.LifeBannerResponse
import com.meldaro.payeasystore.data.datasource.banner.MainBannerRequest
import com.meldaro.payeasystore.data.datasource.banner.MainBannerResponse
import com.meldaro.payeasystore.data.datasource.banner.TwoBannerRequest
import com.meldaro.payeasystore.data.datasource.banner.TwoBannerResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface BannerService {
    /*
     *
     * v1
     *
     * */
    @POST("banner/getBigBanners")
    suspend fun getBigBanners(
        @Header(X_CLAIMS_TOKEN) token: String,
        @Body request: MainBannerRequest
    ): Response<ApiResponse<MainBannerResponse>>

    /**
     * Posts to banner/getBanners, a path that does not follow the method name, so keep both in
     * mind when tracing a request.
     */
    @POST("banner/getBanners")
    suspend fun getTwoBanners(
        @Header(X_CLAIMS_TOKEN) token: String,
        @Body request: TwoBannerRequest
    ): Response<ApiResponse<TwoBannerResponse>>

    @POST("banner/getAdBanners")
    suspend fun getAdBanners(
        @Header(X_CLAIMS_TOKEN) token: String,
        @Body request: GetAdBannersRequest
    ): Response<ApiResponse<GetAdBannersResponse>>

    /**
     * Reaches banner/getAdBrands, which is a different endpoint from the banner/getAdBanners path
     * used by getAdBanners above.
     */
    @POST("banner/getAdBrands")
    suspend fun getHotBrandBanners(
        @Header(X_CLAIMS_TOKEN) token: String,
        @Body request: HotBrandBannerRequest
    ): Response<ApiResponse<HotBrandBannerResponse>>

    @POST("banner/getLifeBanners")
    suspend fun getLifeBanners(
        @Header(X_CLAIMS_TOKEN) token: String,
        @Body request: LifeBannerRequest
    ): Response<ApiResponse<LifeBannerResponse>>

    /**
     *
     * v2
     *
     * */
    @POST("v2/banner/getCategoryBanners")
    suspend fun getCategoryBanners(
        @Header(X_CLAIMS_TOKEN) token: String,
        @Body request: GetCategoryBannersRequest
    ): Response<ApiResponse<GetCategoryBannersResponse>>
    /**
     * The VIP and plain welfare calls are separate endpoints, each with its own request and
     * response types.
     */
    @POST("v2/banner/getWelfareVipBanners")
    suspend fun getWelfareVipBanners(
        @Header(X_CLAIMS_TOKEN) token: String,
        @Body request: GetWelfareVipBannersRequest
    ): Response<ApiResponse<GetWelfareVipBannersResponse>>
    @POST("v2/banner/getWelfareBanners")
    suspend fun getWelfareBanners(
        @Header(X_CLAIMS_TOKEN) token: String,
        @Body request: GetWelfareBannersRequest
    ): Response<ApiResponse<GetWelfareBannersResponse>>
}
