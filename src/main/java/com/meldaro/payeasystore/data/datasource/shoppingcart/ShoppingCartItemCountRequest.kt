package com.meldaro.payeasystore.data.datasource.shoppingcart

// 購物車商品數量的查詢條件
data class ShoppingCartItemCountRequest(
    val source: String,
    val memNum: String
)
