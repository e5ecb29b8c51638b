/*
 * Draws the grid cell at a given index as a ComparePriceItem. Each field accessor and the click
 * handler is a function object remembered per item, so recomposing with the same item reuses the
 * same instances.
 */
package com.meldaro.payeasystore.ui.home.components

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.meldaro.payeasystore.domain.entity.v2.types.LinkType

class ComparePriceGridItemContent(
    private val items: List<*>,
    private val onItemClicked: (LinkType, String) -> Unit
) :
    @Composable LazyGridItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(p1: LazyGridItemScope, p2: Int) {
        // The cast throws ClassCastException if the entry at this index is not a ComparePrice, and
        // an index outside the list throws as well.
        val price = items[p2] as ComparePrice
        ComparePriceItem(
            item = price,
            title = remember(price) { ComparePriceTitleGetter(price) },
            sellPrice = remember(price) { ComparePriceSellPriceGetter(price) },
            imgUrl = remember(price) { ComparePriceImgUrlGetter(price) },
            discountRate = remember(price) { ComparePriceDiscountRateGetter(price) },
            promotionImageUrl = remember(price) { ComparePricePromotionImageUrlGetter(price) },
            isSaleEnd = remember(price) { ComparePriceSaleEndGetter(price) },
            isWine = remember(price) { ComparePriceWineGetter(price) },
            isAdultProduct = remember(price) { ComparePriceAdultProductGetter(price) },
            onItemClicked = remember(onItemClicked, price) {
                // Keyed on both the callback and the item, so passing a new onItemClicked builds a
                // new handler and does not keep calling the old one.
                ComparePriceLinkClickHandler(
                    onItemClicked = onItemClicked,
                    item = price
                )
            })
    }
}
