package com.meldaro.payeasystore.data.datasource.accesstoken

// 取得憑證的條件: the app's id at the server
data class AccessTokenRequest(
    val uid: String
)
