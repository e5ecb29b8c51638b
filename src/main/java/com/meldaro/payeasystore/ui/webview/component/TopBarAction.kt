/*
 * Lists the top-bar buttons a web screen can report. Every variant is a singleton except
 * ShareLink, which carries the title and URL to share.
 */
package com.meldaro.payeasystore.ui.webview.component

// Back 버튼, Home 버튼 등 상단 액션 버튼을 나타내는 sealed interface
sealed interface TopBarAction {
    data object ShoppingCart : TopBarAction // 장바구니로 이동
    data object Home : TopBarAction // 홈으로 이동
    data object Back : TopBarAction // 이전 페이지로 이동
    data object Close : TopBarAction // 화면 닫기
    data class ShareLink(val title: String, val url: String) : TopBarAction // 선택 항목 Share
    data object Search : TopBarAction // 검색화면으로 이동
}
