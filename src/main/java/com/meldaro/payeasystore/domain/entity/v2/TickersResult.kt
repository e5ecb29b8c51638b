/*
 * TickersResult wraps a ticker list with an error flag, offering an empty error result and sample
 * data.
 */
package com.meldaro.payeasystore.domain.entity.v2

data class TickersResult(
    val isError: Boolean = false,
    val itemList: List<Ticker>,
) {
    companion object {
        fun getErrorData() = TickersResult(
            isError = true,
            itemList = listOf(),
        )

        /**
         * The getter builds a fresh four-item list, indices 0 to 3, on every access.
         */
        val fakeData: TickersResult
            get() = TickersResult(
                itemList = List(4) { Ticker.getFakeData(it) }
            )
    }
}
