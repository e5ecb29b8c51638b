package com.meldaro.payeasystore.data.datasource.notification

// 未讀通知數量的查詢條件
data class UnreadNotificationCountRequest(
    val source: String,
    val memNum: String,
    val deviceToken: String
)
