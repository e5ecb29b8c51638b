/*
 * Declares one suspending call that returns the cart item count as an Int, given only a token and
 * member number.
 */
package com.meldaro.payeasystore.domain.repository

import com.meldaro.payeasystore.domain.entity.PayEasyResponse

interface ShoppingCartRepository {
    suspend fun getShoppingCartItemCount(token: String, memNum: String): PayEasyResponse<Int>
}
