/*
 * Maps integer codes 0 and 1 to result tabs; fromInt throws otherwise.
 */
package com.meldaro.payeasystore.ui.search.data

enum class TabType(
    val tabType: Int,
) {
    PRODUCT(
        tabType = 0,
    ),
    STORE(
        tabType = 1,
    ),
    ;

    companion object {
        fun fromInt(value: Int) = TabType.entries.first { it.tabType == value }
    }
}
