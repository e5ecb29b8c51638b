/*
 * Models every navigation target the app can route to as a closed set. Targets that need
 * parameters carry them as strings, parameterless ones are singletons, and Unknown covers anything
 * unrecognized, so a `when` over DeepLink must handle each case.
 */
package com.meldaro.payeasystore.util

sealed interface DeepLink {
    data class WebContent(val webUrl: String) : DeepLink

    data object StoreCenter : DeepLink

    data object MemberCenter : DeepLink

    data object Home : DeepLink

    data class LimitPreferentialContent(val preferentialId: String, val psdId: String) : DeepLink

    data class VipContent(val preferentialId: String, val psdId: String) : DeepLink

    data class StoreDetail(val psdId: String) : DeepLink

    /**
     * Every filter is a non-null String, so callers must supply a value for each one.
     */
    data class StoreList(
        val areaId: String,
        val areaType: String,
        val storeType: String,
        val categoryId: String,
        val searchName: String,
    ) : DeepLink

    data class ProductListPage(val searchCouponNum: String, val searchName: String) : DeepLink

    data class StoreGrade(val psdId: String) : DeepLink

    data object DLOtpCheck : DeepLink

    data object Unknown : DeepLink
}
