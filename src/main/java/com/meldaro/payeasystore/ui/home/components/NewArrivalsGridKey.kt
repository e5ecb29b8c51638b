/*
 * Adapts a per-item key function to the grid's index-based key lambda by looking up items[index].
 * An index outside the list throws.
 */
package com.meldaro.payeasystore.ui.home.components

import com.meldaro.payeasystore.domain.entity.v2.LatestReleaseProductsItem

class NewArrivalsGridKey(
    private val key: (LatestReleaseProductsItem) -> Any?,
    private val items: List<LatestReleaseProductsItem>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return key(items[index])
    }

}
