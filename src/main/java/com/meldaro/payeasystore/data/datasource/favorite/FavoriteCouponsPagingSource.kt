/*
 * Feeds a Paging 3 pager with a member's favorite coupons. Each page key becomes a
 * getFavoriteCoupons call that uses the fixed token, member and device values. load turns a
 * success into a page and a failure into LoadResult.Error. getRefreshKey picks the page to restart
 * from after invalidation.
 */
package com.meldaro.payeasystore.data.datasource.favorite

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.meldaro.payeasystore.domain.entity.FavoriteCoupon
import com.meldaro.payeasystore.domain.entity.PayEasyResponse

class FavoriteCouponsPagingSource(
    private val token: String,
    private val memNum: String,
    private val deviceToken: String,
    private val favoriteNetworkDataSource: FavoriteDataSource,
) : PagingSource<Int, FavoriteCoupon>() {
    override fun getRefreshKey(state: PagingState<Int, FavoriteCoupon>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // Example: if the page nearest the anchor has prevKey 3, the refresh key is 4. On the
            // first page prevKey is null, and that page was always loaded from DEFAULT_PAGE.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.let { DEFAULT_PAGE }
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, FavoriteCoupon> {
        val page = params.key ?: DEFAULT_PAGE
        // Keys count PAGE_SIZE pages, so only page 1 may be fetched with a larger size.
        val pageSize = if (page == DEFAULT_PAGE) params.loadSize else PAGE_SIZE
        return when (val response =
            favoriteNetworkDataSource.getFavoriteCoupons(
                token = token,
                memNum = memNum,
                deviceToken = deviceToken,
                pageIndex = page.toString(),
                pageSize = pageSize.toString()
            )) {
            is PayEasyResponse.Success -> {
                // Example: with no key and loadSize 30, the request asks for page 1 with size 30,
                // and nextKey becomes 1 + 30 / 10 = 4. The next 10-item load then asks for page 4,
                // which holds items 31 to 40.
                LoadResult.Page(
                    data = response.data ?: emptyList(),
                    prevKey = if (page == 1) null else page - 1,
                    // A larger load spans several pages, so skip ahead by that many.
                    nextKey = page.takeIf {
                        // A null or empty list makes nextKey null, which tells Paging there is
                        // nothing more to append.
                        response.data.isNullOrEmpty().not()
                    }?.plus((pageSize.div(PAGE_SIZE)))
                )
            }

            is PayEasyResponse.Fail -> {
                LoadResult.Error(
                    throwable = Exception(
                        response.toString()
                    )
                )
            }
        }
    }

    companion object {
        private const val DEFAULT_PAGE = 1
        const val PAGE_SIZE = 10
        const val INITIAL_PAGE_SIZE = 30
    }
}
