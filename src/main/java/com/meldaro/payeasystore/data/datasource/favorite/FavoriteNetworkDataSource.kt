/*
 * Fetches and removes a member's favorite products, stores and coupons through FavoriteService,
 * turning each call into a PayEasyResponse. Every method builds a request tagged with device type
 * "2" and runs the suspend service call inside runCatching, so a thrown exception becomes
 * PayEasyResponse.Fail carrying that throwable. The product and store lists are unpacked inline,
 * while the coupon list and all removals hand the caught result to toPayEasyResponse. Store and
 * coupon removal hit the same service endpoint and differ only in how their dataList is built.
 */
package com.meldaro.payeasystore.data.datasource.favorite

import com.meldaro.payeasystore.data.datasource.isResultSuccess
import com.meldaro.payeasystore.data.datasource.toPayEasyResponse
import com.meldaro.payeasystore.data.service.FavoriteService
import com.meldaro.payeasystore.domain.entity.FavoriteCoupon
import com.meldaro.payeasystore.domain.entity.FavoriteProduct
import com.meldaro.payeasystore.domain.entity.FavoriteStore
import com.meldaro.payeasystore.domain.entity.PayEasyResponse

import javax.inject.Inject

/**
 * The FavoriteService is supplied by constructor injection, and the class keeps no state of its
 * own between calls.
 */
class FavoriteNetworkDataSource @Inject constructor(
    private val service: FavoriteService
) : FavoriteDataSource {

    override suspend fun getFavoriteProducts(
        token: String, memNum: String, comNum: String,
        deviceToken: String, pageIndex: String, pageSize: String, guid: String
    ): PayEasyResponse<List<FavoriteProduct>> {
        // Only the service call is inside runCatching, so the body parsing in onSuccess runs
        // outside it.
        return runCatching {
            service.getFavoriteProducts(
                token = token,
                request = FavoriteProductsRequest(
                    source = "2",
                    memNum = memNum,
                    comNum = comNum,
                    deviceToken = deviceToken,
                    pageIndex = pageIndex,
                    pageSize = pageSize,
                    guid = guid
                )
            )
        }.fold(
            onSuccess = { response ->
                val body = response.body()
                if (body?.result.isResultSuccess()) {
                    // A body that is null makes the safe cast and let give null, so the result is
                    // Success(null) rather than Fail.
                    val list = (body?.body as FavoriteProductsResponse?)?.let { data ->
                        with(FavoriteProductsResponse) { data.toFavoriteProductList() }
                    }
                    PayEasyResponse.Success(list)
                } else {
                    // When the result flag is not a success, the server's errorCode and
                    // errorMessage are passed on; a missing response body leaves both null.
                    PayEasyResponse.Fail(
                        errorCode = body?.errorCode,
                        errorMessage = body?.errorMessage
                    )
                }
            },
            onFailure = { e ->
                PayEasyResponse.Fail(exception = e)
            }
        )
    }

    /**
     * isLocationAvailable is not sent to the server and is used only when mapping the response.
     */
    override suspend fun getFavoriteStores(
        token: String, memNum: String, deviceToken: String,
        deviceLng: String, deviceLat: String,
        pageIndex: String, pageSize: String, isLocationAvailable: Boolean
    ): PayEasyResponse<List<FavoriteStore>> {
        return runCatching {
            service.getFavoriteStores(
                token = token,
                request = FavoriteStoresRequest(
                    source = "2",
                    memNum = memNum,
                    deviceLng = deviceLng,
                    deviceLat = deviceLat,
                    pageIndex = pageIndex,
                    pageSize = pageSize,
                    deviceToken = deviceToken
                )
            )
        }.fold(
            onSuccess = { response ->
                val body = response.body()
                if (body?.result.isResultSuccess()) {
                    // The location flag goes to toFavoriteStoreList so that each store is mapped
                    // with or without location data.
                    val list = (body?.body as FavoriteStoresResponse?)?.let { data ->
                        with(FavoriteStoresResponse) { data.toFavoriteStoreList(isLocationAvailable) }
                    }
                    // As with products, a null inner body still ends in Success holding null.
                    PayEasyResponse.Success(list)
                } else {
                    PayEasyResponse.Fail(
                        errorCode = body?.errorCode,
                        errorMessage = body?.errorMessage
                    )
                }
            },
            onFailure = { e ->
                PayEasyResponse.Fail(exception = e)
            }
        )
    }

    // ★ ApiResponse.body: FavoriteCouponsResponse?
    override suspend fun getFavoriteCoupons(
        token: String, memNum: String, deviceToken: String,
        pageIndex: String, pageSize: String
    ): PayEasyResponse<List<FavoriteCoupon>> {
        // This follows the same request pattern as the other calls, but success checking and error
        // mapping are done by toPayEasyResponse with a mapper that calls toFavoriteCouponList on
        // the response.
        return runCatching {
            service.getFavoriteCoupons(
                token = token,
                request = FavoriteCouponsRequest(
                    source = "2",
                    memNum = memNum,
                    pageIndex = pageIndex,
                    pageSize = pageSize,
                    deviceToken = deviceToken
                )
            )
        }.toPayEasyResponse { it.toFavoriteCouponList() }
    }

    /**
     * The products are reduced to identifier strings by RemoveFavoriteProductsRequest.toIdStrings
     * before sending; with no mapper, the success payload is typed as Any.
     */
    override suspend fun removeFavoriteProducts(
        token: String, memNum: String, deviceToken: String,
        products: List<FavoriteProduct>, guid: String
    ): PayEasyResponse<Any> {
        // Transport exceptions are turned into Fail with the throwable, the same as in the fetch
        // methods.
        return runCatching {
            service.removeFavoriteProducts(
                token = token,
                request = RemoveFavoriteProductsRequest(
                    source = "2",
                    memNum = memNum,
                    deleteMpfNums = with(RemoveFavoriteProductsRequest) { products.toIdStrings() },
                    deviceToken = deviceToken,
                    guid = guid
                )
            )
        }.toPayEasyResponse()
    }

    /**
     * This method and removeFavoriteCoupons build the same request type; only the dataList built
     * from the stores differs.
     */
    override suspend fun removeFavoriteStores(
        token: String, memNum: String, deviceToken: String,
        stores: List<FavoriteStore>
    ): PayEasyResponse<Any> {
        return runCatching {
            // This is the endpoint that is also used for coupon removal.
            service.removeFavoriteStoreAndCoupon(
                token = token,
                request = RemoveFavoriteStoreAndCouponRequest(
                    source = "2",
                    memNum = memNum,
                    deviceToken = deviceToken,
                    data = with(RemoveFavoriteStoreAndCouponRequest) { stores.toRemoveStoreData() }
                )
            )
        }.toPayEasyResponse()
    }

    // ★ Store나 Coupon 즐겨찾기 해지 공유 API
    override suspend fun removeFavoriteCoupons(
        token: String, memNum: String, deviceToken: String,
        coupons: List<FavoriteCoupon>
    ): PayEasyResponse<Any> {
        // The request matches the one in removeFavoriteStores except that dataList comes from
        // toRemoveCouponData.
        return runCatching {
            service.removeFavoriteStoreAndCoupon(
                token = token,
                request = RemoveFavoriteStoreAndCouponRequest(
                    source = "2",
                    memNum = memNum,
                    deviceToken = deviceToken,
                    data = with(RemoveFavoriteStoreAndCouponRequest) { coupons.toRemoveCouponData() }
                )
            )
        }.toPayEasyResponse()
    }
}
