/*
 * Adapts a per-item span function to the index-based span lambda that a lazy grid expects. It
 * passes the span scope through, so the item function can read scope values such as maxLineSpan.
 */
package com.meldaro.payeasystore.ui.home.components

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

import com.meldaro.payeasystore.domain.entity.v2.LatestReleaseProductsItem

class NewArrivalsGridSpan(
    private val span: (LazyGridItemSpanScope, LatestReleaseProductsItem) -> GridItemSpan,
    private val items: List<LatestReleaseProductsItem>
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan {
        // items must be the same list the grid was given, or spans land on the wrong items.
        return span(scope, items[index])
    }
}
