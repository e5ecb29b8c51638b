package com.meldaro.payeasystore.data.datasource.store

/**
 * 商家周边图标信息：图标名字、图片、商圈、店铺种类等
 */
data class StoreNearIconInfo(
    val iconName: String?,
    val iconPicPath: String?,
    val areaType: String?,
    val areaId: String?,
    val categoryId: String?,
    val storeType: String?,
    val shareUrl: String?,
    val storeTel: String?,
    val storeMainImgPath: String?
)
