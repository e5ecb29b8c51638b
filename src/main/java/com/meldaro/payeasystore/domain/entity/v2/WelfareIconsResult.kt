/*
 * Pairs a list of WelfareIcon with an error flag that defaults to false; the companion builds
 * either ten placeholder icons indexed 0 to 9 or an empty list flagged as an error.
 */
package com.meldaro.payeasystore.domain.entity.v2

data class WelfareIconsResult(
    val isError: Boolean = false,
    val itemList: List<WelfareIcon>,
) {
    companion object {
        fun getFakeData(): WelfareIconsResult {
            return WelfareIconsResult(
                isError = false,
                itemList = List(10) { index -> WelfareIcon.getFakeData(index) }
            )
        }

        fun getErrorData(): WelfareIconsResult {
            return WelfareIconsResult(
                isError = true,
                itemList = emptyList()
            )
        }
    }
}
