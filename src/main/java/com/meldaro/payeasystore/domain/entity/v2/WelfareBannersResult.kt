/*
 * Wraps the welfare banner list with an error flag; the placeholder holds five banners numbered 1
 * to 5, and the error instance an empty list.
 */
package com.meldaro.payeasystore.domain.entity.v2

data class WelfareBannersResult(
    val isError: Boolean = false,
    val itemList: List<WelfareBanner>
) {
    companion object {
        /** Get fake data */
        fun getFakeData(): WelfareBannersResult =
            WelfareBannersResult(
                itemList = (0 until 5).map {
                    WelfareBanner.getFakeData(it)
                }
            )

        fun getErrorData(): WelfareBannersResult =
            WelfareBannersResult(isError = true, itemList = listOf())
    }
}
