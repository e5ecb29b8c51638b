/*
 * Reports an item's wine flag as a Boolean for the card.
 */
package com.meldaro.payeasystore.ui.home.components

import com.meldaro.payeasystore.domain.entity.v2.LatestReleaseProductsItem

internal val NewArrivalsItemWine: (LatestReleaseProductsItem) -> Boolean = { it.isWine }
