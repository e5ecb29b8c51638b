/*
 * Reads an item's title string for the new-arrivals card, unchanged.
 */
package com.meldaro.payeasystore.ui.home.components

import com.meldaro.payeasystore.domain.entity.v2.LatestReleaseProductsItem

internal val NewArrivalsItemTitle: (LatestReleaseProductsItem) -> String = { it.title }
