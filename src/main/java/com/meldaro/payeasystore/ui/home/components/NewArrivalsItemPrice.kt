/*
 * Reads an item's price as the String the item already holds, unchanged.
 */
package com.meldaro.payeasystore.ui.home.components

import com.meldaro.payeasystore.domain.entity.v2.LatestReleaseProductsItem

internal val NewArrivalsItemPrice: (LatestReleaseProductsItem) -> String = { it.price }
