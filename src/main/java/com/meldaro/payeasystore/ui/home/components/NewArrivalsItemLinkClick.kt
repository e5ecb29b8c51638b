/*
 * Adapts the two-argument link callback into a per-item click handler that passes the item's
 * linkType and linkUrl through unchanged.
 */
package com.meldaro.payeasystore.ui.home.components

import com.meldaro.payeasystore.domain.entity.v2.LatestReleaseProductsItem
import com.meldaro.payeasystore.domain.entity.v2.types.LinkType

internal class NewArrivalsItemLinkClick(
    private val onItemClicked: (linkType: LinkType, linkUrl: String) -> Unit
) : (LatestReleaseProductsItem) -> Unit {
    override fun invoke(it: LatestReleaseProductsItem) {
        onItemClicked(it.linkType, it.linkUrl)
    }
}
