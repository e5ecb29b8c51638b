/*
 * Fixed compare-price layout sizes: item size, more-item width, vertical and horizontal spacing,
 * and a span count of two.
 */
package com.meldaro.payeasystore.ui.home.components

import androidx.compose.ui.unit.dp

internal object ComparePriceUIData {
    val itemWidth = 329.dp
    val itemHeight = 80.dp

    val moreItemWidth = 64.dp
    val verticalSpace = 8.dp
    val horizontalSpace = 12.dp

    const val SPAN_COUNT = 2
}
