/*
 * Defines fixed 24 dp icons for a WebView top bar. Each is a composable lambda that draws one
 * drawable resource in its own colours, because Color.Unspecified applies no tint. Callers pass
 * these lambdas wherever a slot takes composable content. Being internal, they can be used only
 * within this module.
 */
package com.meldaro.payeasystore.ui.webview.component

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.meldaro.payeasystore.R

/**
 * The contentDescription strings are the labels that accessibility services announce for each
 * icon.
 */
internal val backIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.nav_arrow1),
        contentDescription = "back",
        modifier = Modifier.size(24.dp),
        tint = Color.Unspecified,
    )
}

/**
 * This icon draws the close drawable, yet its description is "home", the same text homeIcon uses.
 */
internal val closeIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.common_navigation_btn_close),
        contentDescription = "home",
        modifier = Modifier.size(24.dp),
        tint = Color.Unspecified,
    )
}

internal val homeIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.common_navigation_btn_home),
        contentDescription = "home",
        modifier = Modifier.size(24.dp),
        tint = Color.Unspecified,
    )
}

internal val shareIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.common_navigation_btn_share),
        contentDescription = "share",
        modifier = Modifier.size(24.dp),
        tint = Color.Unspecified,
    )
}

internal val searchIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.common_navigation_btn_search_orange),
        contentDescription = "search",
        modifier = Modifier.size(24.dp),
        tint = Color.Unspecified,
    )
}

/**
 * Changing the 24.dp size here, as in any of these lambdas, changes only that one icon's slot.
 */
internal val cartIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.common_navigation_btn_cart),
        contentDescription = "Shopping Cart",
        modifier = Modifier.size(24.dp),
        tint = Color.Unspecified,
    )
}
