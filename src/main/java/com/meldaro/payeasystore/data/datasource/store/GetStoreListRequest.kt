/*
 * Carries the store list query fields as plain strings; the nested enums hold the string codes for
 * area type and store type.
 */
package com.meldaro.payeasystore.data.datasource.store

data class GetStoreListRequest(
    val source: String,
    val memNum: String,
    val comNum: String,
    val empNum: String,
    val deviceLng: String,
    val deviceLat: String,
    val areaType: String,
    val areaId: String,
    val categoryId: String,
    val storeType: String,
    val searchName: String,
    val pageIndex: String,
    val pageSize: String,
    val deviceToken: String,
) {
    /**
     * areaType is a String, so callers pass a constant's value rather than the constant itself.
     */
    enum class AreaType(val value: String) {
        NEARBY("0"),
        CITY("1"),
        MRT("2"),
        LANDMARK("3")
    }
    /**
     * storeType likewise takes the value string, from 0 through 6.
     */
    enum class StoreType(val value: String) {
        ALL("0"),
        SPECIAL("1"),
        E_CERT("2"),
        ROOM("3"),
        COUPON("4"),
        RESERVE("5"),
        ALL_STORE("6"),
    }
}
