/*
 * Carries one store's details as an immutable value: scalar fields are all nullable strings, and
 * nested nullable lists group tickets, hotels, reservations, memberships, limited offers, images
 * and nearby icons.
 */
package com.meldaro.payeasystore.data.datasource.store

/**
 * Every property is nullable, even numeric-looking ones such as storeLat, avgScore and
 * totalGradeRows, so callers must null-check and parse them themselves; equality and copy cover
 * all constructor properties.
 */
data class GetStoreDetailResponse(
    val psNum: String?,
    val psdNum: String?,
    val storeInvid: String?,
    val psdId: String?,
    val storeName: String?,
    val normalPreferentialName: String?,
    val storeTel: String?,
    val storeAddress: String?,
    val storeLng: String?,
    val storeLat: String?,
    val storeInfo: String?,
    val haveFavorite: String?,
    val avgScore: String?,
    val avgScoreImgPath: String?,
    val avgConsumeMsg: String?,
    val totalGradeRows: String?,
    val otherMsg: String?,
    val totalMsgRows: String?,
    val storeCategory: String?,
    val storeCategoryId: String?,
    val etickets: List<ETicket>?,
    val hotels: List<Hotel>?,
    val reservations: List<Reservation>?,
    val vips: List<Vip>?,
    val limitPreferentials: List<LimitPreferential>?,
    val storeImgPath: List<StoreImgPath>?,
    val storeNearIconInfos: List<StoreNearIconInfo>?,
    val shareUrl: String?,
    val storeMainImgPath: String?
)
