/*
 * Maps integer codes 0 and 1 to search areas; fromInt throws on any other code.
 */
package com.meldaro.payeasystore.ui.search.data

enum class SearchAreaType(
    val areaType: Int
) {
    SHOPPING(
        areaType = 0
    ),
    TRAVEL(
        areaType = 1
    ),
    ;

    companion object {
        fun fromInt(value: Int) = SearchAreaType.entries.first { it.areaType == value }
    }

}
