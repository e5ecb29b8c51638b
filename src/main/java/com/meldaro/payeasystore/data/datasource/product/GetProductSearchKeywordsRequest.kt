package com.meldaro.payeasystore.data.datasource.product

// 获取商品搜索关键词请求数据类
data class GetProductSearchKeywordsRequest(
    val source: String,
    val memNum: String,
    val comNum: String,
    val deviceToken: String,
    val keyword: String
)
