/*
 * Reports whether an item's sale has ended, read straight from isSaleEnd.
 */
package com.meldaro.payeasystore.ui.home.components

import com.meldaro.payeasystore.domain.entity.v2.LatestReleaseProductsItem

internal val NewArrivalsItemSaleEnd: (LatestReleaseProductsItem) -> Boolean = { it.isSaleEnd }
