/*
 * Feeds the favorite-stores list to Paging 3 by fetching numbered pages from FavoriteDataSource.
 * Keys are page numbers that start at 1. The request size is params.loadSize for page 1 and
 * PAGE_SIZE for any other page, and keys advance in
 * steps of PAGE_SIZE, so a larger first load skips the pages it already covered. A Fail response
 * becomes LoadResult.Error, and getRefreshKey rebuilds a page number from the page nearest the
 * anchor.
 */
package com.meldaro.payeasystore.data.datasource.favorite

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.meldaro.payeasystore.domain.entity.FavoriteStore
import com.meldaro.payeasystore.domain.entity.PayEasyResponse

class FavoriteStoresPagingSource(
    private val token: String,
    private val memNum: String,
    private val deviceLng: String,
    private val deviceLat: String,
    private val deviceToken: String,
    private val isLocationAvailable: Boolean,
    private val favoriteNetworkDataSource: FavoriteDataSource
) : PagingSource<Int, FavoriteStore>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, FavoriteStore> {
        // The first load, and a refresh with no key, has a null key, so it starts at page 1.
        val currentPage = params.key ?: DEFAULT_PAGE
        // Keys count PAGE_SIZE pages, so only page 1 may be fetched with a larger size.
        val pageSize = if (currentPage == DEFAULT_PAGE) params.loadSize else PAGE_SIZE

        val response = favoriteNetworkDataSource.getFavoriteStores(
            token,
            memNum,
            deviceToken,
            deviceLng,
            deviceLat,
            currentPage.toString(),
            pageSize.toString(),
            isLocationAvailable
        )

        return when (response) {
            is PayEasyResponse.Success -> {
                // Null data is treated as an empty page. An empty page sets nextKey to null and
                // stops further appends.
                val pageData = response.data ?: emptyList()
                // Page 1 gets a null prevKey, so the list never loads anything before the first
                // page.
                LoadResult.Page(
                    data = pageData,
                    prevKey = if (currentPage == DEFAULT_PAGE) null else (currentPage - 1),
                    // A larger load spans several PAGE_SIZE pages, so skip ahead accordingly
                    nextKey = if (pageData.isNotEmpty()) {
                        // Example: the first load asks for 30 with PAGE_SIZE 10, so the next key
                        // is 1 + 3 = 4. Load sizes need to be multiples of PAGE_SIZE, or the
                        // division truncates and the pages overlap.
                        currentPage + (pageSize / PAGE_SIZE)
                    } else {
                        null
                    }
                )
            }

            is PayEasyResponse.Fail -> {
                // The error message is only the response's toString. No status code or cause is
                // attached.
                LoadResult.Error(Exception(response.toString()))
            }
        }
    }

    override fun getRefreshKey(state: PagingState<Int, FavoriteStore>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // The key comes from the anchor page's prevKey plus one, and nextKey minus one is used
            // only when prevKey is null. Example: prevKey 4 gives 5.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    companion object {
        private const val DEFAULT_PAGE = 1

        /**
         * 30 is exactly three PAGE_SIZE pages, which keeps the nextKey step a whole number.
         */
        const val INITIAL_PAGE_SIZE = 30
        const val PAGE_SIZE = 10
    }
}
