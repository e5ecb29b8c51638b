/*
 * Maps the string codes carried in the showMenuMode extra to menu modes, and fromType falls back
 * to MenuMode for null or unmatched codes.
 */
package com.meldaro.payeasystore.ui.webview

/**
 * 選單模式，0: 顯示選單，1: 顯示關閉按鈕，2: 不顯示選單
 */
enum class WebViewMenuMode(var type: String) {
    MenuMode("0"),       // 顯示選單
    CloseMode("1"),      // 顯示關閉按鈕
    NoMenu("2");         // 不顯示選單

    companion object {
        /**
         * 由 String 型別 type 取得列舉值，如果 type 無效則返回預設值 MenuMode
         */
        fun fromType(type: String?): WebViewMenuMode {
            return WebViewMenuMode.entries.firstOrNull { it.type == type } ?: MenuMode
        }
    }
}
