package com.meldaro.payeasystore.data.datasource.shoppingcart

// 購物車商品數量, the server sends it as text
data class ShoppingCartItemCountResponse(
    val cartCount: String?
)
