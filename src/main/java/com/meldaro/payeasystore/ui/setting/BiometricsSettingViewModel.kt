/*
 * Runs a settings screen that turns biometric login on or off, exposing every switch, sheet,
 * dialog and loading state as LiveData for the view to observe. The switch starts from the stored
 * user's flag. A toggle first opens a password sheet. checkPassword then leads to a turn-off
 * confirmation or a biometric prompt. setBiometricLogin fetches a token, reports the change
 * through the member repository, saves the new flag in UserInfo and shows the matching success
 * dialog.
 */
package com.meldaro.payeasystore.ui.setting

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meldaro.payeasystore.Util
import com.meldaro.payeasystore.domain.entity.PayEasyResponse
import com.meldaro.payeasystore.domain.repository.AccessTokenRepository
import com.meldaro.payeasystore.domain.repository.MemberRepository
import com.meldaro.payeasystore.util.NonFatalLogger
import com.meldaro.payeasystore.util.userinfo.UserInfo
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class BiometricsSettingViewModel
@Inject constructor(
    private val memberRepository: MemberRepository,
    private val accessTokenRepository: AccessTokenRepository
) : ViewModel() {

    val isLoading: MutableLiveData<Boolean> = MutableLiveData()
    val isFinishingActivity: MutableLiveData<Boolean> = MutableLiveData()
    val isBiometricsSwitchOn: MutableLiveData<Boolean> = MutableLiveData()
    val isShowingPasswordBottomSheet: MutableLiveData<Boolean> = MutableLiveData()
    val isShowingTurnOnSuccessDialog: MutableLiveData<Boolean> = MutableLiveData()
    val isShowingTurnOffConfirmDialog: MutableLiveData<Boolean> = MutableLiveData()
    val isShowingTurnOffSuccessDialog: MutableLiveData<Boolean> = MutableLiveData()
    val isShowingPasswordWrong: MutableLiveData<Boolean> = MutableLiveData()
    val isShowingBiometricPrompt: MutableLiveData<Boolean> = MutableLiveData()

    init {
        getIfBiometricLoginTurnedOn()
    }

    private fun getIfBiometricLoginTurnedOn() {
        // A null flag on the stored user counts as off, so the switch starts false.
        isBiometricsSwitchOn.value = UserInfo.getUser().isBiometricLoginOn ?: false
    }

    fun finishActivity() {
        isFinishingActivity.value = true
    }

    fun toggleBiometricsLoginButton() {
        isShowingPasswordBottomSheet.value = true
    }

    fun dismissPasswordBottomSheet() {
        isShowingPasswordBottomSheet.value = false
        isShowingPasswordWrong.value = false
    }

    fun dismissTurnOnSuccessDialog() {
        isShowingTurnOnSuccessDialog.value = false
    }

    fun dismissTurnOffConfirmDialog() {
        isShowingTurnOffConfirmDialog.value = false
    }

    fun dismissTurnOffSuccessDialog() {
        isShowingTurnOffSuccessDialog.value = false
    }

    fun hidePasswordWrongText() {
        isShowingPasswordWrong.value = false
    }

    fun dismissBiometricPrompt() {
        isShowingBiometricPrompt.value = false
    }

    fun checkPassword(text: String) {
        if (UserInfo.getUser().password == text) {
            // The current switch state picks the branch: if it is on, turning off needs a
            // confirmation dialog; if it is off, turning on needs the biometric prompt.
            if (isBiometricsSwitchOn.value == true) isShowingTurnOffConfirmDialog.value = true
            else isShowingBiometricPrompt.value = true
            // Closing the sheet also clears the wrong-password text, so a reopened sheet starts
            // clean.
            dismissPasswordBottomSheet()
        } else {
            // On a mismatch the sheet stays open, and a null stored password never equals the
            // entry.
            isShowingPasswordWrong.value = true
        }
    }

    fun setBiometricLogin(isOn: Boolean) {
        viewModelScope.launch {
            isLoading.value = true
            // If no token comes back, the repository call is skipped, but the steps below still
            // save the flag and show the success dialog.
            getToken()?.let {
                val user = UserInfo.getUser()
                // Awaiting the async call right away suspends until sendEmail finishes, so the
                // flag is saved only after it returns. A null account or password is sent as an
                // empty string.
                async {
                    memberRepository.sendEmail(
                        it,
                        Util.getIpAddressString(),
                        user.account ?: "",
                        user.password ?: "",
                        isOn,
                        "3.2.145",
                        user.deviceToken,
                        Util.getDeviceBrand() + " " + Util.getSystemModel(),
                        Util.getSystemVersion()
                    )
                }.await()
            }
            // Copies the stored user with only isBiometricLoginOn changed.
            UserInfo.setUserInfo { user ->
                user.copy(
                    isBiometricLoginOn = isOn
                )
            }
            isLoading.value = false
            if (isOn) {
                isBiometricsSwitchOn.value = true
                isShowingTurnOnSuccessDialog.value = true
            } else {
                isBiometricsSwitchOn.value = false
                isShowingTurnOffSuccessDialog.value = true
            }
        }
    }

    private suspend fun getToken(): String? {
        val result = accessTokenRepository.getToken()
        // A Success with null data or a null token also gives null. Fail is logged with user info
        // before null is returned.
        return when (result) {
            is PayEasyResponse.Success -> result.data?.token
            is PayEasyResponse.Fail -> {
                NonFatalLogger.logWithUserInfo(result.toString())
                null
            }
        }
    }
}
