/*
 * Serves the store's product queries by forwarding each one to an injected product data source and
 * returning its response unchanged. Most methods take the access token and member, company and
 * employee numbers from the caller, then run the data source call on the IO dispatcher. The last
 * four methods take a User instead and get their token through withToken, which is inherited from
 * BaseRepository. getProducts alone returns a paged flow, built from a PagingSource that holds the
 * same filters as getProductInfo. The only state the methods share is the data source and the base
 * class's token repository.
 */
package com.meldaro.payeasystore.data.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import com.meldaro.payeasystore.data.datasource.product.ProductDataSource
import com.meldaro.payeasystore.data.datasource.product.ProductsPagingSource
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
import com.meldaro.payeasystore.domain.repository.AccessTokenRepository
import com.meldaro.payeasystore.domain.repository.BaseRepository
import com.meldaro.payeasystore.domain.repository.ProductRepository
import com.meldaro.payeasystore.util.userinfo.User

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

/**
 * Hilt or Dagger supplies both dependencies; accessTokenRepository is not a property here and is
 * only handed to BaseRepository.
 */
class ProductRepositoryImpl @Inject constructor(
    private val productNetworkDataSource: ProductDataSource,
    accessTokenRepository: AccessTokenRepository,
) : ProductRepository, BaseRepository(accessTokenRepository) {

    /**
     * withContext suspends the caller and resumes it with the data source's result, so any
     * exception thrown by the call reaches the caller.
     */
    override suspend fun getRecommendedProducts(
        token: String,
        memNum: String,
        comNum: String,
        empNum: String,
        deviceToken: String,
        ppcNum: String,
    ): PayEasyResponse<List<RecommendedProduct>> =
        withContext(Dispatchers.IO) {
            // Every argument is a String, so a reordered argument still compiles; keep this order
            // matched to the data source's parameter order.
            productNetworkDataSource.getRecommendedProducts(token, memNum, comNum, empNum, deviceToken, ppcNum)
        }

    /**
     * The returned Flow is cold. Each collection runs the Pager, and resultCallBack goes into
     * every paging source it creates.
     */
    override suspend fun getProducts(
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
        resultCallBack:(result:ProductListPageResult)->Unit
    ): Flow<PagingData<Product>> = withContext(Dispatchers.IO) {
        // Building the Pager loads nothing. Pages are fetched only when the returned flow is
        // collected, so this IO switch covers only construction.
        Pager(
            config = PagingConfig(
                pageSize = ProductsPagingSource.PAGE_SIZE,
                enablePlaceholders = false,
                initialLoadSize = ProductsPagingSource.INITIAL_PAGE_SIZE,
            ),
            pagingSourceFactory = {
                ProductsPagingSource(
                    token,
                    memNum,
                    comNum,
                    empNum,
                    selectCategoryType,
                    searchName,
                    sortType,
                    logisticsType,
                    priceMax,
                    priceMin,
                    deviceToken,
                    locations,
                    useKeywordsType,
                    promoType,
                    isCouponApplicable,
                    searchCouponId,
                    productNetworkDataSource,
                    resultCallBack
                )
            },
        ).flow
    }

    override suspend fun getProductInfo(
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
    ): PayEasyResponse<ProductListInfo> =
        withContext(Dispatchers.IO) {
            // This takes the same sixteen filters as getProducts. A caller that wants info and
            // paged results for one search must pass identical values to both.
            productNetworkDataSource.getProductInfo(
                token,
                memNum,
                comNum,
                empNum,
                selectCategoryType,
                searchName,
                sortType,
                logisticsType,
                priceMax,
                priceMin,
                deviceToken,
                locations,
                useKeywordsType,
                promoType,
                isCouponApplicable,
                searchCouponId
            )
        }

    /**
     * Unlike its siblings, this method takes deviceToken second, and mcaNum appears only here.
     */
    override suspend fun getCouponInfo(
        token: String,
        deviceToken: String,
        memNum: String,
        comNum: String,
        empNum: String,
        mcaNum: String,
    ): PayEasyResponse<CouponInfo> =
        withContext(Dispatchers.IO) {
            // The arguments follow this method's own parameter order, with deviceToken second, so
            // they are not interchangeable with the other calls.
            productNetworkDataSource.getCouponInfo(token, deviceToken, memNum, comNum, empNum, mcaNum)
        }

    /**
     * Hot, time-limited and new products share one signature and differ only in the data source
     * method they call.
     */
    override suspend fun getHotProducts(
        token: String,
        memNum: String,
        comNum: String,
        empNum: String,
        deviceToken: String,
    ): PayEasyResponse<List<HotProduct>> =
        withContext(Dispatchers.IO) {
            productNetworkDataSource.getHotProducts(token, memNum, comNum, empNum, deviceToken)
        }

    override suspend fun getTimeLimitedProducts(
        token: String,
        memNum: String,
        comNum: String,
        empNum: String,
        deviceToken: String,
    ): PayEasyResponse<List<TimeLimitedProduct>> =
        withContext(Dispatchers.IO) {
            productNetworkDataSource.getTimeLimitedProducts(token, memNum, comNum, empNum, deviceToken)
        }

    override suspend fun getNewProducts(
        token: String,
        memNum: String,
        comNum: String,
        empNum: String,
        deviceToken: String,
    ): PayEasyResponse<List<NewProduct>> =
        withContext(Dispatchers.IO) {
            productNetworkDataSource.getNewProducts(token, memNum, comNum, empNum, deviceToken)
        }

    /**
     * tag sits before empNum in this method's parameters.
     */
    override suspend fun getHotProductsByTag(
        token: String,
        memNum: String,
        comNum: String,
        tag: String,
        empNum: String,
        deviceToken: String,
    ): PayEasyResponse<List<HotProductByTag>> =
        withContext(Dispatchers.IO) {
            // The data source receives empNum before tag, the reverse of this method's own order.
            // Because both are Strings, a swap here would compile without error.
            productNetworkDataSource.getHotProductsByTag(token, memNum, comNum, empNum, tag, deviceToken)
        }

    /**
     * This call has no empNum, unlike most of the other calls in this repository.
     */
    override suspend fun getHotProductTags(
        token: String,
        memNum: String,
        comNum: String,
        deviceToken: String,
    ): PayEasyResponse<List<HotProductTag>> =
        withContext(Dispatchers.IO) {
            productNetworkDataSource.getHotProductTags(token, memNum, comNum, deviceToken)
        }

    /**
     * The hot keywords are returned as plain Strings.
     */
    override suspend fun getProductHotKeywords(
        token: String,
        memNum: String,
        comNum: String,
        empNum: String,
        deviceToken: String,
    ): PayEasyResponse<List<String>> =
        withContext(Dispatchers.IO) {
            productNetworkDataSource.getProductHotKeywords(token, memNum, comNum, empNum, deviceToken)
        }

    override suspend fun getCategoryBlockProducts(
        token: String,
        memNum: String,
        comNum: String,
        empNum: String,
        deviceToken: String,
    ): PayEasyResponse<List<CategoryWithProduct>> =
        withContext(Dispatchers.IO) {
            productNetworkDataSource.getCategoryBlockProducts(token, memNum, comNum, empNum, deviceToken)
        }

    /**
     * keyword is the caller's partial input. The response is a list of suggested search strings.
     */
    override suspend fun getProductSearchKeywords(
        token: String,
        memNum: String,
        comNum: String,
        deviceToken: String,
        keyword: String,
    ): PayEasyResponse<List<String>> =
        withContext(Dispatchers.IO) {
            productNetworkDataSource.getProductSearchKeywords(token, memNum, comNum, deviceToken, keyword)
        }

    /**
     * withToken passes a token into the lambda, and the User supplies the other identity fields.
     * Callers of these four methods therefore never handle the token themselves.
     */
    override suspend fun getCountDownProducts(user: User): PayEasyResponse<CountDownProductsResult> =
        withToken { token ->
            productNetworkDataSource.getCountDownProducts(token, user.memNum, user.comNum, user.empNum, user.deviceToken)
        }

    /**
     * Apart from its data source method and result type, this is identical to
     * getCountDownProducts.
     */
    override suspend fun getLatestReleaseProducts(user: User): PayEasyResponse<LatestReleaseProductsResult> =
        withToken { token ->
            productNetworkDataSource.getLatestReleaseProducts(token, user.memNum, user.comNum, user.empNum, user.deviceToken)
        }

    /**
     * The fields are read from the User when the lambda runs, not when this method is entered.
     */
    override suspend fun getAllBuyProducts(user: User): PayEasyResponse<AllBuyProductsResult> =
        withToken { token ->
            productNetworkDataSource.getAllBuyProducts(token, user.memNum, user.comNum, user.empNum, user.deviceToken)
        }

    /**
     * This is not the same as getRecommendedProducts. That older method takes explicit strings
     * plus ppcNum and returns a list, while this one returns a RecommendProductsResult.
     */
    override suspend fun getRecommendProducts(user: User): PayEasyResponse<RecommendProductsResult> =
        withToken { token ->
            productNetworkDataSource.getRecommendProducts(token, user.memNum, user.comNum, user.empNum, user.deviceToken)
        }
}
