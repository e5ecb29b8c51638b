/*
 * Reads an item's image URL string for the card, unchanged.
 */
package com.meldaro.payeasystore.ui.home.components

import com.meldaro.payeasystore.domain.entity.v2.LatestReleaseProductsItem

internal val NewArrivalsItemImgUrl: (LatestReleaseProductsItem) -> String = { it.imgUrl }
