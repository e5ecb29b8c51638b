/*
 * Declares favorite lists for stores, products and coupons as paged flows, plus calls that remove
 * chosen items from each list. The paging calls are suspend functions that return a Flow of
 * PagingData, so collecting the flow drives page loading. The removals return a PayEasyResponse.
 */
package com.meldaro.payeasystore.domain.repository

import androidx.paging.PagingData
import com.meldaro.payeasystore.domain.entity.FavoriteCoupon
import com.meldaro.payeasystore.domain.entity.FavoriteProduct
import com.meldaro.payeasystore.domain.entity.FavoriteStore
import com.meldaro.payeasystore.domain.entity.PayEasyResponse
import kotlinx.coroutines.flow.Flow

interface FavoriteRepository {
    /**
     * Only the store list takes device coordinates, passed as strings, together with an
     * isLocationAvailable flag.
     */
    suspend fun getFavoriteStoresPagingFlow(
        token: String,
        memNum: String,
        deviceLng: String,
        deviceLat: String,
        deviceToken: String,
        isLocationAvailable: Boolean
    ): Flow<PagingData<FavoriteStore>>

    suspend fun getFavoriteProductsPagingFlow(
        token: String,
        memNum: String,
        comNum: String,
        deviceToken: String,
        guid: String
    ): Flow<PagingData<FavoriteProduct>>

    suspend fun getFavoriteCouponsPagingFlow(
        token: String,
        memNum: String,
        deviceToken: String
    ): Flow<PagingData<FavoriteCoupon>>
    
    /**
     * Removal takes whole FavoriteStore items rather than ids; the product removal also needs the
     * guid.
     */
    suspend fun removeFavoriteStores(
        token: String,
        memNum: String,
        deviceToken: String,
        stores: List<FavoriteStore>
    ): PayEasyResponse<Any>
    
    suspend fun removeFavoriteProducts(
        token: String,
        memNum: String,
        deviceToken: String,
        products: List<FavoriteProduct>,
        guid: String
    ): PayEasyResponse<Any>
    
    suspend fun removeFavoriteCoupons(
        token: String,
        memNum: String,
        deviceToken: String,
        coupons: List<FavoriteCoupon>
    ): PayEasyResponse<Any>
}
