/*
 * Runs the SMS one-time-code steps for three sign-in paths: account and password, Facebook, and
 * Google. It reports each outcome to the screen as a CaptchaResult posted on captchaResultEvent.
 * Every public method launches a coroutine in viewModelScope and turns the loading flag on. It
 * then calls MemberRepository, turns the flag off once the reply arrives, and maps Fail or Success
 * to an event. For the account path, getOTPCheckCode sends the SMS and checkOTPCodeAndLogin
 * verifies it, then stores the session in UserInfo. The Facebook and Google paths share
 * checkCodeToken, which a resend fills in and later calls send back.
 */
package com.meldaro.payeasystore.ui.login.captcha

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.meldaro.payeasystore.BaseApplication
import com.meldaro.payeasystore.ExceptionHandle
import com.meldaro.payeasystore.data.datasource.common.ApiCommon
import com.meldaro.payeasystore.domain.entity.CheckOTPCodeAndLoginResult
import com.meldaro.payeasystore.domain.entity.PayEasyResponse
import com.meldaro.payeasystore.domain.entity.common.Common
import com.meldaro.payeasystore.domain.repository.AccessTokenRepository
import com.meldaro.payeasystore.domain.repository.MemberRepository
import com.meldaro.payeasystore.ui.base.BaseViewModel
import com.meldaro.payeasystore.util.CrashlyticsTools
import com.meldaro.payeasystore.util.NonFatalLogger
import com.meldaro.payeasystore.util.userinfo.User
import com.meldaro.payeasystore.util.userinfo.UserInfo
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class CaptchaViewModel @Inject constructor(
    accessTokenRepository: AccessTokenRepository,
    private val memberRepository: MemberRepository
) : BaseViewModel(accessTokenRepository) {

    /**
     * Single channel for every outcome. It is posted with postValue, so if several values arrive
     * before the main thread delivers them, observers see only the last one. The screen sets it
     * back to null once it has handled a result, except a countdown start.
     */
    val captchaResultEvent = MutableLiveData<CaptchaResult?>()

    /**
     * Starts empty and is passed with every Facebook and Google check. Within this class only the
     * ResendCheckCode branches assign it, from the server's reply.
     */
    var checkCodeToken = ""

    /**
     * Events the screen reacts to. Fail and CancelResult carry the server's message,
     * InitCountDownTimer starts the resend timer, and SelectCompany and SyncDataWithWeb are the
     * two ways a successful account login can continue.
     */
    sealed class CaptchaResult {
        data class Fail(val message: String) : CaptchaResult()
        data class CancelResult(val message: String) : CaptchaResult()
        object OKResult : CaptchaResult()
        /**
         * True when the timer follows a social-login resend, and false after getOTPCheckCode.
         */
        data class InitCountDownTimer(val withMessage: Boolean) : CaptchaResult()
        data class SelectCompany(val companies: List<Common.Company>) : CaptchaResult()
        object SyncDataWithWeb : CaptchaResult()

    }

    //驗證OTPCode後登入Payeasy
    fun checkOTPCodeAndLogin(account: String, password: String, phone: String, checkCode: String) {
        viewModelScope.launch {
            isLoading().postValue(true)
            // Loading is cleared as soon as the repository answers, before any event is posted. A
            // Fail without a message or a Success without data posts nothing.
            async {
                val result = memberRepository.checkOTPCodeAndLogin(account, password, phone, checkCode)
                isLoading().postValue(false)
                when (result) {
                    is PayEasyResponse.Fail -> result.errorMessage?.let {
                        captchaResultEvent.postValue(CaptchaResult.Fail(it))
                    }

                    is PayEasyResponse.Success -> result.data?.let {
                        payEasyLoginSuccess(account, password, it)
                    }
                }
            }.await()
        }
    }


    /**
     * Called only after the code checks out. It saves the credentials first, outside the try, and
     * then saves the member id, login type and company data.
     */
    private fun payEasyLoginSuccess(account: String, password: String, data: CheckOTPCodeAndLoginResult) {
        //account、password存進UserInfo
        UserInfo.setAccountAndPassword(account, password)

        try {
            //存UserId
            BaseApplication.instance.setUserId(data.memberId)

            //設定登入類型
            UserInfo.setLoginType(User.LoginType.PAYEASY)

            //存取公司資料
            if (data.companies.isNotEmpty()) {
                // The first company becomes the current one, so the stored companyId, employeeId
                // and icon always come from index 0 even when the user will pick another.
                val initCompany = data.companies[0]

                UserInfo.setPayEasyInfo(
                    memberId = data.memberId,
                    avatarUrl = data.imageUrl,
                    nickName = data.nickName,
                    companies = data.companies,
                    companyId = initCompany.id,
                    employeeId = initCompany.employeeId,
                    companyIconFilePath = initCompany.iconUrlPath
                )

                //更新Crashlytics
                CrashlyticsTools.setCompanyId(initCompany.id)

                //不只一間公司
                if (data.companies.size > 1) {
                    captchaResultEvent.postValue(CaptchaResult.SelectCompany(data.companies))
                } else {
                    captchaResultEvent.postValue(CaptchaResult.SyncDataWithWeb)
                }
            } else {
                // With no companies no event is posted and the session keeps only the account,
                // member id and login type saved above.
                NonFatalLogger.logWithUserInfo("PayEasyLogin: Fail(Company data is empty)")
            }
        } catch (e: Exception) {
            // Any failure while saving is passed on through ExceptionHandle.ThrowRuntimeException
            // and is not turned into a Fail event.
            ExceptionHandle.ThrowRuntimeException(e)
        }
    }

    //發送OTP簡訊
    fun getOTPCheckCode(account: String, password: String, phone: String) {
        viewModelScope.launch {
            isLoading().postValue(true)
            async {
                val result = memberRepository.getOTPCheckCode(account, password, phone)
                isLoading().postValue(false)
                when (result) {
                    is PayEasyResponse.Fail -> result.errorMessage?.let {
                        captchaResultEvent.postValue(CaptchaResult.Fail(it))
                    }

                    is PayEasyResponse.Success -> {
                        //進行Timer
                        captchaResultEvent.postValue(CaptchaResult.InitCountDownTimer(false))
                    }
                }
            }.await()
        }
    }

    /**
     * FB驗證CheckCode
     * @param fbAppId FB AppId
     * @param phone 電話號碼
     * @param functionType 功能別(屬性)
     * @param checkCode 驗證碼
     */
    fun fbCheckCodeAndCreateAccount(fbAppId: String, phone: String, functionType: ApiCommon.FunctionType, checkCode: String?) {
        viewModelScope.launch {
            isLoading().postValue(true)
            async {
                // Facebook profile fields come from the stored user, and any missing field is sent
                // as an empty string.
                val user = UserInfo.getUser()
                val result = memberRepository.fbCheckCodeAndCreateAccount(fbAppId, user.facebookId ?: "", user.facebookBirthday ?: "", user.facebookEmail ?: "", user.facebookGender ?: "", user.facebookName ?: "", user.facebookAccessToken ?: "", checkCode, phone, checkCodeToken, functionType.code)
                isLoading().postValue(false)
                when (result) {
                    is PayEasyResponse.Fail -> {
                        handleError(result.errorCode ?: "", result.errorMessage ?: "")
                    }

                    is PayEasyResponse.Success -> result.data?.let {
                        // The same call serves three steps, chosen by functionType. VerifyPhone
                        // posts nothing on success, and VerifyCheckCode posts OKResult only when
                        // the reply marks the user as a member.
                        when (functionType) {
                            ApiCommon.FunctionType.VerifyPhone -> {    // do nothing
                            }

                            ApiCommon.FunctionType.VerifyCheckCode -> {
                                if (it.isMember) {
                                    captchaResultEvent.postValue(CaptchaResult.OKResult)
                                }
                            }

                            // Keeping the new token lets the next VerifyCheckCode call send back
                            // the token from this resend.
                            ApiCommon.FunctionType.ResendCheckCode -> {
                                //重發簡訊，記住checkCodeToken
                                checkCodeToken = it.checkCodeToken

                                //進行Timer
                                captchaResultEvent.postValue(CaptchaResult.InitCountDownTimer(true))
                            }
                        }
                    }
                }
            }.await()
        }
    }

    /**
     * Google驗證CheckCode
     * @param idToken Google idToken
     * @param phone 電話號碼
     * @param functionType 功能別(屬性)
     * @param checkCode 驗證碼
     */
    fun googleCheckCodeAndCreateAccount(idToken: String, phone: String, functionType: ApiCommon.FunctionType, checkCode: String?) {
        viewModelScope.launch {
            isLoading().postValue(true)
            async {
                // Mirrors the Facebook flow, but sends the Google idToken and the stored googleId
                // (empty if missing) in place of the profile fields.
                val result = memberRepository.googleCheckCodeAndCreateAccount(idToken, UserInfo.getUser().googleId ?: "", checkCode, phone, checkCodeToken, functionType.code)
                isLoading().postValue(false)
                when (result) {
                    is PayEasyResponse.Fail -> {
                        handleError(result.errorCode ?: "", result.errorMessage ?: "")
                    }

                    is PayEasyResponse.Success -> result.data?.let {
                        when (functionType) {
                            ApiCommon.FunctionType.VerifyPhone -> {    // do nothing
                            }

                            ApiCommon.FunctionType.VerifyCheckCode -> {
                                if (it.isMember) {
                                    captchaResultEvent.postValue(CaptchaResult.OKResult)
                                }
                            }

                            ApiCommon.FunctionType.ResendCheckCode -> {
                                //重發簡訊，記住checkCodeToken
                                checkCodeToken = it.checkCodeToken

                                //進行Timer
                                captchaResultEvent.postValue(CaptchaResult.InitCountDownTimer(true))
                            }
                        }
                    }
                }
            }.await()
        }
    }

    /**
     * Splits server errors into two events. For example, "EC009" or "EC010" yields CancelResult.
     * Any other code, including an empty one made from a null errorCode, yields Fail with the same
     * message.
     */
    private fun handleError(errorCode: String, errorMessage: String) {
        if (errorCode != "EC009" && errorCode != "EC010")
            captchaResultEvent.postValue(CaptchaResult.Fail(errorMessage))
        else
            captchaResultEvent.postValue(CaptchaResult.CancelResult(errorMessage))
    }
}
