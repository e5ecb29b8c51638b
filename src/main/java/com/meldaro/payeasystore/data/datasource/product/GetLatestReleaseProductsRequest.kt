package com.meldaro.payeasystore.data.datasource.product

// 新品上市商品 API 请求
data class GetLatestReleaseProductsRequest(
    val source: String,
    val memNum: String,
    val comNum: String,
    val empNum: String,
    val deviceToken: String
)
