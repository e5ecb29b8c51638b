/*
 * Carries one store's listing data, as returned by getStoreList; every field is a nullable string,
 * so callers must parse values such as coordinates, distance and scores themselves.
 */
package com.meldaro.payeasystore.data.datasource.store

data class Store(
    val psNum: String?,
    val psdNum: String?,
    val storeInvid: String?,
    val psdId: String?,
    val storeName: String?,
    val storeImgPath: String?,
    val haveEticket: String?,
    val haveVip: String?,
    val haveLimitPreferential: String?,
    val haveHotel: String?,
    val haveReservation: String?,
    val distance: String?,
    val normalPreferentialName: String?,
    val storeLng: String?,
    val storeLat: String?,
    val avgScore: String?,
    val avgScoreImgPath: String?,
    val avgConsumeMsg: String?
)
