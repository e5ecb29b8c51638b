/*
 * Wraps a list of floating buttons with an error flag; the companion builds either four
 * placeholder buttons or an empty result flagged as an error.
 */
package com.meldaro.payeasystore.domain.entity.v2

data class FloatButtonsResult(
    val isError: Boolean = false,
    val itemList: List<FloatButton>
) {
    companion object {
        fun getFakeData() = FloatButtonsResult(
            isError = false,
            itemList = (0..3).map { FloatButton.getFakeData(it) }
        )

        fun getErrorData() = FloatButtonsResult(
            isError = true,
            itemList = emptyList()
        )
    }
}
