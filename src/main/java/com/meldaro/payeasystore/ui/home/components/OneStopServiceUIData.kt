/*
 * Holds layout sizes for the one-stop service grid: four columns, 60 dp rows and 12 dp gaps.
 */
package com.meldaro.payeasystore.ui.home.components

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal object OneStopServiceUIData {
    const val SPAN_COUNT = 4
    /**
     * Four columns leave three gaps between them.
     */
    var verticalSpaceCount = (SPAN_COUNT - 1).coerceAtLeast(0)
    var itemWidth: Dp = 342.dp
    val itemHeight: Dp = 60.dp
    var moreItemWidth: Dp = 64.dp
    val verticalSpace: Dp = 12.dp
    val horizontalSpace: Dp = 12.dp
}
