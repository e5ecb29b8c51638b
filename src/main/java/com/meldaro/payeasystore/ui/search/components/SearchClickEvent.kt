/*
 * Closed set of actions the search screen can raise, so a handler can match every case
 * exhaustively with when.
 */
package com.meldaro.payeasystore.ui.search.components

import com.meldaro.payeasystore.data.datasource.member.SearchType
import com.meldaro.payeasystore.ui.search.data.TabType

sealed class SearchClickEvent {
    object Back: SearchClickEvent()
    object QueryCamera: SearchClickEvent()
    object DeleteRecentSearch: SearchClickEvent()
    /**
     * ppcNum defaults to an empty string, so callers may search by keyword and type alone.
     */
    data class SearchKeyword(val keyword:String,val type:SearchType,val ppcNum:String = "") : SearchClickEvent()
    data class SearchTextChanged(val query:String) : SearchClickEvent()
    /**
     * Shopping and travel taps carry the whole tapped menu entry.
     */
    data class SearchShoppingArea(val data: SearchGridMenuData) : SearchClickEvent()
    data class SearchTravelArea(val data: SearchGridMenuData) : SearchClickEvent()

    data class SwitchTab(val tab:TabType) : SearchClickEvent()

    object RecentlyViewed : SearchClickEvent()
}
