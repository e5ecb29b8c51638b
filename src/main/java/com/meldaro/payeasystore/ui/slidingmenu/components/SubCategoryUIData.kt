/*
 * Fixed sizes of the side menu's subcategory grid: the gaps between tiles, the tile size and the
 * image size. A tile is the image, a 4dp gap and a 20dp title, so itemHeight is imageSize + 24dp.
 */
package com.meldaro.payeasystore.ui.slidingmenu.components

import androidx.compose.ui.unit.dp

internal object SubCategoryUIData {
    val verticalSpace = 12.dp
    val horizontalSpace = 8.dp

    val imageSize = 56.dp
    val itemWidth = 64.dp
    val itemHeight = imageSize + 24.dp
}
