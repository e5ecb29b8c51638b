/*
 * Retrofit interface for reading how many items the shopping cart holds, built by ServiceModule on
 * the shared Retrofit instance.
 */
package com.meldaro.payeasystore.data.service

import com.meldaro.payeasystore.data.datasource.ApiResponse
import com.meldaro.payeasystore.data.datasource.shoppingcart.ShoppingCartItemCountRequest
import com.meldaro.payeasystore.data.datasource.shoppingcart.ShoppingCartItemCountResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * 購物車內商品數量
 */
interface ShoppingCartService {
    /**
     * A non-2xx reply returns normally with a null body(), so check isSuccessful before reading
     * the count.
     */
    @POST("app/getCartCount")
    suspend fun getShoppingCartItemCount(
        @Header("xclaimstoken") token: String,
        @Body request: ShoppingCartItemCountRequest
    ): Response<ApiResponse<ShoppingCartItemCountResponse>>
}
