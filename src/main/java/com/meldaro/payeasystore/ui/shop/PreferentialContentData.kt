/*
 * Holds one store's contact, image and location details plus three tiers of offer text:
 * store-wide, member-only and time-limited, each with an instruction and, for the last two, a use
 * date; every field has a default, so instances can be built from partial data.
 */
package com.meldaro.payeasystore.ui.shop

/**
 * Most text fields are nullable and default to null, but the three instruction fields default to
 * an empty string and are never null. The coordinates are kept as strings. Both flags default to
 * false, and contentType and pagerType default to 0.
 */
data class PreferentialContentData(
    val storeName: String? = null,//商家名字
    val storeAddress: String? = null,//商家地址
    val shareUrl: String? = null,//分享链接
    val storeTel: String? = null, //客服电话
    val storeLogoImgPath: String? = null,//logo
    val storeImgPath: String? = null,//图
    val psNum: String? = null, //店铺已售数量
    val psdNum: String? = null, //店铺已收藏数量
    val storeLat: String? = null,//纬度
    val storeLng: String? = null,//经度
    val isShowFavorite: Boolean = false, //是否显示收藏
    val isFavorite: Boolean = false, //是否已收藏
    val normalPreferentialName: String? = null, //会员当下使用全店优惠
    val normalPreferentialNameInstruction: String = "",
    val vipName: String? = null, //会员专享优惠
    val vipUseDate: String? = null,
    val vipInstruction: String = "",
    val limitPreferentialName: String? = null, //会员限时优惠
    val limitPreferentialUseDate: String? = null,
    val limitPreferentialInstruction: String = "",
    val contentType: Int = 0, //进入类型
    val pagerType: Int = 0, //跳转页面
)
