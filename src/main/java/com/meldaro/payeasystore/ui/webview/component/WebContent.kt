/*
 * Models web view content as a URL plus optional extra HTTP request headers.
 */
package com.meldaro.payeasystore.ui.webview.component

typealias NavUrl = String

sealed class WebContent {

    data class Url(
        val url: String,
        val additionalHttpHeaders: Map<String, String> = emptyMap(),
    ) : WebContent()
}

fun WebContent.withUrl(url: NavUrl): WebContent.Url {
    // Copying changes only the URL and keeps any existing headers.
    return if (this is WebContent.Url) this.copy(url = url)
    else WebContent.Url(url)
}
