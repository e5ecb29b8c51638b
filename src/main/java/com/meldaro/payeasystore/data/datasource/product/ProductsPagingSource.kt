/*
 * Loads product search results page by page for Paging 3 by passing a fixed set of filters, plus
 * the current page number and load size, to ProductDataSource.getProducts. A Success becomes a
 * page whose keys advance in PAGE_SIZE steps, and a Fail becomes a load error. The first
 * successful response is also passed whole to resultCallBack, once per instance.
 */
package com.meldaro.payeasystore.data.datasource.product

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.meldaro.payeasystore.domain.entity.PayEasyResponse
import com.meldaro.payeasystore.domain.entity.Product
import com.meldaro.payeasystore.domain.entity.ProductListPageResult

/**
 * Every filter is a val, so changing any search value means creating a new source.
 */
class ProductsPagingSource(
    private val token: String,
    private val memNum: String,
    private val comNum: String,
    private val empNum: String,
    private val selectCategoryType: String,
    private val searchName: String,
    private val sortType: String,
    private val logisticsType: List<String>,
    private val priceMax: String,
    private val priceMin: String,
    private val deviceToken: String,
    private val locations: List<String>,
    private val useKeywordsType: String,
    private val promoType: List<String>,
    private val isCouponApplicable: Boolean, // false => 不適用, true => 適用
    private val searchCouponId: String,

    private val productNetworkDataSource: ProductDataSource,
    private val resultCallBack:(data: ProductListPageResult) -> Unit
) : PagingSource<Int, Product>() {

    companion object {
        // API page parameters start with 1
        private const val DEFAULT_PAGE = 1
        /**
         * Because it is a multiple of PAGE_SIZE, the integer division in load's key arithmetic
         * loses nothing.
         */
        const val INITIAL_PAGE_SIZE = 30
        const val PAGE_SIZE = 10
    }

    /**
     * Set on the first Success and never reset, so later pages never call resultCallBack.
     */
    private var isFirstLoading = false

    /**
     * A null key marks the initial load, which starts at DEFAULT_PAGE. The requested load size is
     * sent as the API page size.
     */
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Product> {
        // 第一次加載時使用 DEFAULT_PAGE, 後續加載使用 nextKey
        val page = params.key ?: DEFAULT_PAGE

        val response = productNetworkDataSource.getProducts(
            token,
            memNum,
            comNum,
            empNum,
            selectCategoryType,
            page.toString(),
            params.loadSize.toString(),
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

        when (response) {
            is PayEasyResponse.Success -> {
                if(!isFirstLoading){
                    // Report the first page result to the caller only once
                    isFirstLoading = true
                    response.data?.let { resultCallBack(it) }
                }
                val data = response.data?.productList

                // Example: a first load of 30 at page 1 gives nextKey 1 + 30/10 = 4, and the next
                // load of 10 at page 4 covers items 31 to 40 and gives 5. An empty or null list
                // ends paging, and prevKey is null only at page 1.
                return LoadResult.Page(
                    data = data ?: emptyList(),
                    prevKey = if (page == DEFAULT_PAGE) null else page - 1,
                    nextKey = if (!data.isNullOrEmpty()) page + (params.loadSize / PAGE_SIZE) else null,
                )
            }
            is PayEasyResponse.Fail -> {
                // The failure's string form becomes the error message.
                return LoadResult.Error(Exception(response.toString()))
            }
        }
    }

    override fun getRefreshKey(state: PagingState<Int, Product>): Int? {
        // A refresh load uses INITIAL_PAGE_SIZE with the key as the API page, and only
        // DEFAULT_PAGE lines up with the PAGE_SIZE keys, so a refresh restarts from the first
        // page. With no anchor page, null is returned and the initial page is used.
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            anchorPage?.let { DEFAULT_PAGE }
        }
    }

}
