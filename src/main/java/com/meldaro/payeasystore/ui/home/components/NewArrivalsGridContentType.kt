/*
 * Adapts a per-item content-type function to the grid's index-based form by looking up
 * items[index] and forwarding the result.
 */
package com.meldaro.payeasystore.ui.home.components

import com.meldaro.payeasystore.domain.entity.v2.LatestReleaseProductsItem

class NewArrivalsGridContentType(
    private val contentType: (LatestReleaseProductsItem) -> Any?,
    private val items: List<LatestReleaseProductsItem>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
