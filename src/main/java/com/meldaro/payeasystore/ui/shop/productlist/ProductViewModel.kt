/*
 * Loads shop product data for one screen, publishing the results through LiveData fields that the
 * UI observes. Every request first fetches an access token through getToken; if that fails, the
 * request is dropped and only the shared toastMessage is set. Recommended products, list info and
 * coupon info each run in their own viewModelScope coroutine, while the product list is returned
 * as a cached Paging flow. Each page result from that flow may trigger recordUserSearchResult,
 * which sends the search outcome for the keyword at most once per ViewModel. Call setKeywordNum
 * before pages load, or nothing is recorded.
 */
package com.meldaro.payeasystore.ui.shop.productlist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.meldaro.payeasystore.R
import com.meldaro.payeasystore.domain.entity.CouponInfo
import com.meldaro.payeasystore.domain.entity.PayEasyResponse
import com.meldaro.payeasystore.domain.entity.Product
import com.meldaro.payeasystore.domain.entity.ProductListInfo
import com.meldaro.payeasystore.domain.entity.RecommendedProduct
import com.meldaro.payeasystore.domain.repository.AccessTokenRepository
import com.meldaro.payeasystore.domain.repository.MemberRepository
import com.meldaro.payeasystore.domain.repository.ProductRepository
import com.meldaro.payeasystore.util.NonFatalLogger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

class ProductViewModel @Inject constructor(
    private val productRepository: ProductRepository,
    internal val memberRepository: MemberRepository,
    private val accessTokenRepository: AccessTokenRepository
) : ViewModel() {

    /**
     * Stays empty until setKeywordNum is called, and while it is empty recordUserSearchResult
     * skips the send.
     */
    private var keywordNum = ""

    /**
     * The paging callback reads this field when a page result arrives, not when the flow is
     * created, so a late call still counts if it comes before a non-empty result.
     */
    fun setKeywordNum(keywordNum: String) {
        this.keywordNum = keywordNum
    }

    /**
     * Holds a string resource id rather than text; all requests share it, so a later failure
     * replaces an earlier message. The screen sets it back to null once it has shown it.
     */
    val toastMessage = MutableLiveData<Int?>()

    /**
     * Once true, no further search result is sent; nothing in this class resets it, though its
     * internal visibility lets module code do so.
     */
    internal var isRecordUserSearchResultSend = false

    val recommendedProducts = MutableLiveData<List<RecommendedProduct>>()

    fun getRecommendedProducts(
        memNum: String, comNum: String, empNum: String,
        deviceToken: String, ppcNum: String
    ) {
        viewModelScope.launch {
            // A null token ends the coroutine with recommendedProducts unchanged, so observers get
            // no new value.
            val token = getToken() ?: return@launch
            when (val response = productRepository.getRecommendedProducts(
                token, memNum, comNum,
                empNum, deviceToken, ppcNum
            )) {
                is PayEasyResponse.Success -> {
                    // A successful response with null data still publishes a list, so observers
                    // never see null here.
                    recommendedProducts.value = response.data ?: emptyList()
                }
                is PayEasyResponse.Fail -> {
                    // Clearing the list on failure keeps an earlier result from staying on screen.
                    recommendedProducts.value = emptyList()
                    toastMessage.value = R.string.fail_on_getting_recommended_product
                    NonFatalLogger.log(
                        TAG + ".getRecommendedProducts() fail",
                        mapOf(
                            "memNum" to memNum,
                            "comNum" to comNum,
                            "empNum" to empNum,
                            "ppcNum" to ppcNum,
                            "ErrorCode" to (response.errorCode ?: ""),
                            "ErrorMessage" to (response.errorMessage ?: ""),
                            "Exception" to "${response.exception}"
                        )
                    )
                }
            }
        }
    }

    /**
     * Suspends because the token is fetched first; without a token it returns an empty flow that
     * completes at once with no pages.
     */
    suspend fun getProductsPagingDataFlow(
        memNum: String, comNum: String, empNum: String,
        selectCategoryType: String, searchName: String, sortType: String,
        logisticsType: List<String>, priceMax: String, priceMin: String, deviceToken: String,
        locations: List<String>, useKeywordsType: String, promoType: List<String>,
        isCouponApplicable: Boolean,
        searchCouponId: String
    ): Flow<PagingData<Product>> {
        val token = getToken() ?: return emptyFlow()
        return productRepository.getProducts(
            token, memNum, comNum,
            empNum, selectCategoryType, searchName, sortType,
            logisticsType, priceMax, priceMin, deviceToken,
            locations, useKeywordsType, promoType,
            isCouponApplicable,
            searchCouponId
        ) { productListPageResult ->
            productListPageResult?.let {
                // The lambda receives each page result, which may be null; only non-null results
                // are passed on, with the keyword read from the field at that moment.
                recordUserSearchResult(keywordNum, it.resultCount, it.resultDetail)
            }
        }.cachedIn(viewModelScope)
    }

    val productListInfo = MutableLiveData<ProductListInfo>()

    fun getProductInfo(
        memNum: String, comNum: String, empNum: String,
        selectCategoryType: String, searchName: String, sortType: String,
        logisticsType: List<String>, priceMax: String, priceMin: String, deviceToken: String,
        locations: List<String>, useKeywordsType: String, promoType: List<String>,
        isCouponApplicable: Boolean,
        searchCouponId: String
    ) {
        viewModelScope.launch {
            val token = getToken() ?: return@launch
            when (val response = productRepository.getProductInfo(
                token, memNum, comNum,
                empNum, selectCategoryType, searchName, sortType,
                logisticsType, priceMax, priceMin, deviceToken,
                locations, useKeywordsType, promoType,
                isCouponApplicable,
                searchCouponId
            )) {
                is PayEasyResponse.Success -> {
                    // Null data on success leaves the previous productListInfo in place instead of
                    // clearing it.
                    if (response.data != null) {
                        productListInfo.value = response.data
                    }
                }
                is PayEasyResponse.Fail -> {
                    toastMessage.value = R.string.fail_on_getting_product_category
                    NonFatalLogger.log(
                        TAG + ".getProductInfo() fail",
                        mapOf(
                            "memNum" to memNum,
                            "comNum" to comNum,
                            "empNum" to empNum,
                            "selectCategoryType" to selectCategoryType,
                            "ErrorCode" to (response.errorCode ?: ""),
                            "ErrorMessage" to (response.errorMessage ?: ""),
                            "Exception" to "${response.exception}"
                        )
                    )
                }
            }
        }
    }

    /**
     * Nullable so a failure can clear it; a success carrying null data also publishes null.
     */
    val couponInfo = MutableLiveData<CouponInfo?>()

    fun getCouponInfo(deviceToken: String, memNum: String, comNum: String, empNum: String, mcaNum: String) {
        viewModelScope.launch {
            val token = getToken() ?: return@launch
            when (val response = productRepository.getCouponInfo(token, deviceToken, memNum, comNum, empNum, mcaNum)) {
                is PayEasyResponse.Success -> {
                    couponInfo.value = response.data
                }
                is PayEasyResponse.Fail -> {
                    couponInfo.value = null
                    toastMessage.value = R.string.fail_on_getting_coupon_info
                }
            }
        }
    }

    private suspend fun getToken(): String? {
        // A Success with null data also yields null, but unlike Fail it shows no toast and logs
        // nothing.
        return when (val result = accessTokenRepository.getToken()) {
            is PayEasyResponse.Success -> result.data?.token
            is PayEasyResponse.Fail -> {
                NonFatalLogger.logWithUserInfo(result.toString())
                toastMessage.value = R.string.error_on_getting_access_token
                null
            }
        }
    }

    private fun recordUserSearchResult(keywordNum: String, resultCount: String, resultDetail: String) {
        viewModelScope.launch {
            // If any value is empty or a send already happened, the call only writes a debug log;
            // the flag is left unset, so a later page result with full values can still be sent.
            if (keywordNum.isEmpty() ||
                resultCount.isEmpty() ||
                resultDetail.isEmpty() ||
                isRecordUserSearchResultSend
            ) {

                NonFatalLogger.dLog(
                    TAG,
                    "keywordNum = $keywordNum, resultCount = $resultCount, resultDetail = $resultDetail, " +
                        "isRecordUserSearchResultSend = $isRecordUserSearchResultSend"
                )
                return@launch
            }
            // The flag is set before the network call, so results arriving while it runs are
            // skipped; a failed send is logged but never retried.
            isRecordUserSearchResultSend = true

            when (val response = memberRepository.recordUserSearchResult(keywordNum, resultCount, resultDetail)) {
                is PayEasyResponse.Success -> {
                    NonFatalLogger.dLog(TAG, "UserSearchResult successfully : keywordNum = ${response.data?.keywordNum}")
                }
                is PayEasyResponse.Fail -> {
                    NonFatalLogger.log(
                        TAG + ".recordUserSearchResult() fail",
                        mapOf(
                            "keywordNum" to keywordNum,
                            "ErrorCode" to (response.errorCode ?: ""),
                            "ErrorMessage" to (response.errorMessage ?: ""),
                            "Exception" to "${response.exception}"
                        )
                    )
                }
            }
        }
    }

    /**
     * TAG prefixes every log entry from this class so they can be filtered together.
     */
    companion object {
        private const val TAG = "ProductViewModel"
    }
}
