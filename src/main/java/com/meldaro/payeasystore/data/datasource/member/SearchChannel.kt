/*
 * Lists search channels, each carrying a channelString label; NONE's label is empty.
 */
package com.meldaro.payeasystore.data.datasource.member

enum class SearchChannel(val channelString: String) {
    SHOPPING_ZONE("購物專區APP"),
    SPECIAL_STORE("特約商店APP"),
    NONE("")
}
