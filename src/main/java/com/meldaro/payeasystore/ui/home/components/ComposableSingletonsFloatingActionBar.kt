/*
 * Keeps a single parameterless composable lambda that draws a small fixed-size arrow icon, ready
 * to pass as slot content.
 */
package com.meldaro.payeasystore.ui.home.components

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.meldaro.payeasystore.R

/**
 * The separate 7.45dp width and 12dp height scale the drawable into that box; Color.Unspecified
 * turns tinting off so the drawable keeps its own colours, and the null contentDescription leaves
 * the icon out of accessibility output.
 */
internal val floatingActionBarLambda1: @Composable () -> Unit = {
    val modifier = Modifier
        .width(7.45.dp)
        .height(12.dp)
    Icon(
        painter = painterResource(R.drawable.icon_white_arrow),
        contentDescription = null,
        modifier = modifier,
        tint = Color.Unspecified
    )
}
