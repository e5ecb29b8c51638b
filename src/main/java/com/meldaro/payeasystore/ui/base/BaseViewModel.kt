/*
 * Holds LiveData that screens observe and wraps the access-token lookup, so a failure is logged
 * and turned into a toast in one place.
 */
package com.meldaro.payeasystore.ui.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.meldaro.payeasystore.R
import com.meldaro.payeasystore.domain.entity.PayEasyResponse
import com.meldaro.payeasystore.domain.repository.AccessTokenRepository
import com.meldaro.payeasystore.util.NonFatalLogger

/**
 * ViewModel base that exposes LiveData shared by every screen:
 *
 *   - [isLoading] — loading state.
 *   - [toastMessage] — string resource id of a message to show; the screen sets it back to null
 *     once it has shown it.
 *   - [showLogout] / [showRefreshTokenError] — events for logout and token refresh errors.
 */
open class BaseViewModel(private val accessTokenRepository: AccessTokenRepository) : ViewModel() {
    private val isLoading = MutableLiveData(false)
    val toastMessage = MutableLiveData<Int?>()
    var showLogout = MutableLiveData<String>()
    var showRefreshTokenError = MutableLiveData<String>()

    /**
     * Returns the mutable instance, so callers can both observe and set the loading state.
     */
    fun isLoading() = isLoading

    /**
     * Yields null both on failure and when a success carries no data, so callers must treat null
     * as no token.
     */
    suspend fun getToken(): String? {
        return when (val response = accessTokenRepository.getToken()) {
            is PayEasyResponse.Success -> {
                response.data?.token
            }
            is PayEasyResponse.Fail -> {
                NonFatalLogger.logWithUserInfo(response.toString())
                // LiveData allows this setter only on the main thread.
                toastMessage.value = R.string.error_on_getting_access_token
                null
            }
        }
    }
}
