/*
 * Wraps VIP banners with an error flag; the companion supplies either five placeholder banners or
 * an empty result flagged as an error.
 */
package com.meldaro.payeasystore.domain.entity.v2

data class WelfareVipBannersResult(
    val isError: Boolean = false,
    val itemList: List<WelfareVipBanner>,
) {
    companion object {
        /**
         * Types alternate "1" and "2" by index, so banners 0, 2 and 4 get white text and banners 1
         * and 3 get dark text.
         */
        fun getFakeData(): WelfareVipBannersResult {
            return WelfareVipBannersResult(
                isError = false,
                itemList = List(5) { index ->
                    WelfareVipBanner.getFakeData(
                        itemIndex = index,
                        type = ((index % 2) + 1).toString()
                    )
                }
            )
        }

        fun getErrorData(): WelfareVipBannersResult {
            return WelfareVipBannersResult(
                isError = true,
                itemList = emptyList()
            )
        }
    }
}
