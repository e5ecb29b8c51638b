package com.meldaro.payeasystore.data.datasource.store

// 取得店家詳細資料的條件
data class GetStoreDetailRequest(
    val source: String,
    val memNum: String,
    val comNum: String,
    val empNum: String,
    val psdId: String,
    val deviceToken: String
)
