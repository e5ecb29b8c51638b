/*
 * Backs a favorite-products screen by serving a paged list of favorites and removing selected
 * products, both using the access token from the parent view model. Both paths return early when
 * getToken yields null. Removal reports progress through the inherited loading flag and its
 * outcome through a toast message and a removal-success flag.
 */
package com.meldaro.payeasystore.ui.favorite.product

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.meldaro.payeasystore.R
import com.meldaro.payeasystore.domain.entity.FavoriteProduct
import com.meldaro.payeasystore.domain.entity.PayEasyResponse
import com.meldaro.payeasystore.domain.repository.AccessTokenRepository
import com.meldaro.payeasystore.domain.repository.FavoriteRepository
import com.meldaro.payeasystore.ui.favorite.FavoriteListViewModel
import com.meldaro.payeasystore.util.NonFatalLogger
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class ProductViewModel @Inject constructor(
    accessTokenRepository: AccessTokenRepository,
    internal val favoriteRepository: FavoriteRepository,
) : FavoriteListViewModel(accessTokenRepository) {


    /**
     * Returns null instead of a flow when no token is available. cachedIn keeps loaded pages
     * across collectors for the lifetime of viewModelScope.
     */
    suspend fun getFavoriteProductsPagingFlow(
        memNum: String,
        comNum: String,
        deviceToken: String,
        guid: String
    ): Flow<PagingData<FavoriteProduct>>? {
        val token = getToken()
        return token?.let {
            favoriteRepository.getFavoriteProductsPagingFlow(it, memNum, comNum, deviceToken, guid)
                .cachedIn(viewModelScope)
        }
    }


    fun removeFavoriteProducts(memNum: String, deviceToken: String, products: List<FavoriteProduct>, guid: String) {
        // Set before launching so loading shows at once; every exit path resets it, including the
        // missing-token return.
        isLoading().value = true
        viewModelScope.launch {
            val token = getToken()
            if (token == null) {
                isLoading().value = false
                return@launch
            }
            val job = async {
                val response = favoriteRepository.removeFavoriteProducts(token, memNum, deviceToken, products, guid)
                when (response) {
                    is PayEasyResponse.Success -> {
                        toastMessage.value = R.string.success_on_getting_favorite_product
                        isRemoveItemSuccess().value = true
                    }
                    is PayEasyResponse.Fail -> {
                        // Failures are logged as non-fatal using the response's string form.
                        NonFatalLogger.logWithUserInfo(response.toString())
                        toastMessage.value = R.string.error_on_removing_favorite_product
                        isRemoveItemSuccess().value = false
                    }
                }
            }
            // Awaiting here means loading clears only after the response has been handled.
            job.await()
            isLoading().value = false
        }
    }
}
