/*
 * Click handler that, when invoked, passes the captured item's link type and link URL to the
 * supplied onItemClicked callback.
 */
package com.meldaro.payeasystore.ui.home.components

import com.meldaro.payeasystore.domain.entity.v2.types.LinkType

internal class ComparePriceLinkClickHandler(
    private val onItemClicked: (LinkType, String) -> Unit,
    private val item: ComparePrice
) :
    (ComparePrice) -> Unit {
    override fun invoke(it: ComparePrice) {
        onItemClicked(
            item.linkType,
            item.linkUrl
        )
    }
}
