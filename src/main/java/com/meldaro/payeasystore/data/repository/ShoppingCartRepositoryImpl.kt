/*
 * Returns the shopping cart item count by passing the caller's token and member number to
 * ShoppingCartDataSource; the token arrives as an argument instead of through BaseRepository.
 */
package com.meldaro.payeasystore.data.repository

import com.meldaro.payeasystore.data.datasource.shoppingcart.ShoppingCartDataSource
import com.meldaro.payeasystore.domain.entity.PayEasyResponse
import com.meldaro.payeasystore.domain.repository.ShoppingCartRepository

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 购物车数据仓库实现
 */
class ShoppingCartRepositoryImpl @Inject constructor(
    private val shoppingCartNetworkDataSource: ShoppingCartDataSource
): ShoppingCartRepository {

    override suspend fun getShoppingCartItemCount(
        token: String,
        memNum: String
    ): PayEasyResponse<Int> {
        // Switches to Dispatchers.IO so a main-thread caller is not blocked by the request.
        return withContext(Dispatchers.IO) {
            shoppingCartNetworkDataSource.getShoppingCartItemCount(token, memNum)
        }
    }

}
