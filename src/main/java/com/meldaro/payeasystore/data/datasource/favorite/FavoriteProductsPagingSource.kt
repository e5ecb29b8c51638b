/*
 * Pages a member's favorite products from FavoriteDataSource for the Paging library, using 1-based
 * page numbers as keys. Each load sends the constructor's fixed session values along with the page
 * index and load size as strings. A Success becomes a page, and a Fail becomes an error.
 */
package com.meldaro.payeasystore.data.datasource.favorite

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.meldaro.payeasystore.domain.entity.FavoriteProduct
import com.meldaro.payeasystore.domain.entity.PayEasyResponse

class FavoriteProductsPagingSource(
    private val token: String,
    private val memNum: String,
    private val comNum: String,
    private val deviceToken: String,
    private val guid: String,
    private val favoriteNetworkDataSource: FavoriteDataSource
    ) : PagingSource<Int, FavoriteProduct>() {

    /**
     * This recovers the anchor page's own number from its neighbours: prevKey plus one, or else
     * the first page when there is no prevKey. For example, prevKey 2 gives 3.
     */
    override fun getRefreshKey(state: PagingState<Int, FavoriteProduct>): Int? {
        return state.anchorPosition?.let { position ->
            state.closestPageToPosition(position)?.let { page ->
                page.prevKey?.plus(1) ?: DEFAULT_PAGE
            }
        }
    }
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, FavoriteProduct> {
        // A null key marks the first load, which starts at page 1 and so gets no prevKey.
        val position = params.key ?: DEFAULT_PAGE
        // Keys count PAGE_SIZE pages, so only page 1 may be fetched with a larger size.
        val pageSize = if (position == DEFAULT_PAGE) params.loadSize else PAGE_SIZE
        return when (val response = favoriteNetworkDataSource.getFavoriteProducts(
                token = token,
                memNum = memNum,
                comNum = comNum,
                deviceToken = deviceToken,
                pageIndex = position.toString(),
                pageSize = pageSize.toString(),
                guid = guid
            )
        ) {
            is PayEasyResponse.Success ->
                LoadResult.Page(
                    data = response.data.orEmpty(),
                    prevKey = if (position == DEFAULT_PAGE) null else position - 1,
                    // A larger load (e.g. the initial one) covers several PAGE_SIZE pages
                    nextKey = if (response.data.isNullOrEmpty()) null else position + (pageSize / PAGE_SIZE)
                )
            is PayEasyResponse.Fail -> LoadResult.Error(Exception(response.toString()))
        }
    }

    companion object {
        private const val DEFAULT_PAGE = 1
        const val INITIAL_PAGE_SIZE = 30
        /**
         * If a load of 30 starts at page 1, nextKey is 1 + 30/10 = 4. An empty or null list ends
         * paging.
         */
        const val PAGE_SIZE = 10
    }
}
