/*
 * Reports whether an item is marked adult, read straight from isAdultProduct.
 */
package com.meldaro.payeasystore.ui.home.components

import com.meldaro.payeasystore.domain.entity.v2.LatestReleaseProductsItem

internal val NewArrivalsItemAdult: (LatestReleaseProductsItem) -> Boolean = { it.isAdultProduct }
