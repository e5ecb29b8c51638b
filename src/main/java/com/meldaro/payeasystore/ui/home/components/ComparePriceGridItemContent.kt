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
    @Composable (LazyGridItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyGridItemScope, index: Int) {
        // The cast throws ClassCastException if the entry at this index is not a ComparePrice, and
        // an index outside the list throws as well.
        val price = items[index] as ComparePrice
        ComparePriceItem(
            item = price,
            withTitle = remember(price) { ComparePriceTitleGetter(price) },
            withPrice = remember(price) { ComparePriceSellPriceGetter(price) },
            withImageUrl = remember(price) { ComparePriceImgUrlGetter(price) },
            withDiscountRate = remember(price) { ComparePriceDiscountRateGetter(price) },
            withTags = remember(price) { ComparePricePromotionImageUrlGetter(price) },
            hasTagOne = remember(price) { ComparePriceSaleEndGetter(price) },
            hasTagTwo = remember(price) { ComparePriceWineGetter(price) },
            hasTagThree = remember(price) { ComparePriceAdultProductGetter(price) },
            onItemClick = remember(onItemClicked, price) {
                // Keyed on both the callback and the item, so passing a new onItemClicked builds a
                // new handler and does not keep calling the old one.
                ComparePriceLinkClickHandler(
                    onItemClicked = onItemClicked,
                    item = price
                )
            })
    }
}
