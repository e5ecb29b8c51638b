/*
 * Backs the favorite-coupon screen by taking an access token from the shared FavoriteListViewModel
 * base and using it both to build a paged coupon stream and to send removal requests. Progress and
 * results go out through the base's loading flag, toast message and remove-result values. Both
 * calls stop early when getToken() yields null.
 */
package com.meldaro.payeasystore.ui.favorite.coupon

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.meldaro.payeasystore.R
import com.meldaro.payeasystore.domain.entity.FavoriteCoupon
import com.meldaro.payeasystore.domain.entity.PayEasyResponse
import com.meldaro.payeasystore.domain.repository.AccessTokenRepository
import com.meldaro.payeasystore.domain.repository.FavoriteRepository
import com.meldaro.payeasystore.ui.favorite.FavoriteListViewModel
import com.meldaro.payeasystore.util.NonFatalLogger
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

@HiltViewModel
class CouponViewModel @Inject constructor(
    accessTokenRepository: AccessTokenRepository,
    private val favoriteRepository: FavoriteRepository
) : FavoriteListViewModel(accessTokenRepository) {

    suspend fun getFavoriteCouponsPagingFlow(
        memNum: String,
        deviceToken: String
    ): Flow<PagingData<FavoriteCoupon>>? {
        // Without a token the caller gets null instead of a flow, so it has no list to observe.
        val token = getToken() ?: return null
        // cachedIn keeps loaded pages in viewModelScope, so collecting the flow again reuses them
        // instead of refetching.
        return favoriteRepository.getFavoriteCouponsPagingFlow(
            token = token,
            memNum = memNum,
            deviceToken = deviceToken
        )
            .cachedIn(viewModelScope)
    }

    fun removeFavoriteCoupons(
        memNum: String,
        deviceToken: String,
        coupons: List<FavoriteCoupon>
    ) {
        // The flag is raised before the coroutine starts, so every exit path must lower it again,
        // including the no-token return.
        isLoading().value = true

        viewModelScope.launch {
            val token = getToken() ?: run {
                isLoading().value = false
                return@launch
            }

            val sendApiJob = async {
                val response = favoriteRepository.removeFavoriteCoupons(
                    token,
                    memNum,
                    deviceToken,
                    coupons
                )

                // Both branches set isRemoveItemSuccess, so observers learn the outcome either
                // way.
                when (response) {
                    is PayEasyResponse.Success -> {
                        toastMessage.value = R.string.success_on_getting_favorite_coupon
                        isRemoveItemSuccess().value = true
                    }
                    is PayEasyResponse.Fail -> {
                        NonFatalLogger.logWithUserInfo(response.toString())
                        toastMessage.value = R.string.error_on_removing_favorite_coupon
                        isRemoveItemSuccess().value = false
                    }
                }
            }

            // Loading ends only after the request and its result handling have finished.
            sendApiJob.await()
            isLoading().value = false
        }
    }
}
