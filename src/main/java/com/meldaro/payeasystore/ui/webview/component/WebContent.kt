/*
 * Models web view content as a URL plus optional extra HTTP request headers, HTML data with its
 * base URL, a URL to POST to, or nothing at all (NavigatorOnly: only the navigator loads pages).
 */
package com.meldaro.payeasystore.ui.webview.component

typealias NavUrl = String

sealed class WebContent {

    data class Url(
        val url: String,
        val additionalHttpHeaders: Map<String, String> = emptyMap(),
    ) : WebContent()

    data class Data(
        val data: String,
        val baseUrl: String? = null,
        val encoding: String = "utf-8",
        val mimeType: String? = null,
        val historyUrl: String? = null,
    ) : WebContent()

    // Compared by content, since an array's own equals only compares identity.
    data class Post(val url: String, val postData: ByteArray) : WebContent() {
        override fun equals(other: Any?): Boolean =
            other is Post && url == other.url && postData.contentEquals(other.postData)

        override fun hashCode(): Int = 31 * url.hashCode() + postData.contentHashCode()
    }

    data object NavigatorOnly : WebContent()
}

fun WebContent.withUrl(url: NavUrl): WebContent.Url {
    // Copying changes only the URL and keeps any existing headers.
    return if (this is WebContent.Url) this.copy(url = url)
    else WebContent.Url(url)
}
