package com.meldaro.payeasystore.data.datasource.store

/**
 * VIP会员数据
 *
 * @property vipId VIP信息的标识符
 * @property vipUseDate VIP使用日期
 * @property vipName VIP名称
 */
data class Vip(
    val vipId: String?,
    val vipUseDate: String?,
    val vipName: String?
)
