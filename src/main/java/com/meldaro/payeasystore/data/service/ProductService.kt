/*
 * Declares the product catalogue, coupon and search endpoints as a Retrofit interface, so there is
 * no hand-written implementation: ServiceModule turns it into a singleton proxy over the shared
 * Retrofit instance. Every method is a suspend POST that sends the caller's token in the
 * xclaimstoken header. The request object becomes the JSON body through that instance's Gson
 * converter. Each result comes back wrapped twice, first in the HTTP-level Response and then in
 * the server's ApiResponse envelope, so callers must unwrap both layers before reaching the typed
 * payload.
 */
package com.meldaro.payeasystore.data.service

import com.meldaro.payeasystore.data.datasource.ApiResponse
import com.meldaro.payeasystore.data.datasource.product.CategoryBlockWithProductRequest
import com.meldaro.payeasystore.data.datasource.product.CategoryBlockWithProductResponse
import com.meldaro.payeasystore.data.datasource.product.CouponInfoRequest
import com.meldaro.payeasystore.data.datasource.product.CouponInfoResponse
import com.meldaro.payeasystore.data.datasource.product.GetAllBuyProductsRequest
import com.meldaro.payeasystore.data.datasource.product.GetAllBuyProductsResponse
import com.meldaro.payeasystore.data.datasource.product.GetCountDownProductsRequest
import com.meldaro.payeasystore.data.datasource.product.GetCountDownProductsResponse
import com.meldaro.payeasystore.data.datasource.product.GetLatestReleaseProductsRequest
import com.meldaro.payeasystore.data.datasource.product.GetLatestReleaseProductsResponse
import com.meldaro.payeasystore.data.datasource.product.GetProductSearchKeywordsRequest
import com.meldaro.payeasystore.data.datasource.product.GetProductSearchKeywordsResponse
import com.meldaro.payeasystore.data.datasource.product.GetRecommendProductsRequest
import com.meldaro.payeasystore.data.datasource.product.GetRecommendProductsResponse
import com.meldaro.payeasystore.data.datasource.product.HotProductTagsRequest
import com.meldaro.payeasystore.data.datasource.product.HotProductTagsResponse
import com.meldaro.payeasystore.data.datasource.product.HotProductsByTagRequest
import com.meldaro.payeasystore.data.datasource.product.HotProductsByTagResponse
import com.meldaro.payeasystore.data.datasource.product.HotProductsRequest
import com.meldaro.payeasystore.data.datasource.product.HotProductsResponse
import com.meldaro.payeasystore.data.datasource.product.NewProductsRequest
import com.meldaro.payeasystore.data.datasource.product.NewProductsResponse
import com.meldaro.payeasystore.data.datasource.product.ProductHotKeywordsRequest
import com.meldaro.payeasystore.data.datasource.product.ProductHotKeywordsResponse
import com.meldaro.payeasystore.data.datasource.product.ProductsRequest
import com.meldaro.payeasystore.data.datasource.product.ProductsResponse
import com.meldaro.payeasystore.data.datasource.product.RecommendedProductListRequest
import com.meldaro.payeasystore.data.datasource.product.RecommendedProductListResponse
import com.meldaro.payeasystore.data.datasource.product.TimeLimitedProductsRequest
import com.meldaro.payeasystore.data.datasource.product.TimeLimitedProductsResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * The paths have no leading slash, so Retrofit resolves each one against the base URL's path
 * rather than the host root; a leading slash would drop that prefix. Paths under v2/, category/
 * and coupon/ sit beside the plain product/ ones under the same base, so each path must match the
 * server exactly. Because the return type is Response, an HTTP error status such as 401 or 500
 * does not throw: the call returns with isSuccessful false and a null body(). Only transport
 * failures, timeouts or conversion errors throw from the suspending call, so callers check the
 * status before reading the ApiResponse.
 */
interface ProductService {
    /**
     * 取得促銷商品列表
     */
    @POST("category/getPromoProductList")
    suspend fun getRecommendedProducts(
        @Header("xclaimstoken") token: String,
        @Body request: RecommendedProductListRequest
    ): Response<ApiResponse<RecommendedProductListResponse>>

    /**
     * 取得區塊內的商品資訊
     */
    @POST("product/getCategoryBlockProducts")
    suspend fun getCategoryBlockProducts(
        @Header("xclaimstoken") token: String,
        @Body request: CategoryBlockWithProductRequest
    ): Response<ApiResponse<CategoryBlockWithProductResponse>>

    /**
     * 取得熱買商品清單
     */
    @POST("v2/product/getAllBuyProducts")
    suspend fun getAllBuyProducts(
        @Header("xclaimstoken") token: String,
        @Body request: GetAllBuyProductsRequest
    ): Response<ApiResponse<GetAllBuyProductsResponse>>

    /**
     * 取得倒數商品列表
     */
    @POST("v2/product/getCountDownProducts")
    suspend fun getCountDownProducts(
        @Header("xclaimstoken") token: String,
        @Body request: GetCountDownProductsRequest
    ): Response<ApiResponse<GetCountDownProductsResponse>>

    /**
     * 取得優惠券內容
     */
    @POST("coupon/getCouponInfo")
    suspend fun getCouponInfo(
        @Header("xclaimstoken") token: String,
        @Body request: CouponInfoRequest
    ): Response<ApiResponse<CouponInfoResponse>>

    /**
     * 取得最新上市商品清單
     */
    @POST("v2/product/getLatestReleaseProducts")
    suspend fun getLatestReleaseProducts(
        @Header("xclaimstoken") token: String,
        @Body request: GetLatestReleaseProductsRequest
    ): Response<ApiResponse<GetLatestReleaseProductsResponse>>

    /**
     * 取得熱門商品標籤
     */
    @POST("product/getHotProductTags")
    suspend fun getHotProductTags(
        @Header("xclaimstoken") token: String,
        @Body request: HotProductTagsRequest
    ): Response<ApiResponse<HotProductTagsResponse>>

    /**
     * 取得熱賣商品列表
     */
    @POST("product/getHotListProducts")
    suspend fun getHotProducts(
        @Header("xclaimstoken") token: String,
        @Body request: HotProductsRequest
    ): Response<ApiResponse<HotProductsResponse>>

    /**
     * 依據標籤，取得旗下商品列表
     */
    @POST("product/getHotProductsByCondition")
    suspend fun getHotProductsByTag(
        @Header("xclaimstoken") token: String,
        @Body request: HotProductsByTagRequest
    ): Response<ApiResponse<HotProductsByTagResponse>>

    /**
     * 取得最新上架商品
     */
    @POST("product/getNewListProducts")
    suspend fun getNewProducts(
        @Header("xclaimstoken") token: String,
        @Body request: NewProductsRequest
    ): Response<ApiResponse<NewProductsResponse>>

    /**
     * 取得商品列表
     */
    @POST("category/getProductListPage")
    suspend fun getProducts(
        @Header("xclaimstoken") token: String,
        @Body request: ProductsRequest
    ): Response<ApiResponse<ProductsResponse>>

    /**
     * 取得商品熱搜關鍵字
     */
    @POST("product/getProductHotKeywords")
    suspend fun getProductHotKeywords(
        @Header("xclaimstoken") token: String,
        @Body request: ProductHotKeywordsRequest
    ): Response<ApiResponse<ProductHotKeywordsResponse>>

    /**
     * 取得推薦商品清單
     */
    @POST("v2/product/getRecommendProducts")
    suspend fun getRecommendProducts(
        @Header("xclaimstoken") token: String,
        @Body request: GetRecommendProductsRequest
    ): Response<ApiResponse<GetRecommendProductsResponse>>

    /**
     * 取得特賣商品列表
     */
    @POST("product/getLimitedListProducts")
    suspend fun getTimeLimitedProducts(
        @Header("xclaimstoken") token: String,
        @Body request: TimeLimitedProductsRequest
    ): Response<ApiResponse<TimeLimitedProductsResponse>>

    /**
     * 取得商品搜尋關鍵字
     */
    @POST("product/getProductSearchKeywords")
    suspend fun getProductSearchKeywords(
        @Header("xclaimstoken") token: String,
        @Body request: GetProductSearchKeywordsRequest
    ): Response<ApiResponse<GetProductSearchKeywordsResponse>>
}
