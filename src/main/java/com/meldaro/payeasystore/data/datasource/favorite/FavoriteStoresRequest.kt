package com.meldaro.payeasystore.data.datasource.favorite

/**
 * 获取收藏的门店列表的请求/参数
 *
 * @property source 请求来源
 * @property memNum 会员卡号
 * @property deviceLng 经度
 * @property deviceLat 纬度
 * @property pageIndex 起始页
 * @property pageSize 每页条数
 * @property deviceToken 用户token
 */
data class FavoriteStoresRequest(
    val source: String,
    val memNum: String,
    val deviceLng: String,
    val deviceLat: String,
    val pageIndex: String,
    val pageSize: String,
    val deviceToken: String
)
