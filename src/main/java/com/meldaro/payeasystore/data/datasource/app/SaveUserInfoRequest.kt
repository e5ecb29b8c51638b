package com.meldaro.payeasystore.data.datasource.app

// 傳入使用者資訊
data class SaveUserInfoRequest(
    val source: String,
    val memNum: String,
    val appInfo: String,
    val deviceToken: String
)
