/*
 * Fetches product, coupon and keyword data over the network for the domain layer through the
 * ProductDataSource interface. Each method packs its nullable arguments into a request object
 * whose first positional argument is always the literal "2", and calls the matching ProductService
 * suspend function with the token as a separate argument. The call runs inside runCatching, so an
 * exception from the service becomes a failed Result instead of propagating. toPayEasyResponse
 * then turns that Result into a PayEasyResponse, given a mapper from the response type to the
 * domain type. Only the injected service is held, so the methods may be called in any order and
 * concurrently.
 */
package com.meldaro.payeasystore.data.datasource.product

import com.meldaro.payeasystore.data.datasource.toPayEasyResponse
import com.meldaro.payeasystore.data.service.ProductService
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
import javax.inject.Inject

/**
 * Constructed by the injector with a ProductService, which is the only state the class keeps.
 */
class ProductNetworkDataSource @Inject constructor(
    private val service: ProductService
) : ProductDataSource {

    /**
     * Nullable identifiers are passed to the request unchanged, with no null checks here. The
     * result is a list of RecommendedProduct, unlike getRecommendProducts, which returns a single
     * v2 RecommendProductsResult.
     */
    override suspend fun getRecommendedProducts(
        token: String,
        memNum: String,
        comNum: String,
        empNum: String,
        deviceToken: String,
        ppcNum: String
    ): PayEasyResponse<List<RecommendedProduct>> {
        // runCatching makes a thrown exception, such as a network or parsing failure from the
        // service, a failed Result. Callers therefore get every outcome as a PayEasyResponse and
        // never have to catch an exception from this method.
        return runCatching {
            // The token is a separate service argument and never part of the request object. Every
            // method in this class follows the same split.
            service.getRecommendedProducts(
                token,
                RecommendedProductListRequest(
                    "2",
                    memNum = memNum,
                    comNum = comNum,
                    empNum = empNum,
                    deviceToken = deviceToken,
                    ppcNum = ppcNum
                )
            )
        }.toPayEasyResponse(RecommendedProductListResponse::toRecommendedProductList)
    }

    /**
     * Paging, price bounds and the filter lists all stay strings or string lists and are forwarded
     * unchanged, so any number formatting or validation happens before this call. The result is
     * mapped with toProductListPageResult.
     */
    override suspend fun getProducts(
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
        searchCouponId: String
    ): PayEasyResponse<ProductListPageResult> {
        // All of the arguments except isCouponApplicable pass through by name. The Boolean is the
        // only value converted before the request is built.
        return runCatching {
            service.getProducts(
                token,
                ProductsRequest(
                    "2",
                    memNum = memNum,
                    comNum = comNum,
                    empNum = empNum,
                    selectCategoryType = selectCategoryType,
                    pageIndex = pageIndex,
                    pageSize = pageSize,
                    searchName = searchName,
                    sortType = sortType,
                    logisticsType = logisticsType,
                    priceMax = priceMax,
                    priceMin = priceMin,
                    deviceToken = deviceToken,
                    locations = locations,
                    useKeywordsType = useKeywordsType,
                    promoType = promoType,
                    useCouponType = if (isCouponApplicable) {
                        // true is sent as the code of APPLICABLE. The request therefore carries
                        // the enum's code rather than the Boolean.
                        ProductsRequest.CouponApplication.APPLICABLE.code
                    } else {
                        // false is sent as the code of INAPPLICABLE. This branch must stay in step
                        // with the one in getProductInfo, which sends the same field.
                        ProductsRequest.CouponApplication.INAPPLICABLE.code
                    },
                    searchCouponNum = searchCouponId
                )
            )
        }.toPayEasyResponse(ProductsResponse::toProductListPageResult)
    }

    /**
     * Calls the same service endpoint and request type as getProducts, but without paging
     * parameters, and maps the response with toProductListInfo instead. For example, a search with
     * searchName "shoes" always sends pageIndex "1" and pageSize "1", whatever page the caller is
     * showing.
     */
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
        // Any exception from the shared getProducts endpoint becomes a failed Result here, just as
        // it does in getProducts.
        return runCatching {
            // Reuses service.getProducts, so a change to that endpoint or to ProductsRequest
            // affects both this method and getProducts.
            service.getProducts(
                token,
                ProductsRequest(
                    "2",
                    memNum = memNum,
                    comNum = comNum,
                    empNum = empNum,
                    selectCategoryType = selectCategoryType,
                    pageIndex = "1",
                    pageSize = "1",
                    searchName = searchName,
                    sortType = sortType,
                    logisticsType = logisticsType,
                    priceMax = priceMax,
                    priceMin = priceMin,
                    deviceToken = deviceToken,
                    locations = locations,
                    useKeywordsType = useKeywordsType,
                    promoType = promoType,
                    useCouponType = if (isCouponApplicable) {
                        // Same Boolean-to-code mapping as in getProducts. Changing the codes in
                        // one method but not the other would make the two requests disagree for
                        // the same filter.
                        ProductsRequest.CouponApplication.APPLICABLE.code
                    } else {
                        // false maps to the INAPPLICABLE code, as in getProducts.
                        ProductsRequest.CouponApplication.INAPPLICABLE.code
                    },
                    searchCouponNum = searchCouponId
                )
            )
        }.toPayEasyResponse(ProductsResponse::toProductListInfo)
    }

    /**
     * deviceToken comes before memNum in this signature, unlike most of the other methods. The
     * request is built with named arguments, so the order of the parameters cannot mix up the
     * fields.
     */
    override suspend fun getCouponInfo(
        token: String,
        deviceToken: String,
        memNum: String,
        comNum: String,
        empNum: String,
        mcaNum: String
    ): PayEasyResponse<CouponInfo> {
        // Forwards mcaNum, which no other method in this class sends, and maps the response with
        // toCouponInfo.
        return runCatching {
            service.getCouponInfo(
                token,
                CouponInfoRequest(
                    "2",
                    deviceToken = deviceToken,
                    memNum = memNum,
                    comNum = comNum,
                    empNum = empNum,
                    mcaNum = mcaNum
                )
            )
        }.toPayEasyResponse(CouponInfoResponse::toCouponInfo)
    }

    /**
     * Sends only the common identifier set and maps the response to a list of HotProduct.
     */
    override suspend fun getHotProducts(
        token: String,
        memNum: String,
        comNum: String,
        empNum: String,
        deviceToken: String
    ): PayEasyResponse<List<HotProduct>> {
        // The request takes no filters, so the result depends only on the identifiers and
        // deviceToken.
        return runCatching {
            service.getHotProducts(
                token,
                HotProductsRequest(
                    "2",
                    memNum = memNum,
                    comNum = comNum,
                    empNum = empNum,
                    deviceToken = deviceToken
                )
            )
        }.toPayEasyResponse(HotProductsResponse::toHotProductList)
    }

    /**
     * Same shape as getHotProducts, but uses the time-limited endpoint and maps to a list of
     * TimeLimitedProduct.
     */
    override suspend fun getTimeLimitedProducts(
        token: String,
        memNum: String,
        comNum: String,
        empNum: String,
        deviceToken: String
    ): PayEasyResponse<List<TimeLimitedProduct>> {
        // Any failure from the service comes back as a failed Result and is never thrown.
        return runCatching {
            service.getTimeLimitedProducts(
                token,
                TimeLimitedProductsRequest(
                    "2",
                    memNum = memNum,
                    comNum = comNum,
                    empNum = empNum,
                    deviceToken = deviceToken
                )
            )
        }.toPayEasyResponse(TimeLimitedProductsResponse::toTimeLimitedProductList)
    }

    /**
     * Same shape as getHotProducts, but uses the new-products endpoint and maps to a list of
     * NewProduct.
     */
    override suspend fun getNewProducts(
        token: String,
        memNum: String,
        comNum: String,
        empNum: String,
        deviceToken: String
    ): PayEasyResponse<List<NewProduct>> {
        // Any failure from the service comes back as a failed Result and is never thrown.
        return runCatching {
            service.getNewProducts(
                token,
                NewProductsRequest(
                    "2",
                    memNum = memNum,
                    comNum = comNum,
                    empNum = empNum,
                    deviceToken = deviceToken
                )
            )
        }.toPayEasyResponse(NewProductsResponse::toNewProductList)
    }

    /**
     * Adds tag to the common identifiers. A null tag is forwarded unchanged.
     */
    override suspend fun getHotProductsByTag(
        token: String,
        memNum: String,
        comNum: String,
        empNum: String,
        tag: String,
        deviceToken: String
    ): PayEasyResponse<List<HotProductByTag>> {
        // The response is mapped to a list of HotProductByTag with toHotProductByTagList.
        return runCatching {
            service.getHotProductsByTag(
                token,
                HotProductsByTagRequest(
                    "2",
                    memNum = memNum,
                    comNum = comNum,
                    empNum = empNum,
                    aptTagKey = tag,
                    deviceToken = deviceToken
                )
            )
        }.toPayEasyResponse(HotProductsByTagResponse::toHotProductByTagList)
    }

    /**
     * Unlike most of the other methods, this request carries no empNum.
     */
    override suspend fun getHotProductTags(
        token: String,
        memNum: String,
        comNum: String,
        deviceToken: String
    ): PayEasyResponse<List<HotProductTag>> {
        // Maps the response to a list of HotProductTag.
        return runCatching {
            service.getHotProductTags(
                token,
                HotProductTagsRequest(
                    "2",
                    memNum = memNum,
                    comNum = comNum,
                    deviceToken = deviceToken
                )
            )
        }.toPayEasyResponse(HotProductTagsResponse::toHotProductTagList)
    }

    /**
     * Returns plain strings, mapped by toStringList, instead of product entities.
     */
    override suspend fun getProductHotKeywords(
        token: String,
        memNum: String,
        comNum: String,
        empNum: String,
        deviceToken: String
    ): PayEasyResponse<List<String>> {
        // deviceToken is given first in this request, but the arguments are named, so their order
        // does not matter.
        return runCatching {
            service.getProductHotKeywords(
                token,
                ProductHotKeywordsRequest(
                    "2",
                    deviceToken = deviceToken,
                    memNum = memNum,
                    comNum = comNum,
                    empNum = empNum
                )
            )
        }.toPayEasyResponse(ProductHotKeywordsResponse::toStringList)
    }

    /**
     * Maps the response to a list of CategoryWithProduct.
     */
    override suspend fun getCategoryBlockProducts(
        token: String,
        memNum: String,
        comNum: String,
        empNum: String,
        deviceToken: String
    ): PayEasyResponse<List<CategoryWithProduct>> {
        // Any failure from the service comes back as a failed Result and is never thrown.
        return runCatching {
            service.getCategoryBlockProducts(
                token,
                CategoryBlockWithProductRequest(
                    "2",
                    memNum = memNum,
                    comNum = comNum,
                    empNum = empNum,
                    deviceToken = deviceToken
                )
            )
        }.toPayEasyResponse(CategoryBlockWithProductResponse::toCategoryWithProductList)
    }

    /**
     * Sends the caller's keyword with no empNum and maps the response to a list of strings with
     * toSuggestList. A null keyword is forwarded unchanged.
     */
    override suspend fun getProductSearchKeywords(
        token: String,
        memNum: String,
        comNum: String,
        deviceToken: String,
        keyword: String
    ): PayEasyResponse<List<String>> {
        // Any failure from the service comes back as a failed Result and is never thrown.
        return runCatching {
            service.getProductSearchKeywords(
                token,
                GetProductSearchKeywordsRequest(
                    "2",
                    memNum = memNum,
                    comNum = comNum,
                    deviceToken = deviceToken,
                    keyword = keyword
                )
            )
        }.toPayEasyResponse(GetProductSearchKeywordsResponse::toSuggestList)
    }

    /**
     * Returns a single v2 CountDownProductsResult object, not a list.
     */
    override suspend fun getCountDownProducts(
        token: String,
        memNum: String,
        comNum: String,
        empNum: String,
        deviceToken: String
    ): PayEasyResponse<CountDownProductsResult> {
        // Any failure from the service comes back as a failed Result and is never thrown.
        return runCatching {
            service.getCountDownProducts(
                token,
                GetCountDownProductsRequest(
                    "2",
                    memNum = memNum,
                    comNum = comNum,
                    empNum = empNum,
                    deviceToken = deviceToken
                )
            )
        }.toPayEasyResponse(GetCountDownProductsResponse::toCountDownProductsResult)
    }

    /**
     * Returns a single v2 LatestReleaseProductsResult object built by its response mapper.
     */
    override suspend fun getLatestReleaseProducts(
        token: String,
        memNum: String,
        comNum: String,
        empNum: String,
        deviceToken: String
    ): PayEasyResponse<LatestReleaseProductsResult> {
        // Any failure from the service comes back as a failed Result and is never thrown.
        return runCatching {
            service.getLatestReleaseProducts(
                token,
                GetLatestReleaseProductsRequest(
                    "2",
                    memNum = memNum,
                    comNum = comNum,
                    empNum = empNum,
                    deviceToken = deviceToken
                )
            )
        }.toPayEasyResponse(GetLatestReleaseProductsResponse::toLatestReleaseProductsResult)
    }

    /**
     * Returns a single v2 AllBuyProductsResult object built by its response mapper.
     */
    override suspend fun getAllBuyProducts(
        token: String,
        memNum: String,
        comNum: String,
        empNum: String,
        deviceToken: String
    ): PayEasyResponse<AllBuyProductsResult> {
        // Any failure from the service comes back as a failed Result and is never thrown.
        return runCatching {
            service.getAllBuyProducts(
                token,
                GetAllBuyProductsRequest(
                    "2",
                    memNum = memNum,
                    comNum = comNum,
                    empNum = empNum,
                    deviceToken = deviceToken
                )
            )
        }.toPayEasyResponse(GetAllBuyProductsResponse::toAllBuyProductsResult)
    }

    /**
     * Calls a different service method from getRecommendedProducts and returns a single v2
     * RecommendProductsResult object, not a list of RecommendedProduct.
     */
    override suspend fun getRecommendProducts(
        token: String,
        memNum: String,
        comNum: String,
        empNum: String,
        deviceToken: String
    ): PayEasyResponse<RecommendProductsResult> {
        // Any failure from the service comes back as a failed Result and is never thrown.
        return runCatching {
            service.getRecommendProducts(
                token,
                GetRecommendProductsRequest(
                    "2",
                    memNum = memNum,
                    comNum = comNum,
                    empNum = empNum,
                    deviceToken = deviceToken
                )
            )
        }.toPayEasyResponse(GetRecommendProductsResponse::toRecommendProductsResult)
    }
}
