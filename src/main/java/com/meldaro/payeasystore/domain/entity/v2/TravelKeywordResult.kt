/*
 * TravelKeywordResult holds keywords and an error flag; an error result always carries an empty
 * list.
 */
package com.meldaro.payeasystore.domain.entity.v2

data class TravelKeywordResult(
    val isError: Boolean = false,
    val itemList: List<TravelKeyword>,
) {
    companion object {
        fun getErrorData() = TravelKeywordResult(
            isError = true,
            itemList = emptyList(),
        )

        /**
         * Builds twelve sample keywords, indices 0 to 11, anew on each read.
         */
        val fakeData: TravelKeywordResult
            get() {
                return TravelKeywordResult(
                    itemList = List(12) { TravelKeyword.getFakeDate(it) },
                )
            }
    }
}
