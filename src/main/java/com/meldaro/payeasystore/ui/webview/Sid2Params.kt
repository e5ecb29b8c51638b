package com.meldaro.payeasystore.ui.webview

/**
 * Holds the sid2 identifier strings for the app's web areas, such as sidebar, category, favorites,
 * keywords and browsing history.
 */
object Sid2Params {
    const val SIDEBAR = "exclusive_app"
    const val SIDEBAR_CATEGORY = "category_app"
    const val CATEGORY_PRODUCT_LIST_HEADER = "category_headerproduct_app"
    const val FAVORITE_FOOTER = "favorite_footer_app"
    const val FAVORITE_MEMBER = "favorite_member_app"
    const val USER_KEYWORDS = "userkeywords_app"
    const val BROWSING_HISTORY = "browsinghistory_app"
}
