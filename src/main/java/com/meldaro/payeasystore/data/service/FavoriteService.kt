/*
 * Declares Retrofit calls for the member's saved products, stores and coupons: products use
 * product/ paths, and stores and coupons use store/ paths. Each call sends the token in the
 * xclaimstoken header and posts a typed request body. The listing calls return typed payloads,
 * while both removal calls return ApiResponse<Any>, which leaves the payload untyped so that
 * callers check only the envelope.
 */
package com.meldaro.payeasystore.data.service

import com.meldaro.payeasystore.data.datasource.ApiResponse
import com.meldaro.payeasystore.data.datasource.favorite.FavoriteCouponsRequest
import com.meldaro.payeasystore.data.datasource.favorite.FavoriteCouponsResponse
import com.meldaro.payeasystore.data.datasource.favorite.FavoriteProductsRequest
import com.meldaro.payeasystore.data.datasource.favorite.FavoriteProductsResponse
import com.meldaro.payeasystore.data.datasource.favorite.FavoriteStoresRequest
import com.meldaro.payeasystore.data.datasource.favorite.FavoriteStoresResponse
import com.meldaro.payeasystore.data.datasource.favorite.RemoveFavoriteProductsRequest
import com.meldaro.payeasystore.data.datasource.favorite.RemoveFavoriteStoreAndCouponRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface FavoriteService {

    @POST("product/getMemberCollectionProducts")
    suspend fun getFavoriteProducts(
        @Header(X_CLAIMS_TOKEN) token: String,
        @Body request: FavoriteProductsRequest
    ): Response<ApiResponse<FavoriteProductsResponse>>

    @POST("product/removeMemberFavoriteProducts")
    suspend fun removeFavoriteProducts(
        @Header(X_CLAIMS_TOKEN) token: String,
        @Body request: RemoveFavoriteProductsRequest
    ): Response<ApiResponse<Any>>

    @POST("store/getFavoriteStoreList")
    suspend fun getFavoriteStores(
        @Header(X_CLAIMS_TOKEN) token: String,
        @Body request: FavoriteStoresRequest
    ): Response<ApiResponse<FavoriteStoresResponse>>
    
    /**
     * Removals of both stores and coupons go through store/removeFavoriteStore with a
     * RemoveFavoriteStoreAndCouponRequest; this interface has no separate path for removing
     * coupons.
     */
    @POST("store/removeFavoriteStore")
    suspend fun removeFavoriteStoreAndCoupon(
        @Header(X_CLAIMS_TOKEN) token: String,
        @Body request: RemoveFavoriteStoreAndCouponRequest
    ): Response<ApiResponse<Any>>

    /**
     * Coupons are listed from store/getFavoritePreferentialList, under the store paths rather than
     * a coupon-specific path.
     */
    @POST("store/getFavoritePreferentialList")
    suspend fun getFavoriteCoupons(
        @Header(X_CLAIMS_TOKEN) token: String,
        @Body request: FavoriteCouponsRequest
    ): Response<ApiResponse<FavoriteCouponsResponse>>

}
