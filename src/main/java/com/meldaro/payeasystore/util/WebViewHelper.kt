/*
 * Applies one fixed configuration to a WebView before it loads content. It turns on JavaScript,
 * DOM and database storage, fits the page to the screen, and allows pinch zoom without on-screen
 * buttons. It also accepts cookies, including third-party ones.
 */
package com.meldaro.payeasystore.util

import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView

import kotlin.jvm.JvmStatic

object WebViewHelper {

    /**
     * 添加 WebView 相關設定
     */
    @JvmStatic
    fun addSettings(webView: WebView) {
        webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            cacheMode = WebSettings.LOAD_DEFAULT

            // Together these lay out pages at their declared viewport width, zoomed out to fit the
            // screen.
            useWideViewPort = true
            loadWithOverviewMode = true

            pluginState = WebSettings.PluginState.ON
            allowFileAccess = true
            databaseEnabled = true
            javaScriptCanOpenWindowsAutomatically = true

            // Local files may be loaded, but scripts from file URLs cannot read other files or
            // other origins.
            allowUniversalAccessFromFileURLs = false
            allowFileAccessFromFileURLs = false

            // support zoom
            builtInZoomControls = true
            setSupportZoom(true)
            // Pinch zoom stays active while the on-screen zoom buttons are hidden.
            displayZoomControls = false
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE // Android 5.0 以上或 API 21 以上 不允許 https 內容內 嵌 http 資源
        }

        val cookieManager: CookieManager = CookieManager.getInstance()
        // The third-party cookie setting applies to this WebView only; setAcceptCookie applies
        // app-wide.
        cookieManager.setAcceptThirdPartyCookies(webView, true)
        cookieManager.setAcceptCookie(true)
    }

    @JvmStatic
    fun printCookie(tag: String = "", key: String, url: String) {
    }
}
