/*
 * Stands in for ProductRepository. The older calls that take token and member strings return a
 * default Fail, while the v2 calls that take a User return Success with each result's fakeData.
 * getProducts is the one paged source: it returns a cold Flow that, when collected, emits a single
 * PagingData of ten fake products and then completes. No argument influences any result, and no
 * state is shared between calls.
 */
package com.meldaro.payeasystore.data.repository.fake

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
import com.meldaro.payeasystore.domain.repository.ProductRepository
import com.meldaro.payeasystore.util.userinfo.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FakeProductRepositoryImpl : ProductRepository {
    override suspend fun getRecommendedProducts(
        token: String,
        memNum: String,
        comNum: String,
        empNum: String,
        deviceToken: String,
        ppcNum: String
    ): PayEasyResponse<List<RecommendedProduct>> {
        // getRecommendedProducts fails here, while the separate getRecommendProducts near the end
        // succeeds with RecommendProductsResult.getFakeData(); the two are distinct interface methods.
        return PayEasyResponse.Fail()
    }

    /**
     * The filters, sort, price range and search fields are all ignored, and resultCallBack is
     * never called, so listeners waiting for a ProductListPageResult get nothing.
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
        resultCallBack: (ProductListPageResult) -> Unit
    ): Flow<PagingData<Product>> {
        // Nothing runs when getProducts returns. The list is built only inside collect, and each
        // new collector gets its own freshly built list.
        return object : Flow<PagingData<Product>> {
            override suspend fun collect(collector: FlowCollector<PagingData<Product>>) {
                // Indices 0 through 9 (until excludes 10) are passed to Product.getFakeData,
                // giving exactly ten items in that order.
                val list = (0 until 10).map {
                    Product.getFakeData(it)
                }
                // PagingData.from wraps a fixed list, so the paging layer sees one static page
                // with nothing further to load, and the flow completes after this single emission.
                collector.emit(PagingData.from(list))
            }
        }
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
        searchCouponId: String
    ): PayEasyResponse<ProductListInfo> {
        // getProductInfo takes the same filter set as getProducts but fails, so a list can show
        // ten fake items while its summary info reports Fail.
        return PayEasyResponse.Fail()
    }

    override suspend fun getCouponInfo(
        token: String,
        deviceToken: String,
        memNum: String,
        comNum: String,
        empNum: String,
        mcaNum: String
    ): PayEasyResponse<CouponInfo> {
        // Coupon info fails for any mcaNum.
        return PayEasyResponse.Fail()
    }

    override suspend fun getHotProducts(
        token: String,
        memNum: String,
        comNum: String,
        empNum: String,
        deviceToken: String
    ): PayEasyResponse<List<HotProduct>> {
        return PayEasyResponse.Fail()
    }

    override suspend fun getTimeLimitedProducts(
        token: String,
        memNum: String,
        comNum: String,
        empNum: String,
        deviceToken: String
    ): PayEasyResponse<List<TimeLimitedProduct>> {
        return PayEasyResponse.Fail()
    }

    override suspend fun getNewProducts(
        token: String,
        memNum: String,
        comNum: String,
        empNum: String,
        deviceToken: String
    ): PayEasyResponse<List<NewProduct>> {
        return PayEasyResponse.Fail()
    }

    override suspend fun getHotProductsByTag(
        token: String,
        memNum: String,
        comNum: String,
        tag: String,
        empNum: String,
        deviceToken: String
    ): PayEasyResponse<List<HotProductByTag>> {
        // Tag-based lookups fail for every tag, and getHotProductTags below fails too, so no tag
        // list is ever available.
        return PayEasyResponse.Fail()
    }

    override suspend fun getHotProductTags(
        token: String,
        memNum: String,
        comNum: String,
        deviceToken: String,
    ): PayEasyResponse<List<HotProductTag>> {
        return PayEasyResponse.Fail()
    }

    override suspend fun getProductHotKeywords(
        token: String,
        memNum: String,
        comNum: String,
        empNum: String,
        deviceToken: String
    ): PayEasyResponse<List<String>> {
        return PayEasyResponse.Fail()
    }

    override suspend fun getCategoryBlockProducts(
        token: String,
        memNum: String,
        comNum: String,
        empNum: String,
        deviceToken: String
    ): PayEasyResponse<List<CategoryWithProduct>> {
        return PayEasyResponse.Fail()
    }

    override suspend fun getProductSearchKeywords(
        token: String,
        memNum: String,
        comNum: String,
        deviceToken: String,
        keyword: String,
    ): PayEasyResponse<List<String>> {
        // Search keyword suggestions fail for any keyword, including an empty one.
        return PayEasyResponse.Fail()
    }

    override suspend fun getCountDownProducts(user: User): PayEasyResponse<CountDownProductsResult> {
        // From here on, the User-based v2 calls always succeed, each wrapping its result's
        // fakeData, regardless of the user.
        return PayEasyResponse.Success(CountDownProductsResult.getFakeData())
    }

    override suspend fun getLatestReleaseProducts(user: User): PayEasyResponse<LatestReleaseProductsResult> {
        return PayEasyResponse.Success(LatestReleaseProductsResult.getFakeData())
    }

    override suspend fun getAllBuyProducts(user: User): PayEasyResponse<AllBuyProductsResult> {
        return PayEasyResponse.Success(AllBuyProductsResult.getFakeData())
    }

    override suspend fun getRecommendProducts(user: User): PayEasyResponse<RecommendProductsResult> {
        return PayEasyResponse.Success(RecommendProductsResult.getFakeData())
    }
}
