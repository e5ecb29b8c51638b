/*
 * Declares the suspend calls for fetching product lists, keyword suggestions, coupon data and
 * filtered product searches. Every call takes the session token, the device token and the member
 * and company numbers (most also the employee number) as plain Strings. Each returns its domain
 * entity inside a PayEasyResponse, so success and failure travel through that wrapper. Parameter
 * order is not uniform: getCouponInfo puts deviceToken second, getHotProductsByTag puts tag before
 * deviceToken, and getHotProductTags and getProductSearchKeywords omit empNum. Since every
 * argument is a String, a positional call in the wrong order still compiles; named arguments keep
 * each value in its slot.
 */
package com.meldaro.payeasystore.data.datasource.product

import com.meldaro.payeasystore.domain.entity.CategoryWithProduct
import com.meldaro.payeasystore.domain.entity.CouponInfo
import com.meldaro.payeasystore.domain.entity.HotProduct
import com.meldaro.payeasystore.domain.entity.HotProductByTag
import com.meldaro.payeasystore.domain.entity.HotProductTag
import com.meldaro.payeasystore.domain.entity.NewProduct
import com.meldaro.payeasystore.domain.entity.PayEasyResponse
import com.meldaro.payeasystore.domain.entity.ProductListInfo
import com.meldaro.payeasystore.domain.entity.ProductListPageResult
import com.meldaro.payeasystore.domain.entity.RecommendedProduct
import com.meldaro.payeasystore.domain.entity.TimeLimitedProduct
import com.meldaro.payeasystore.domain.entity.v2.AllBuyProductsResult
import com.meldaro.payeasystore.domain.entity.v2.CountDownProductsResult
import com.meldaro.payeasystore.domain.entity.v2.LatestReleaseProductsResult
import com.meldaro.payeasystore.domain.entity.v2.RecommendProductsResult

/**
 * getProductInfo and getProducts take the same filter set, but getProducts adds pageIndex and
 * pageSize, passed as Strings, and returns a ProductListPageResult instead of a ProductListInfo.
 * The list filters logisticsType, locations and promoType are non-null Lists, so callers pass an
 * empty list rather than null.
 */
interface ProductDataSource {

    /**
     * 獲取新品通路
     *
     * @param token
     * @param deviceToken
     *
     * @return 新品列表
     */
    suspend fun getNewProducts(
        token: String,
        memNum: String,
        comNum: String,
        empNum: String,
        deviceToken: String,
    ): PayEasyResponse<List<NewProduct>>

    /**
     * 獲取熱門商品
     *
     * @param token
     *
     * @param deviceToken
     * @param memNum
     * @param comNum
     *
     * @return 熱門商品列表
     */
    suspend fun getHotProducts(
        token: String,
        memNum: String,
        comNum: String,
        empNum: String,
        deviceToken: String,
    ): PayEasyResponse<List<HotProduct>>

    /**
     * Returns one AllBuyProductsResult object rather than a List, unlike getHotProducts and
     * getNewProducts, which take the same five identity arguments in the same order.
     */
    suspend fun getAllBuyProducts(
        token: String,
        memNum: String,
        comNum: String,
        empNum: String,
        deviceToken: String,
    ): PayEasyResponse<AllBuyProductsResult>

    /**
     * 获取限时限量商品列表
     */
    suspend fun getTimeLimitedProducts(
        token: String,
        memNum: String,
        comNum: String,
        empNum: String,
        deviceToken: String,
    ): PayEasyResponse<List<TimeLimitedProduct>>

    /**
     * 获取限时抢购商品列表
     */
    suspend fun getCountDownProducts(
        token: String,
        memNum: String,
        comNum: String,
        empNum: String,
        deviceToken: String,
    ): PayEasyResponse<CountDownProductsResult>

    /**
     * Takes exactly the arguments of getNewProducts but yields a LatestReleaseProductsResult;
     * nothing in this contract links the two results.
     */
    suspend fun getLatestReleaseProducts(
        token: String,
        memNum: String,
        comNum: String,
        empNum: String,
        deviceToken: String,
    ): PayEasyResponse<LatestReleaseProductsResult>

    /**
     * 獲取分類區塊商品
     *
     * @param token
     * @param memNum
     * @param comNum
     *
     * @param deviceToken
     *
     * @return 分類區塊商品數據列表
     */
    suspend fun getCategoryBlockProducts(
        token: String,
        memNum: String,
        comNum: String,
        empNum: String,
        deviceToken: String,
    ): PayEasyResponse<List<CategoryWithProduct>>

    /**
     * The only call with deviceToken in second position and mcaNum last; passing values in the
     * order the other methods use would swap deviceToken and memNum without a compile error.
     */
    suspend fun getCouponInfo(
        token: String,
        deviceToken: String,
        memNum: String,
        comNum: String,
        empNum: String,
        mcaNum: String,
    ): PayEasyResponse<CouponInfo>

    /**
     * Needs ppcNum after deviceToken and returns a List of RecommendedProduct;
     * getRecommendProducts below has a near-identical name but takes no ppcNum and returns a
     * RecommendProductsResult.
     */
    suspend fun getRecommendedProducts(
        token: String,
        memNum: String,
        comNum: String,
        empNum: String,
        deviceToken: String,
        ppcNum: String,
    ): PayEasyResponse<List<RecommendedProduct>>

    /**
     * 獲取時間標籤列表
     *
     * @param token
     * @param deviceToken
     * @param memNum
     * @param comNum
     *
     * @return 時間標籤列表
     */
    suspend fun getHotProductTags(
        token: String,
        memNum: String,
        comNum: String,
        deviceToken: String,
    ): PayEasyResponse<List<HotProductTag>>

    /**
     * 獲取熱門商品
     *
     * @param token
     * @param deviceToken
     * @param memNum
     * @param comNum
     *
     * @return 熱門商品列表
     */
    suspend fun getHotProductsByTag(
        token: String,
        memNum: String,
        comNum: String,
        empNum: String,
        tag: String,
        deviceToken: String,
    ): PayEasyResponse<List<HotProductByTag>>

    /**
     * 獲取商品資訊
     *
     * @param token 令牌
     * @param deviceToken 設備標識符
     * @param memNum 會員編號
     * @param comNum 公司編號
     * @param logisticsType 物流方式類型 非必填
     * @param priceMin 最低價格
     * @param priceMax 最高價格
     * @param searchName 搜索名稱
     * @param selectCategoryType 篩選類別類型
     * @param sortType 排序類型
     * @param useKeywordsType
     * @param promoType 是否可用促銷類型
     * @param isCouponApplicable 是否可用優惠券
     * @param searchCouponId
     *
     * @return 商品資訊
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
        searchCouponId: String,
    ): PayEasyResponse<ProductListInfo>

    /**
     * 獲取商品列表
     *
     * @param token 令牌
     * @param deviceToken 設備標識符
     * @param memNum 會員編號
     * @param comNum 公司編號
     * @param pageIndex
     * @param pageSize
     * @param logisticsType 物流方式類型 非必填
     * @param priceMin
     * @param priceMax
     * @param searchName
     * @param selectCategoryType
     * @param sortType
     * @param useKeywordsType
     * @param promoType
     * @param isCouponApplicable
     * @param searchCouponId
     *
     * @return 商品列表
     */
    suspend fun getProducts(
        token: String,
        memNum: String,
        comNum: String,
        empNum: String,

        selectCategoryType: String,
        pageIndex: String,
        pageSize: String,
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
    ): PayEasyResponse<ProductListPageResult>

    /**
     * 獲取商品搜尋關鍵字
     *
     * @param token 令牌
     * @param memNum 會員編號
     * @param comNum 公司編號
     * @param deviceToken 設備標識符
     * @param keyword 要查詢的關鍵字
     *
     * @return 關鍵字列表
     */
    suspend fun getProductSearchKeywords(
        token: String,
        memNum: String,
        comNum: String,
        deviceToken: String,
        keyword: String,
    ): PayEasyResponse<List<String>>

    /**
     * Unlike getProductSearchKeywords, it takes empNum and no keyword. The List<String> result
     * matches ProductHotKeywordsResponse.toStringList, which turns a missing keyword array into an
     * empty list.
     */
    suspend fun getProductHotKeywords(
        token: String,
        memNum: String,
        comNum: String,
        empNum: String,
        deviceToken: String,
    ): PayEasyResponse<List<String>>

    /**
     * Differs from getRecommendedProducts: it needs no ppcNum and returns a single
     * RecommendProductsResult instead of a List, so the two cannot stand in for each other.
     */
    suspend fun getRecommendProducts(
        token: String,
        memNum: String,
        comNum: String,
        empNum: String,
        deviceToken: String,
    ): PayEasyResponse<RecommendProductsResult>
}
