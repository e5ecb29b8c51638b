/*
 * Runs the phone-number step of Facebook and Google sign-up. Each public method reads the cached
 * social profile from UserInfo and asks MemberRepository to check the phone and create the
 * account. It then turns the response into one OldPhoneResult posted on oldPhoneResultEvent. The
 * inherited loading flag is raised before the request and lowered before any result is posted, so
 * observers see loading end first. A success passes the returned checkCodeToken on to the captcha
 * step, and a failure becomes ShowError.
 */
package com.meldaro.payeasystore.ui.login.oldphone

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.meldaro.payeasystore.data.datasource.common.ApiCommon
import com.meldaro.payeasystore.domain.entity.FBCreateAccountResult
import com.meldaro.payeasystore.domain.entity.GoogleCreateAccountResult
import com.meldaro.payeasystore.domain.entity.PayEasyResponse
import com.meldaro.payeasystore.domain.repository.AccessTokenRepository
import com.meldaro.payeasystore.domain.repository.MemberRepository
import com.meldaro.payeasystore.ui.base.BaseViewModel
import com.meldaro.payeasystore.util.userinfo.UserInfo
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class OldPhoneViewModel @Inject constructor(
    accessTokenRepository: AccessTokenRepository,
    private val memberRepository: MemberRepository
) : BaseViewModel(accessTokenRepository) {

    /**
     * Sealed, so an observer's when over these cases can be exhaustive without an else branch.
     */
    sealed class OldPhoneResult {
        data class GotoCaptchaFB(val oidType: String, val checkCodeToken: String, val phone: String) : OldPhoneResult()
        data class GotoCaptchaGoogle(val oidType: String, val checkCodeToken: String, val phone: String, val idToken: String) : OldPhoneResult()
        data class ShowError(val errorCode: String, val message: String) : OldPhoneResult()
    }

    /**
     * Written only through postValue from coroutines, so observers receive values on the main
     * thread and rapid posts may merge into the last one. The screen sets it back to null once it
     * has handled a result.
     */
    val oldPhoneResultEvent = MutableLiveData<OldPhoneResult?>()

    fun fbCheckCodeAndCreateAccount(fbAppId: String, phone: String) {
        viewModelScope.launch {
            isLoading().postValue(true)
            async {
                val user = UserInfo.getUser()
                // Facebook profile fields missing from the cached user are sent as empty strings,
                // and the VerifyPhone function code selects this flow.
                val result = memberRepository.fbCheckCodeAndCreateAccount(
                    fbAppId,
                    user.facebookId ?: "",
                    user.facebookBirthday ?: "",
                    user.facebookEmail ?: "",
                    user.facebookGender ?: "",
                    user.facebookName ?: "",
                    user.facebookAccessToken ?: "",
                    null,
                    phone,
                    null,
                    ApiCommon.FunctionType.VerifyPhone.code
                )
                isLoading().postValue(false)
                when (result) {
                    is PayEasyResponse.Success -> {
                        (result.data as FBCreateAccountResult?)?.let {
                            // The "fb" tag tells the captcha step which provider started the flow.
                            oldPhoneResultEvent.postValue(OldPhoneResult.GotoCaptchaFB("fb", it.checkCodeToken, phone))
                        }
                    }
                    is PayEasyResponse.Fail -> {
                        handleError(result.errorCode, result.errorMessage)
                    }
                }
            }.await()
        }
    }

    fun googleCheckCodeAndCreateAccount(idToken: String, phone: String) {
        viewModelScope.launch {
            isLoading().postValue(true)
            async {
                val result = memberRepository.googleCheckCodeAndCreateAccount(
                    idToken,
                    UserInfo.getUser().googleId ?: "",
                    null,
                    phone,
                    null, ApiCommon.FunctionType.VerifyPhone.code
                )
                isLoading().postValue(false)
                when (result) {
                    is PayEasyResponse.Success -> {
                        (result.data as GoogleCreateAccountResult?)?.let {
                            // The idToken is passed on in the result so the captcha step can reuse
                            // the same Google credential.
                            oldPhoneResultEvent.postValue(OldPhoneResult.GotoCaptchaGoogle("google", it.checkCodeToken, phone, idToken))
                        }
                    }
                    is PayEasyResponse.Fail -> {
                        handleError(result.errorCode, result.errorMessage)
                    }
                }
            }.await()
        }
    }

    /**
     * Null code or message become empty strings, so ShowError never holds null.
     */
    private fun handleError(errorCode: String?, errorMessage: String?) {
        oldPhoneResultEvent.postValue(OldPhoneResult.ShowError(errorCode ?: "", errorMessage ?: ""))
    }
}
