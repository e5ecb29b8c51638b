/*
 * Holds a member's welfare points, travel points and coupon count with their link URLs, plus flags
 * for whether loading failed and whether each points section shows. Companion factories build
 * sample, error and zero-point instances from the defaults.
 */
package com.meldaro.payeasystore.ui.home.components

/**
 * 會員資產管理 Data
 *
 */
data class MemberAssetsData(
    val isError: Boolean = false,
    val isShowWelfarePoints: Boolean = true,
    val welfarePointsTitle: String = "",
    val welfarePoints: Int = 0,
    val welfarePointsUrl: String = "",
    val isShowTravelPoint: Boolean = true,
    val travelPointsTitle: String = "",
    val travelPointsTitleUrl: String = "",
    val travelPoints: Int = 0,
    val travelPointsUrl: String = "",
    val couponsAmount: Int = 0,
    val couponAmountUrl: String = ""
) {

    /**
     * True only when travelPointsTitleUrl is non-empty, so with the default "" the travel points
     * title has no link.
     */
    val isShowTravelPointsTitleUrl: Boolean get() {
        return travelPointsTitleUrl.isNotEmpty()
    }

    companion object {
        /**
         * 取得會員資產管理測試用的資料
         */
        fun getFakeData(): MemberAssetsData {

            return MemberAssetsData(

                welfarePointsTitle = "福利點數",
                welfarePoints = 100_000,

                isShowTravelPoint = true,
                travelPointsTitle = "旅遊點數",
                travelPoints = 100_000,

                couponsAmount = 100,

            )
        }

        /**
         * Only isError is set, so the points and coupon count stay 0 and every title and URL stays
         * "".
         */
        fun getErrorData(): MemberAssetsData {
            return MemberAssetsData(
                isError = true,
            )
        }

        /**
         * Only the titles are set, so both point counts stay 0.
         */
        fun getFakeDataNoPoint(): MemberAssetsData {

            return MemberAssetsData(

                welfarePointsTitle = "福利點數 Title",

                isShowTravelPoint = true,
                travelPointsTitle = "旅遊點數 Title",
            )
        }
    }
}
