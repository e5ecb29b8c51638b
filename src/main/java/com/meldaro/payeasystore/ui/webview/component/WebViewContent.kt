/*
 * Renders a web page screen as a column holding a top bar, a progress bar shown while loading, and
 * an Android WebView hosted in Compose. WebViewContent works out back-button visibility and the
 * title from WebViewState and the navigator, and sends both top-bar actions and system back
 * presses to the caller through onTopBarAction. ComposeWebView hands the shared state and
 * navigator to both clients, creates the WebView once and stores it in state.webView. From then on
 * it loads whatever state.content holds, so the state object is shared between Compose and the
 * view's callbacks.
 */
package com.meldaro.payeasystore.ui.webview.component

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.viewinterop.AndroidView
import com.meldaro.payeasystore.ui.webview.WebViewMenuMode

@Composable
fun WebViewContent(
    modifier: Modifier = Modifier,
    state: WebViewState,
    handleBack: Boolean = true,
    navigator: WebViewNavigator = rememberWebViewNavigator(),
    onCreated: (WebView) -> Unit = {},
    onUpdate: (WebView) -> Unit = {},
    webViewClient: CustomWebViewClient = CustomWebViewClient(),
    webChromeClient: CustomWebChromeClient = CustomWebChromeClient(),
    factory: ((Context) -> WebView)? = null,
    onTopBarAction: (TopBarAction) -> Unit = {},
    onHomePageStatusChanged: (Boolean) -> Unit = {},
) {

    // Back shows when the page is off the home page and has history, or whenever
    // showBackButtonMode forces it. For example, on the home page with canGoBack true and the mode
    // off, it stays hidden. lastLoadedUrl is a key because isOnHomePage reads state.
    val showBack = remember(state.lastLoadedUrl, navigator.canGoBack, state.showBackButtonMode) {
        (!state.isOnHomePage && navigator.canGoBack) || state.showBackButtonMode
    }

    val title = remember(state.defaultTitle, state.pageTitle) {
        // A non-empty defaultTitle wins; null and "" both fall through to pageTitle, which may
        // itself be null.
        if (state.defaultTitle.isNullOrEmpty()) state.pageTitle else state.defaultTitle
    }

    // Notify parent composable when the home page status changes
    LaunchedEffect(showBack) {
        // A hidden back button is reported as being on the home page. This runs at first
        // composition and again on each change of showBack.
        onHomePageStatusChanged(!showBack)
    }

    // Handle back
    // Check condition to enable back
    BackHandler(enabled = handleBack && showBack) {
        // The press is not acted on here; the caller decides what Back does. While disabled,
        // system back goes to outer handlers.
        onTopBarAction.invoke(TopBarAction.Back)
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        WebViewTopBar(
            Modifier.fillMaxWidth(),
            title = {
                title ?: ""
            },
            showActions = state.isEnableOptionMenu,
            showBack = showBack,
            showClose = state.menuMode == WebViewMenuMode.CloseMode,
            onAction = {
                when (it) {
                    is TopBarAction.ShareLink -> {
                        // The bar's own ShareLink payload is replaced with the current page title
                        // and last loaded URL, with empty strings in place of null.
                        onTopBarAction.invoke(
                            TopBarAction.ShareLink(
                                state.pageTitle ?: "", state.lastLoadedUrl ?: ""
                            )
                        )
                    }

                    else -> {
                        onTopBarAction.invoke(it)
                    }
                }
            })

        //Loading bar
        val loadingState = state.loadingState
        // The local copy lets the smart cast to Loading reach the progress lambda.
        if (loadingState is LoadingState.Loading) {
            LinearProgressIndicator(
                progress = { loadingState.progress },
                modifier = Modifier.fillMaxWidth(),
            )
        }

        ComposeWebView(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(),
            state = state,
            navigator = navigator,
            onCreated = onCreated,
            onUpdate = onUpdate,
            webViewClient = webViewClient,
            webChromeClient = webChromeClient,
            factory = factory
        )
    }
}


@Composable
fun ComposeWebView(
    modifier: Modifier,
    state: WebViewState,
    navigator: WebViewNavigator = rememberWebViewNavigator(),
    onCreated: (WebView) -> Unit = {},
    onUpdate: (WebView) -> Unit = {},
    webViewClient: CustomWebViewClient = CustomWebViewClient(),
    webChromeClient: CustomWebChromeClient = CustomWebChromeClient(),
    factory: ((Context) -> WebView)? = null,
) {

    val webView = state.webView
    // These effects start only once the factory below has stored the view in state.webView and
    // this composes with it; until then nothing is loaded.
    if (webView != null) {
        // Keyed on both, so a new view or navigator restarts event handling.
        LaunchedEffect(webView, navigator) {
            with(navigator) { webView.handleNavigationEvents() }
        }

        LaunchedEffect(webView, state) {
            // snapshotFlow emits the current content at once and then each changed value, so the
            // initial URL loads as soon as the view exists.
            snapshotFlow { state.content }.collect { content ->
                when (content) {
                    is WebContent.Url -> webView.loadUrl(
                        content.url,
                        content.additionalHttpHeaders
                    )

                    is WebContent.Data -> webView.loadDataWithBaseURL(
                        content.baseUrl,
                        content.data,
                        content.mimeType,
                        content.encoding,
                        content.historyUrl
                    )

                    is WebContent.Post -> webView.postUrl(content.url, content.postData)
                    // Nothing is loaded here; navigation comes only through the navigator.
                    WebContent.NavigatorOnly -> {}
                }
            }
        }
    }

    // The clients report page events through these references, so they are set before the view is
    // created and given the clients.
    webViewClient.state = state
    webViewClient.navigator = navigator
    webChromeClient.state = state

    AndroidView(
        factory = { context ->
            (factory?.invoke(context) ?: WebView(context)).apply {
                // onCreated runs before the layout params and clients are set, so settings made
                // there for those are overwritten below.
                onCreated(this)
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )

                this.webViewClient = webViewClient

                this.webChromeClient = webChromeClient

                // A view state saved with the screen (WebStateSaver) brings back its page and history.
                state.viewState?.let { this.restoreState(it) }

                // Publishing the view into state is what lets the loading effects above start.
                state.webView = this
            }
        },
        modifier = modifier,
        update = onUpdate
    )
}

/**
 * Preview only, using a fixed URL and the default clients.
 */
@Preview
@Composable
private fun WebViewContentPreview() {
    WebViewContent(
        Modifier.fillMaxWidth(),
        state = rememberWebViewState("https://www.google.com")
    )
}
