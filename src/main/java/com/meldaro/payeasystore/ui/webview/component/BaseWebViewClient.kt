/*
 * Reports WebView load failures to CrashlyticsTools.recordWebViewResponseCode as a URL, a code and
 * a message. It then passes each callback on to WebViewClient so the default handling still runs.
 * Network errors, HTTP error responses and SSL errors all map to this same three-value record.
 */
package com.meldaro.payeasystore.ui.webview.component

import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.meldaro.payeasystore.util.CrashlyticsTools

open class BaseWebViewClient : WebViewClient() {

    /**
     * Records nothing when the request, the error or its URL is null; otherwise sends the
     * errorCode as text.
     */
    override fun onReceivedError(view: WebView, request: WebResourceRequest?, error: WebResourceError?) {
        if (error != null && request != null) {
            request.url?.let {
                CrashlyticsTools.recordWebViewResponseCode(it.toString(), error.errorCode.toString(), error.description.toString())
            }
        }
        super.onReceivedError(view, request, error)
    }

    /**
     * An error response with status 404 is recorded as "404" along with the server's reason
     * phrase.
     */
    override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
        if (errorResponse != null && request != null) {
            request.url?.let {
                val url = it.toString()
                val statusCode = errorResponse.statusCode.toString()
                val reasonPhrase = errorResponse.reasonPhrase
                CrashlyticsTools.recordWebViewResponseCode(url, statusCode, reasonPhrase)
            }
        }
        super.onReceivedHttpError(view, request, errorResponse)
    }

    /**
     * Calling super keeps the base behaviour, which cancels the load.
     */
    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        if (error != null) {
            CrashlyticsTools.recordWebViewResponseCode(error.url, error.primaryError.toString(), SslErrorMessageConverter.toErrorMessage(error.primaryError))
        }
        super.onReceivedSslError(view, handler, error)
    }
}
