/*
 * Carries the parameters for removing several favorite products at once. The companion helper
 * builds deleteMpfNums from FavoriteProduct entities.
 */
package com.meldaro.payeasystore.data.datasource.favorite

import com.meldaro.payeasystore.domain.entity.FavoriteProduct

/**
 * 批量取消收藏的请求/参数
 *
 * @property source 请求来源
 * @property memNum 用户登录成功后的memNum
 * @property deleteMpfNums 选择的要取消收藏的商品编号
 * @property deviceToken 用户登录成功后的token
 * @property guid 客户端的guid
 */
data class RemoveFavoriteProductsRequest(
    val source: String,
    val memNum: String,
    val deleteMpfNums: List<String>,
    val deviceToken: String,
    val guid: String
) {
    /**
     * The ids keep the input order and any duplicates, and an empty list gives an empty id list.
     */
    companion object {
        /**
         * 将[FavoriteProduct]列表转为收藏商品id列表
         */
        fun List<FavoriteProduct>.toIdStrings(): List<String> = map { it.id }
    }
}
