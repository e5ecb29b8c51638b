/*
 * Maps search types to string codes "1" to "3"; NONE's code is empty.
 */
package com.meldaro.payeasystore.data.datasource.member

enum class SearchType(val typeString: String) {
    SELF_SEARCH("1"),
    RECENT_SEARCH("2"),
    HOT_KEYWORD("3"),
    NONE("")
}
