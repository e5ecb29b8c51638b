/*
 * Declares the suspend operations for reading and deleting a member's favorite products, stores
 * and coupons. Every call takes the member's token, member number and device token and returns a
 * PayEasyResponse that may itself be null. List reads are paged by pageIndex and pageSize passed
 * as strings.
 */
package com.meldaro.payeasystore.data.datasource.favorite

import com.meldaro.payeasystore.domain.entity.FavoriteCoupon
import com.meldaro.payeasystore.domain.entity.FavoriteProduct
import com.meldaro.payeasystore.domain.entity.FavoriteStore
import com.meldaro.payeasystore.domain.entity.PayEasyResponse

/**
 * Reads return domain entities rather than raw payloads such as FavoriteCouponsResponse. Removals
 * take the same entity lists that the reads return. Store reads also take device coordinates with
 * an isLocationAvailable flag. The guid is taken only by the product calls, and the product read
 * alone takes comNum.
 */
interface FavoriteDataSource {

    /**
     * 删除收藏的商品
     */
    suspend fun removeFavoriteProducts(token: String, memNum: String, deviceToken: String,
                                       products: List<FavoriteProduct>, guid: String): PayEasyResponse<Any>

    /**
     * 获取收藏的优惠券
     */
    suspend fun getFavoriteCoupons(token: String, memNum: String, deviceToken: String,
                                   pageIndex: String, pageSize: String): PayEasyResponse<List<FavoriteCoupon>>

    /**
     * 获取收藏的商家
     */
    suspend fun getFavoriteStores(token: String, memNum: String, deviceToken: String, deviceLng: String,
                                  deviceLat: String, pageIndex: String, pageSize: String,
                                  isLocationAvailable: Boolean): PayEasyResponse<List<FavoriteStore>>

    /**
     * 删除收藏的商家
     */
    suspend fun removeFavoriteStores(token: String, memNum: String, deviceToken: String,
                                     stores: List<FavoriteStore>): PayEasyResponse<Any>

    /**
     * 删除收藏的优惠券
     */
    suspend fun removeFavoriteCoupons(token: String, memNum: String, deviceToken: String,
                                      coupons: List<FavoriteCoupon>): PayEasyResponse<Any>

    /**
     * 获取收藏的商品
     */
    suspend fun getFavoriteProducts(token: String, memNum: String, comNum: String, deviceToken: String,
                                    pageIndex: String, pageSize: String,
                                    guid: String): PayEasyResponse<List<FavoriteProduct>>

}
