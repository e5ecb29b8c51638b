/*
 * Fixed dp sizes for list group item cards, the more item and spacing.
 */
package com.meldaro.payeasystore.ui.home.components

import androidx.compose.ui.unit.dp

internal object ListGroupUIData {
    val itemWidth = 120.dp
    val itemHeight = 182.dp
    val moreItemWidth = 64.dp
    val horizontalSpace = 12.dp
}
