/*
 * Five non-null string fields for a welfare VIP banner request.
 */
package com.meldaro.payeasystore.data.datasource.banner

data class GetWelfareVipBannersRequest(
    val source: String,
    val memNum: String,
    val comNum: String,
    val empNum: String,
    val deviceToken: String
)
