/*
 * Holds one icon navigation menu entry as immutable strings, tagged with a Type that picks one of
 * six kinds, including UNDEFINED.
 */
package com.meldaro.payeasystore.domain.entity

/**
 * 圖標導航選單
 */
data class IconMenu(
    val imageUrl: String,
    val name: String, // 圖標名稱
    val type: Type,
    val webUrl: String,
    val areaType: String,
    val areaId: String,
    val categoryId: String,
    val storeType: String, // 店家等類型
    val loginType: String, // 登入資訊
    val ppcNum: String,  // ppc數量
    val keywords: String
){
    enum class Type{
        SHOP,
        VIP_OFFER,
        WEB_VIEW,
        PRODUCT_LIST,
        PARTNER_STORE,
        UNDEFINED
    }
}
