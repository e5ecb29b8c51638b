package com.meldaro.payeasystore.ui.webview.component

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.mapSaver
import androidx.compose.runtime.saveable.rememberSaveable

/**
 * Creates a [WebViewState] that is remembered across compositions.
 *
 * Changes to the provided initial values will **not** result in the state being recreated
 * if it has already been created; its content is updated instead.
 *
 * @param url The url to load
 * @param additionalHttpHeaders Optional, additional HTTP headers that be passed to [WebView.loadUrl]
 * @return A new [WebViewState] with the [WebViewState.content] set to the provided [url]
 */
@Composable
fun rememberWebViewState(
    url: String,
    additionalHttpHeaders: Map<String, String> = emptyMap()
): WebViewState = remember {
    WebViewState(WebContent.Url(url, additionalHttpHeaders))
}.apply {
    this.content = WebContent.Url(url, additionalHttpHeaders)
}

/**
 * Creates a [WebViewState] that is remembered across compositions.
 *
 * Changes to the provided initial values will **not** result in the state being recreated
 * if it has already been created; its content is updated instead.
 *
 * @param data A String of data in the given encoding
 * @param baseUrl The base URL being used to contextualize the data
 * @param encoding Encoding being used by [data]
 * @param mimeType The MIME type of the data (for example, "text/html")
 * @param historyUrl The URL to be used as the history entry for the current page
 *
 * @return A new [WebViewState] with the [WebViewState.content] set to the provided [data]
 *
 * @see [Data]
 */
@Composable
fun rememberWebViewStateWithHTMLData(
    data: String,
    baseUrl: String? = null,
    encoding: String = "utf-8",
    mimeType: String? = null,
    historyUrl: String? = null
): WebViewState = remember {
    WebViewState(WebContent.Data(data, baseUrl, encoding, mimeType, historyUrl))
}.apply {
    this.content = WebContent.Data(data, baseUrl, encoding, mimeType, historyUrl)
}

/**
 * Creates a [WebViewState] that is remembered across compositions.
 *
 * Changes to the provided initial values will **not** result in the state being recreated
 * if it has already been created; its content is updated instead.
 *
 * @param url The url to load
 * @param postData The data that will be passed to [WebView.postUrl]
 * @return A new [WebViewState] with the [WebViewState.content] set to the provided [url] and [postData]
 */
@Composable
fun rememberWebViewState(
    url: String,
    postData: ByteArray
): WebViewState = remember {
    WebViewState(WebContent.Post(url, postData))
}.apply {
    this.content = WebContent.Post(url, postData)
}

/**
 * Custom saver implementation for [WebViewState] that saves and restores the following properties:
 * - defaultTitle
 * - pageTitle
 * - lastLoadedUrl
 * - viewState (webView Bundle)
 */
val WebStateSaver: Saver<WebViewState, Any> = mapSaver(
    save = { webViewState ->
        val bundle = Bundle()
        webViewState.webView?.saveState(bundle)

        mapOf(
            "defaultPageTitle" to webViewState.defaultTitle,
            "pageTitle" to webViewState.pageTitle,
            "lastLoadedUrl" to webViewState.lastLoadedUrl,
            "bundle" to bundle
        )
    },
    restore = { map ->
        WebViewState(WebContent.NavigatorOnly).apply {
            this.defaultTitle = map["defaultPageTitle"] as String?
            this.pageTitle = map["pageTitle"] as String?
            this.lastLoadedUrl = map["lastLoadedUrl"] as String?
            this.viewState = map["bundle"] as Bundle?
        }
    }
)

/**
 * Creates a saveable version of [WebViewState] that persists its state using a custom saver.
 *
 * @return A new [WebViewState] instance that is remembered across process death and configuration changes.
 *
 * @see WebStateSaver for the implementation details of how the state is saved and restored.
 */
@Composable
fun rememberSaveableWebViewState(): WebViewState =
    rememberSaveable(saver = WebStateSaver) {
        WebViewState(WebContent.NavigatorOnly)
    }
