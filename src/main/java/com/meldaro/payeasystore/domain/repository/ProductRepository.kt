/*
 * Declares product lookups in two styles: calls that take a User and return a single v2 result
 * object, and calls that take the token and member, company, employee and device ids as strings
 * and mostly return lists. Searching comes in two shapes with the same filter parameters.
 * getProductInfo returns one ProductListInfo response, while getProducts returns a paged Flow and
 * also passes a ProductListPageResult to a callback. Every non-paging call wraps its result in a
 * PayEasyResponse.
 */
package com.meldaro.payeasystore.domain.repository

import androidx.paging.PagingData
import com.meldaro.payeasystore.domain.entity.CategoryWithProduct
import com.meldaro.payeasystore.domain.entity.CouponInfo
import com.meldaro.payeasystore.domain.entity.HotProduct
import com.meldaro.payeasystore.domain.entity.HotProductByTag
import com.meldaro.payeasystore.domain.entity.HotProductTag
import com.meldaro.payeasystore.domain.entity.NewProduct
import com.meldaro.payeasystore.domain.entity.PayEasyResponse
import com.meldaro.payeasystore.domain.entity.Product
import com.meldaro.payeasystore.domain.entity.ProductListInfo
import com.meldaro.payeasystore.domain.entity.ProductListPageResult
import com.meldaro.payeasystore.domain.entity.RecommendedProduct
import com.meldaro.payeasystore.domain.entity.TimeLimitedProduct
import com.meldaro.payeasystore.domain.entity.v2.AllBuyProductsResult
import com.meldaro.payeasystore.domain.entity.v2.CountDownProductsResult
import com.meldaro.payeasystore.domain.entity.v2.LatestReleaseProductsResult
import com.meldaro.payeasystore.domain.entity.v2.RecommendProductsResult
import com.meldaro.payeasystore.util.userinfo.User
import kotlinx.coroutines.flow.Flow

interface ProductRepository {
    /**
     * Takes a User and returns a CountDownProductsResult, while the similar getTimeLimitedProducts
     * takes id strings and returns a list.
     */
    suspend fun getCountDownProducts(user: User): PayEasyResponse<CountDownProductsResult>

    suspend fun getHotProducts(
        token: String,
        memNum: String,
        comNum: String,
        empNum: String,
        deviceToken: String
    ): PayEasyResponse<List<HotProduct>>

    /**
     * Unlike its neighbours, this takes no empNum.
     */
    suspend fun getHotProductTags(
        token: String,
        memNum: String,
        comNum: String,
        deviceToken: String
    ): PayEasyResponse<List<HotProductTag>>

    /**
     * tag sits between comNum and empNum, so positional calls must keep that order.
     */
    suspend fun getHotProductsByTag(
        token: String,
        memNum: String,
        comNum: String,
        tag: String,
        empNum: String,
        deviceToken: String
    ): PayEasyResponse<List<HotProductByTag>>

    suspend fun getTimeLimitedProducts(
        token: String,
        memNum: String,
        comNum: String,
        empNum: String,
        deviceToken: String
    ): PayEasyResponse<List<TimeLimitedProduct>>

    suspend fun getNewProducts(
        token: String,
        memNum: String,
        comNum: String,
        empNum: String,
        deviceToken: String
    ): PayEasyResponse<List<NewProduct>>

    suspend fun getCategoryBlockProducts(
        token: String,
        memNum: String,
        comNum: String,
        empNum: String,
        deviceToken: String
    ): PayEasyResponse<List<CategoryWithProduct>>

    /**
     * deviceToken comes second, before memNum, unlike the other calls here, so positional
     * arguments must follow this order.
     */
    suspend fun getCouponInfo(
        token: String,
        deviceToken: String,
        memNum: String,
        comNum: String,
        empNum: String,
        mcaNum: String
    ): PayEasyResponse<CouponInfo>

    /**
     * Returns plain strings, unlike the HotKeyword objects from MenuRepository.
     */
    suspend fun getProductHotKeywords(
        token: String,
        memNum: String,
        comNum: String,
        empNum: String,
        deviceToken: String
    ): PayEasyResponse<List<String>>

    /**
     * Takes a keyword and returns a list of strings, with no empNum.
     */
    suspend fun getProductSearchKeywords(
        token: String,
        memNum: String,
        comNum: String,
        deviceToken: String,
        keyword: String
    ): PayEasyResponse<List<String>>

    /**
     * logisticsType, locations and promoType are lists, while the price bounds stay strings.
     * priceMax comes before priceMin, so positional calls must not swap them.
     */
    suspend fun getProductInfo(
        token: String,
        memNum: String,
        comNum: String,
        empNum: String,
        selectCategoryType: String,
        searchName: String,
        sortType: String,
        logisticsType: List<String>,
        priceMax: String,
        priceMin: String,
        deviceToken: String,
        locations: List<String>,
        useKeywordsType: String,
        promoType: List<String>,
        isCouponApplicable: Boolean,
        searchCouponId: String
    ): PayEasyResponse<ProductListInfo>

    /**
     * Same parameters as getProductInfo plus resultCallBack, which receives a
     * ProductListPageResult apart from the paged Flow of Product. The callback is a plain
     * function, so it cannot suspend.
     */
    suspend fun getProducts(
        token: String,
        memNum: String,
        comNum: String,
        empNum: String,
        selectCategoryType: String,
        searchName: String,
        sortType: String,
        logisticsType: List<String>,
        priceMax: String,
        priceMin: String,
        deviceToken: String,
        locations: List<String>,
        useKeywordsType: String,
        promoType: List<String>,
        isCouponApplicable: Boolean,
        searchCouponId: String,
        resultCallBack: (ProductListPageResult) -> Unit
    ): Flow<PagingData<Product>>

    /**
     * getAllBuyProducts, getRecommendProducts and getLatestReleaseProducts take only a User.
     */
    suspend fun getAllBuyProducts(user: User): PayEasyResponse<AllBuyProductsResult>
    /**
     * Not to be confused with getRecommendProducts below: this one takes id strings plus ppcNum
     * and returns a list of RecommendedProduct.
     */
    suspend fun getRecommendedProducts(
        token: String,
        memNum: String,
        comNum: String,
        empNum: String,
        deviceToken: String,
        ppcNum: String
    ): PayEasyResponse<List<RecommendedProduct>>

    suspend fun getRecommendProducts(user: User): PayEasyResponse<RecommendProductsResult>
    suspend fun getLatestReleaseProducts(user: User): PayEasyResponse<LatestReleaseProductsResult>

}
