/*
 * Open base view model for the favorite list pages, built on BaseViewModel with the access-token
 * repository. It exposes an item-removal success flag that starts as false.
 */
package com.meldaro.payeasystore.ui.favorite

import androidx.lifecycle.MutableLiveData
import com.meldaro.payeasystore.domain.repository.AccessTokenRepository
import com.meldaro.payeasystore.ui.base.BaseViewModel
import javax.inject.Inject

open class FavoriteListViewModel @Inject constructor(
    accessTokenRepository: AccessTokenRepository
) : BaseViewModel(accessTokenRepository) {
    private val isRemoveItemSuccess = MutableLiveData(false)
    fun isRemoveItemSuccess() = isRemoveItemSuccess
}
