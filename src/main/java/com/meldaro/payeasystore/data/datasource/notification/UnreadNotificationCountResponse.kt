package com.meldaro.payeasystore.data.datasource.notification

// 未讀通知數量
data class UnreadNotificationCountResponse(
    val count: Int?
)
