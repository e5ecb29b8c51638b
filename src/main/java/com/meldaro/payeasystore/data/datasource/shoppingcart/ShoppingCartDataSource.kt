/*
 * Declares how callers read how many items the member's shopping cart holds.
 */
package com.meldaro.payeasystore.data.datasource.shoppingcart

import com.meldaro.payeasystore.domain.entity.PayEasyResponse

interface ShoppingCartDataSource {

    suspend fun getShoppingCartItemCount(token: String, memNum: String): PayEasyResponse<Int>
}
