/*
 * Reads the cart item count through ShoppingCartService (app/getCartCount), turning the reply into
 * PayEasyResponse; a missing or non-numeric count counts as 0.
 */
package com.meldaro.payeasystore.data.datasource.shoppingcart

import com.meldaro.payeasystore.data.datasource.ANDROID_SOURCE_ID
import com.meldaro.payeasystore.data.datasource.toPayEasyResponse
import com.meldaro.payeasystore.data.service.ShoppingCartService
import com.meldaro.payeasystore.domain.entity.PayEasyResponse
import javax.inject.Inject

class ShoppingCartNetworkDataSource @Inject constructor(
    private val service: ShoppingCartService
) : ShoppingCartDataSource {

    override suspend fun getShoppingCartItemCount(token: String, memNum: String): PayEasyResponse<Int> =
        runCatching {
            service.getShoppingCartItemCount(token, ShoppingCartItemCountRequest(ANDROID_SOURCE_ID, memNum))
        }.toPayEasyResponse { it?.cartCount?.toIntOrNull() ?: 0 }
}
