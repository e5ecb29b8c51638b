/*
 * Creates a WebViewNavigator tied to a coroutine scope, which defaults to the composition's own
 * scope.
 */
package com.meldaro.payeasystore.ui.webview.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.CoroutineScope

@Composable
fun rememberWebViewNavigator(
    scope: CoroutineScope = rememberCoroutineScope(),
): WebViewNavigator {

    // Keyed on scope, so passing a different scope creates a new navigator.
    return remember(scope) {
        WebViewNavigator(
            scope = scope,
        )
    }
}
