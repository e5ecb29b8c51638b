/*
 * Serves the favorite products, stores and coupons lists as paged flows and removes chosen
 * favorites, with every network call going through the one injected FavoriteDataSource. Each
 * paging method builds a Pager whose factory creates a fresh paging source holding the caller's
 * token, member and device values plus the shared data source, so pages reload with those same
 * values after an invalidation. The removal methods hand their arguments straight to the data
 * source on the IO dispatcher and return its response unchanged.
 */
package com.meldaro.payeasystore.data.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.meldaro.payeasystore.data.datasource.favorite.FavoriteCouponsPagingSource
import com.meldaro.payeasystore.data.datasource.favorite.FavoriteDataSource
import com.meldaro.payeasystore.data.datasource.favorite.FavoriteProductsPagingSource
import com.meldaro.payeasystore.data.datasource.favorite.FavoriteStoresPagingSource
import com.meldaro.payeasystore.domain.entity.FavoriteCoupon
import com.meldaro.payeasystore.domain.entity.FavoriteProduct
import com.meldaro.payeasystore.domain.entity.FavoriteStore
import com.meldaro.payeasystore.domain.entity.PayEasyResponse
import com.meldaro.payeasystore.domain.repository.FavoriteRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

class FavoriteRepositoryImpl @Inject constructor(
    private val favoriteNetworkDataSource: FavoriteDataSource
) : FavoriteRepository {

    /**
     * The IO switch covers only building the Pager; the returned flow is cold, so no page is
     * fetched until a collector starts, and that happens outside this block.
     */
    override suspend fun getFavoriteProductsPagingFlow(
        token: String,
        memNum: String,
        comNum: String,
        deviceToken: String,
        guid: String
    ): Flow<PagingData<FavoriteProduct>> =
        withContext(Dispatchers.IO) {
            // Each page asks for 10 items, but the first load asks for 30, so the opening screen
            // gets three pages at once; with placeholders off, the list only grows by items
            // actually loaded. The factory lambda runs again on every refresh and gives a new
            // paging source each time, since a paging source can't be reused once it is
            // invalidated.
            Pager(
                config = PagingConfig(
                    pageSize = FavoriteProductsPagingSource.PAGE_SIZE,
                    initialLoadSize = FavoriteProductsPagingSource.INITIAL_PAGE_SIZE,
                    enablePlaceholders = false
                ),
                pagingSourceFactory = {
                    FavoriteProductsPagingSource(
                        token, memNum, comNum, deviceToken, guid, favoriteNetworkDataSource
                    )
                }
            ).flow
        }

    override suspend fun getFavoriteStoresPagingFlow(
        token: String,
        memNum: String,
        deviceLng: String,
        deviceLat: String,
        deviceToken: String,
        isLocationAvailable: Boolean
    ): Flow<PagingData<FavoriteStore>> =
        withContext(Dispatchers.IO) {
            // Same paging setup as products; the location flag and both coordinates reach the
            // paging source untouched, even when null.
            Pager(
                config = PagingConfig(
                    pageSize = FavoriteStoresPagingSource.PAGE_SIZE,
                    initialLoadSize = FavoriteStoresPagingSource.INITIAL_PAGE_SIZE,
                    enablePlaceholders = false
                ),
                pagingSourceFactory = {
                    FavoriteStoresPagingSource(
                        token, memNum, deviceLng, deviceLat, deviceToken, isLocationAvailable, favoriteNetworkDataSource
                    )
                }
            ).flow
        }

    override suspend fun getFavoriteCouponsPagingFlow(
        token: String,
        memNum: String,
        deviceToken: String,
    ): Flow<PagingData<FavoriteCoupon>> =
        withContext(Dispatchers.IO) {
            Pager(
                config = PagingConfig(
                    pageSize = FavoriteCouponsPagingSource.PAGE_SIZE,
                    initialLoadSize = FavoriteCouponsPagingSource.INITIAL_PAGE_SIZE,
                    enablePlaceholders = false
                ),
                pagingSourceFactory = {
                    FavoriteCouponsPagingSource(token, memNum, deviceToken, favoriteNetworkDataSource)
                }
            ).flow
        }

    override suspend fun removeFavoriteProducts(
        token: String,
        memNum: String,
        deviceToken: String,
        products: List<FavoriteProduct>,
        guid: String
    ): PayEasyResponse<Any> =
        withContext(Dispatchers.IO) {
            // Nothing catches here, so any exception from the data source reaches the caller, and
            // a null list is passed along as given.
            favoriteNetworkDataSource.removeFavoriteProducts(token, memNum, deviceToken, products, guid)
        }

    override suspend fun removeFavoriteStores(
        token: String,
        memNum: String,
        deviceToken: String,
        stores: List<FavoriteStore>
    ): PayEasyResponse<Any> {
        return withContext(Dispatchers.IO) {
            favoriteNetworkDataSource.removeFavoriteStores(token, memNum, deviceToken, stores)
        }
    }

    override suspend fun removeFavoriteCoupons(
        token: String,
        memNum: String,
        deviceToken: String,
        coupons: List<FavoriteCoupon>
    ): PayEasyResponse<Any> {
        return withContext(Dispatchers.IO) {
            favoriteNetworkDataSource.removeFavoriteCoupons(token, memNum, deviceToken, coupons)
        }
    }
}
