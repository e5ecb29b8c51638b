/*
 * Saves the current user's information through AppRepository and publishes the outcome as LiveData
 * for WelcomeActivity. The state starts as Loading(false), turns into Loading(true) when a save
 * begins, and ends as Success or Error.
 */
package com.meldaro.payeasystore.ui.welcome

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meldaro.payeasystore.BaseApplication
import com.meldaro.payeasystore.Util
import com.meldaro.payeasystore.domain.entity.PayEasyResponse
import com.meldaro.payeasystore.domain.repository.AppRepository
import com.meldaro.payeasystore.util.userinfo.UserInfo
import javax.inject.Inject
import kotlinx.coroutines.launch

class WelcomeViewModel @Inject constructor(
    private val appRepository: AppRepository
) : ViewModel() {
    sealed interface UIState {
        data class Loading(val isLoading: Boolean) : UIState
        data class Success(val message: String) : UIState
        data class Error(val message: String) : UIState
    }

    private val _uiState = MutableLiveData<UIState>(UIState.Loading(false))
    val uiState: LiveData<UIState> = _uiState

    fun saveUserInfo() {
        _uiState.value = UIState.Loading(true)
        with(UserInfo.user) {
            // Without a member number or device token, Error is set at once and no request is
            // made, so the observer navigates immediately.
            if (memNum.isEmpty() || deviceToken.isNullOrEmpty()) {
                _uiState.value = UIState.Error("使用者資訊缺少.")
                return
            }
            // Runs on viewModelScope, which is cancelled when the ViewModel is cleared. The app
            // version name is sent with the request.
            viewModelScope.launch {
                when (val response = appRepository.saveUserInfo(Util.getVersionName(BaseApplication.instance))) {
                    is PayEasyResponse.Success -> {
                        _uiState.value = UIState.Success("使用者資訊儲存成功.")
                    }

                    is PayEasyResponse.Fail -> {
                        // A Fail with a null errorMessage falls back to the default text.
                        _uiState.value = UIState.Error(response.errorMessage ?: "儲存使用者資訊失敗.")
                    }
                }
            }
        }
    }
}
