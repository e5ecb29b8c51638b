/*
 * Fixed layout sizes for new-arrivals items: a span of 2, item and more-item dimensions, and
 * spacing.
 */
package com.meldaro.payeasystore.ui.home.components

import androidx.compose.ui.unit.dp

internal object NewArrivalsUIData {
    internal const val SPAN_COUNT = 2
    val itemWidth = 120.dp
    val itemHeight = 200.dp
    val moreItemWidth = 64.dp
    val verticalSpace = 8.dp
    val horizontalSpace = 12.dp
}
