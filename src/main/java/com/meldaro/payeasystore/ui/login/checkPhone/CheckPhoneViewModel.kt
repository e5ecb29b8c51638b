/*
 * Requests an OTP check code from the member repository for an account, password and phone. It
 * turns the base loading flag on and off around the request. The outcome goes out through
 * checkPhoneResultEvent as either a failure message or the inputs needed for the captcha step.
 */
package com.meldaro.payeasystore.ui.login.checkPhone

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.meldaro.payeasystore.domain.entity.PayEasyResponse
import com.meldaro.payeasystore.domain.repository.AccessTokenRepository
import com.meldaro.payeasystore.domain.repository.MemberRepository
import com.meldaro.payeasystore.ui.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class CheckPhoneViewModel @Inject constructor(
    accessTokenRepository: AccessTokenRepository,
    private val memberRepository: MemberRepository
): BaseViewModel(accessTokenRepository) {

    /**
     * Receives one value per request; the screen sets it back to null once it has handled it. A
     * Fail with a null errorMessage posts nothing, so observers then only see loading end.
     */
    val checkPhoneResultEvent = MutableLiveData<CheckPhoneResult?>()

    sealed class CheckPhoneResult(
    ){
        data class Fail(val message:String): CheckPhoneResult()
        // Carries the caller's inputs back unchanged for the captcha step to reuse.
        data class GotoCaptcha(val id:String,val pwd:String,val phone:String): CheckPhoneResult()
    }

    fun getOTPCheckCode(account: String,password: String,phone: String) {
        viewModelScope.launch {
            isLoading().postValue(true)
            async {
                val value = memberRepository.getOTPCheckCode(
                    account,
                    password,
                    phone
                )
                // Loading is cleared before the result is posted, whichever branch follows.
                isLoading().postValue(false)
                when (value) {
                    is PayEasyResponse.Fail ->{
                        value.errorMessage?.let {
                            checkPhoneResultEvent.postValue(CheckPhoneResult.Fail(it))
                        }
                    }
                    is PayEasyResponse.Success ->{
                        checkPhoneResultEvent.postValue(CheckPhoneResult.GotoCaptcha(account,password,phone))
                    }
                }
            }.await()

        }
    }
}
