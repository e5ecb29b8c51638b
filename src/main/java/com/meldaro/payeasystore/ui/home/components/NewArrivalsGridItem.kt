/*
 * Draws one new-arrivals grid cell. It looks up the item by index and hands it to NewArrivalsItem
 * together with small accessor lambdas, one per displayed field, plus a click adapter.
 */
package com.meldaro.payeasystore.ui.home.components

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.meldaro.payeasystore.domain.entity.v2.LatestReleaseProductsItem
import com.meldaro.payeasystore.domain.entity.v2.types.LinkType

/**
 * 新品网格中按下标显示单个商品
 */
class NewArrivalsGridItem(
    private val items: List<LatestReleaseProductsItem>,
    private val onItemClicked: (linkType: LinkType, linkUrl: String) -> Unit
) : @Composable (LazyGridItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyGridItemScope, index: Int) {
        // index comes from the grid and must lie within items.
        val item = items[index]
        NewArrivalsItem(
            item = item,
            withTitle = remember { NewArrivalsItemTitle },
            withPrice = remember { NewArrivalsItemPrice },
            withImageUrl = remember { NewArrivalsItemImgUrl },
            withPromotionImageUrl = remember(item) { NewArrivalsItemPromotionImageUrl(item) },
            withFirstTag = remember { NewArrivalsItemSaleEnd },
            withSecondTag = remember { NewArrivalsItemWine },
            withThirdTag = remember { NewArrivalsItemAdult },
            onClick = remember(onItemClicked) { NewArrivalsItemLinkClick(onItemClicked) }
        )
    }

}
