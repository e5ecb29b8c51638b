/*
 * Creates a WebViewNavigator tied to a coroutine scope, which defaults to the composition's own
 * scope. The navigator turns calls from outside Compose (back, load a URL, clear the history)
 * into events that ComposeWebView replays on its WebView once the view exists; the web view
 * client writes canGoBack and canGoForward back into it.
 */
package com.meldaro.payeasystore.ui.webview.component

import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Stable
class WebViewNavigator(private val scope: CoroutineScope) {

    private sealed interface NavigationEvent {
        data object Back : NavigationEvent
        data object ClearHistory : NavigationEvent
        data class LoadUrl(val url: String, val additionalHttpHeaders: Map<String, String>) : NavigationEvent
    }

    // replay = 1 keeps the last event until the WebView exists and starts collecting.
    private val navigationEvents = MutableSharedFlow<NavigationEvent>(replay = 1)

    var canGoBack: Boolean by mutableStateOf(false)
        internal set

    var canGoForward: Boolean by mutableStateOf(false)
        internal set

    // Runs for as long as the calling effect, applying each event to this WebView.
    internal suspend fun WebView.handleNavigationEvents(): Nothing = withContext(Dispatchers.Main) {
        navigationEvents.collect { event ->
            when (event) {
                NavigationEvent.Back -> goBack()
                NavigationEvent.ClearHistory -> clearHistory()
                is NavigationEvent.LoadUrl -> loadUrl(event.url, event.additionalHttpHeaders)
            }
        }
    }

    fun loadUrl(url: String, additionalHttpHeaders: Map<String, String> = emptyMap()) {
        scope.launch { navigationEvents.emit(NavigationEvent.LoadUrl(url, additionalHttpHeaders)) }
    }

    fun navigateBack() {
        scope.launch { navigationEvents.emit(NavigationEvent.Back) }
    }

    fun clearHistory() {
        scope.launch { navigationEvents.emit(NavigationEvent.ClearHistory) }
    }
}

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
