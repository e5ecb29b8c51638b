/*
 * Chrome client shared by the Compose web view: copies the page title, icon and load progress
 * into the WebViewState that ComposeWebView hands it before the view is created. Open so that a
 * screen can add its own file chooser.
 */
package com.meldaro.payeasystore.ui.webview.component

import android.graphics.Bitmap
import android.webkit.WebChromeClient
import android.webkit.WebView

open class CustomWebChromeClient : WebChromeClient() {

    lateinit var state: WebViewState
        internal set

    override fun onReceivedTitle(view: WebView, title: String?) {
        super.onReceivedTitle(view, title)
        state.pageTitle = title
    }

    override fun onReceivedIcon(view: WebView, icon: Bitmap?) {
        super.onReceivedIcon(view, icon)
        state.pageIcon = icon
    }

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        // Progress reported after onPageFinished must not bring the progress bar back.
        if (state.loadingState is LoadingState.Finished) return
        state.loadingState = LoadingState.Loading(newProgress / 100.0f)
    }
}
