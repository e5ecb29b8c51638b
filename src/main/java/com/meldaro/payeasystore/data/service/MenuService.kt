/*
 * Declares Retrofit calls that fetch menus, icons and hot keywords. One older call posts to
 * app/getAppIcons, and the rest post under v2/menu/. Each sends the token in the xclaimstoken
 * header with a typed request body, and returns Retrofit's Response wrapping the ApiResponse
 * envelope.
 */
package com.meldaro.payeasystore.data.service

import com.meldaro.payeasystore.data.datasource.ApiResponse
import com.meldaro.payeasystore.data.datasource.menu.IconMenuRequest
import com.meldaro.payeasystore.data.datasource.menu.IconMenuResponse
import com.meldaro.payeasystore.data.datasource.menu.v2.GetCategoryMenuRequest
import com.meldaro.payeasystore.data.datasource.menu.v2.GetCategoryMenuResponse
import com.meldaro.payeasystore.data.datasource.menu.v2.GetTravelMenuRequest
import com.meldaro.payeasystore.data.datasource.menu.v2.GetTravelMenuResponse
import com.meldaro.payeasystore.data.datasource.menu.v2.GetWelfareIconsRequest
import com.meldaro.payeasystore.data.datasource.menu.v2.GetWelfareIconsResponse
import com.meldaro.payeasystore.data.datasource.menu.v2.HotKeywordRequest
import com.meldaro.payeasystore.data.datasource.menu.v2.HotKeywordResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface MenuService {
    /**
     * v1
     * */
    @POST("app/getAppIcons")
    suspend fun getIconMenu(
        @Header(X_CLAIMS_TOKEN) token: String,
        @Body request: IconMenuRequest
    ): Response<ApiResponse<IconMenuResponse>>

    /**
     * v2
     * */
    @POST("v2/menu/getWelfareIcons")
    suspend fun getWelfareIcons(
        @Header(X_CLAIMS_TOKEN) token: String,
        @Body request: GetWelfareIconsRequest
    ): Response<ApiResponse<GetWelfareIconsResponse>>

    /**
     * Category menus have their own request and response types, which are not shared with the
     * welfare icons call.
     */
    @POST("v2/menu/getCategoryMenu")
    suspend fun getCategoryMenu(
        @Header(X_CLAIMS_TOKEN) token: String,
        @Body request: GetCategoryMenuRequest
    ): Response<ApiResponse<GetCategoryMenuResponse>>

    /**
     * The store and product keyword calls share HotKeywordRequest and HotKeywordResponse and
     * differ only in path. The same request object can therefore be passed to either call, and the
     * same code can handle both results.
     */
    @POST("v2/menu/getStoreHotKeyword")
    suspend fun getStoreHotKeyword(
        @Header(X_CLAIMS_TOKEN) token: String,
        @Body request: HotKeywordRequest
    ): Response<ApiResponse<HotKeywordResponse>>

    @POST("v2/menu/getProductHotKeyword")
    suspend fun getProductHotKeyword(
        @Header(X_CLAIMS_TOKEN) token: String,
        @Body request: HotKeywordRequest
    ): Response<ApiResponse<HotKeywordResponse>>

    /**
     * Travel menu entries come from v2/menu/getTravelMenu, which is separate from the category
     * menu.
     */
    @POST("v2/menu/getTravelMenu")
    suspend fun getTravelMenu(
        @Header(X_CLAIMS_TOKEN) token: String,
        @Body request: GetTravelMenuRequest
    ): Response<ApiResponse<GetTravelMenuResponse>>
}
