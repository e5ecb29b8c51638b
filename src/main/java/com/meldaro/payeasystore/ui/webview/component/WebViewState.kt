/*
 * Holds the observable state of one web view screen as Compose snapshot state, so UI that reads
 * these properties recomposes when they change. isLoading and isOnHomePage store nothing
 * themselves and are recomputed from other fields on every read. initialUrl and viewState are
 * plain fields, so changing them triggers no recomposition.
 */
package com.meldaro.payeasystore.ui.webview.component

import android.graphics.Bitmap
import android.os.Bundle
import android.webkit.WebView
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.meldaro.payeasystore.ui.webview.WebViewMenuMode

/**
 * The content passed in is only the starting value and can be replaced later through content.
 */
class WebViewState(webContent: WebContent) {
    // WebView 컨텐츠
    var content by mutableStateOf<WebContent>(webContent)

    // WebView 가 로딩중인지 여부
    val isLoading: Boolean
        get() = loadingState !is LoadingState.Finished

    // WebView 로딩 state
    var loadingState: LoadingState by mutableStateOf(LoadingState.Initializing)
        /**
         * Only code in this module can set the loading state; other callers can only read it.
         */
        internal set


    // 첫번째 페이지 로딩 완료후 타이틀
    var defaultTitle by mutableStateOf<String?>(null)

    // 현재 WebView 에 로딩되어 있는 페이지의 title
    var pageTitle by mutableStateOf<String?>(null)


    // 현재 WebView 에 로딩된 페이지의 fav icon
    var pageIcon by mutableStateOf<Bitmap?>(null)
        internal set

    // 초기 로딩 완료한 url
    var initialUrl: String = ""

    // 현재 WebView 에 완료된 url
    var lastLoadedUrl: String? by mutableStateOf<String?>(null)

    // 홈페이지 url 에 있는지 확인
    val isOnHomePage: Boolean
        get() = initialUrl == lastLoadedUrl

    var showBackButtonMode by mutableStateOf<Boolean>(true)

    var menuMode by mutableStateOf(WebViewMenuMode.MenuMode)

    var isEnableOptionMenu by mutableStateOf(true)

    /***
     * Store WebView state
     */

    var viewState: Bundle? = null
        /**
         * Holds a saved WebView state Bundle and stays null until code in this module stores one.
         */
        internal set

    // 고객사 정보
    var paramSid2 by mutableStateOf<String>("")

    // WebView 인스턴스
    internal var webView by mutableStateOf<WebView?>(null)


}
