/*
 * Defines fixed 24 dp icons for a WebView top bar. Each is a composable lambda that draws one
 * drawable resource in its own colours, because Color.Unspecified applies no tint. Callers pass
 * these lambdas wherever a slot takes composable content. Being internal, they can be used only
 * within this module.
 *
 * Draws a 44dp-high header for a web view as one horizontal row. It holds a left group with an
 * optional back button, a single-line title that takes all leftover width, and a right group of
 * buttons, with 8dp spacers at both ends. Each button reports a tap only by passing a TopBarAction
 * to onAction, so the caller decides what happens. The three flags choose which buttons appear and
 * also set the title's alignment.
 */
package com.meldaro.payeasystore.ui.webview.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.meldaro.payeasystore.R
import com.meldaro.payeasystore.ui.theme.BlackFF1E1E1E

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
 * This icon draws the close drawable, and its description is "close".
 */
internal val closeIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.common_navigation_btn_close),
        contentDescription = "close",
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

/**
 * The title lambda is called each time the bar composes, and its result is always shown on one
 * line, ellipsized when too long.
 */
@Composable
fun WebViewTopBar(
    modifier: Modifier = Modifier,
    title: () -> String = { "" },
    showActions: Boolean = true,
    showBack: Boolean = false,
    showClose: Boolean = false,
    onAction: (TopBarAction) -> Unit = {}
) {
    // Because the title has weight(1f), it takes all the width left over, so SpaceBetween adds no
    // gaps here and the spacers alone set the outer margins.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(44.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        //────────────────左侧区域────────────────
        Spacer(Modifier.width(8.dp))
        // The minimum size keeps this group at least 32dp wide even when showBack is false, so the
        // title's left edge stays in the same place whether or not the back button is shown.
        Row(
            modifier = Modifier.defaultMinSize(32.dp, 32.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            if (showBack) IconButton(
                onClick = { onAction(TopBarAction.Back) },
                modifier = Modifier.size(32.dp)
            ) { backIcon() }

        }

        //────────────────中间区域────────────────
        Text(
            text = title(),
            modifier = Modifier
                .weight(1f)
                .padding(start = 4.dp, end = 4.dp),
            textAlign = if(!showClose && showActions) TextAlign.Start else TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
            style = TextStyle(color = BlackFF1E1E1E, fontSize = 16.sp)
        )

        //────────────────右侧区域────────────────
        Row(
            modifier = Modifier.defaultMinSize(32.dp, 32.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            if (showActions) {
                // The title aligns to the start only when the four-button group is shown
                // (showActions true, showClose false). With the close button, or with no actions,
                // it is centred.
                if (showClose) {
                    IconButton(
                        onClick = { onAction(TopBarAction.Close) },
                        modifier = Modifier.size(32.dp)
                    ) {
                        closeIcon()
                    }
                } else {
                    // Four 32dp buttons make this group 128dp wide. On a 360dp screen the title
                    // gets 360 - 16 - 32 - 128 = 184dp, less 8dp of padding, so 176dp for text.
                    IconButton(
                        onClick = { onAction(TopBarAction.Home) },
                        modifier = Modifier.size(32.dp)
                    ) { homeIcon() }
                    IconButton(
                        onClick = { onAction(TopBarAction.ShareLink("", "")) },
                        modifier = Modifier.size(32.dp)
                    ) { shareIcon() }
                    IconButton(
                        onClick = { onAction(TopBarAction.Search) },
                        modifier = Modifier.size(32.dp)
                    ) { searchIcon() }
                    IconButton(
                        onClick = { onAction(TopBarAction.ShoppingCart) },
                        modifier = Modifier.size(32.dp)
                    ) { cartIcon() }
                }
            }
        }
        // This spacer mirrors the leading 8dp spacer.
        Spacer(Modifier.width(8.dp))
    }
}

/**
 * The title is repeated three times so that it overflows and the ellipsis shows next to the back
 * button and the four actions.
 */
@Preview(showBackground = true)
@Composable
fun WebViewTopBarPreview() {
    WebViewTopBar(
        title = { "WebView Top Bar ".repeat(3) },
        showActions = true,
        showBack = true,
        showClose = false,
        onAction = {}
    )
}

/**
 * The close variant shows only one right-hand button and a centred title.
 */
@Preview(showBackground = true)
@Composable
fun WebViewTopBarPreview1() {
    WebViewTopBar(
        title = { "WebView Top Bar ".repeat(3) },
        showActions = true,
        showBack = false,
        showClose = true,
        onAction = {}
    )
}

/**
 * With showActions false the right group is empty but still reserves 32dp.
 */
@Preview(showBackground = true)
@Composable
fun WebViewTopBarPreview2() {
    WebViewTopBar(
        title = { "WebView Top Bar ".repeat(3) },
        showActions = false,
        showBack = true,
        showClose = false,
        onAction = {}
    )
}

/**
 * Both side groups are empty yet keep 32dp each, so the centred title stays centred on the screen.
 */
@Preview(showBackground = true)
@Composable
fun WebViewTopBarPreview3() {
    WebViewTopBar(
        title = { "WebView Top Bar ".repeat(3) },
        showActions = false,
        showBack = false,
        showClose = false,
        onAction = {}
    )
}
