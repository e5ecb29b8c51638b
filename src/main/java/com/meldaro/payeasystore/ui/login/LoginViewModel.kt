/*
 * Runs the login screen's three sign-in routes (account and password, Google, and Facebook) and
 * reports every outcome to the screen through the single loginResultEvent LiveData. Each public
 * login call launches a coroutine in viewModelScope, asks MemberRepository for a PayEasyResponse,
 * and branches on Success or Fail. On success, a route-specific setter writes the member and
 * first-company details into UserInfo, then picks the next screen by how many companies came back.
 * For Google, googleSignIn comes first: its success callback stores the Google profile and then
 * calls loginGoogle with the ID token.
 */
package com.meldaro.payeasystore.ui.login

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.meldaro.payeasystore.BaseApplication
import com.meldaro.payeasystore.ExceptionHandle
import com.meldaro.payeasystore.domain.entity.FacebookLoginMemberInfo
import com.meldaro.payeasystore.domain.entity.FacebookLoginParameter
import com.meldaro.payeasystore.domain.entity.GoogleLoginMemberInfo
import com.meldaro.payeasystore.domain.entity.PayEasyLoginMemberInfo
import com.meldaro.payeasystore.domain.entity.PayEasyResponse
import com.meldaro.payeasystore.domain.entity.common.Common
import com.meldaro.payeasystore.domain.repository.AccessTokenRepository
import com.meldaro.payeasystore.domain.repository.MemberRepository
import com.meldaro.payeasystore.ui.base.BaseViewModel
import com.meldaro.payeasystore.util.CrashlyticsTools
import com.meldaro.payeasystore.util.ErrorCodeConverter
import com.meldaro.payeasystore.util.GoogleSignInTool
import com.meldaro.payeasystore.util.NonFatalLogger
import com.meldaro.payeasystore.util.userinfo.User
import com.meldaro.payeasystore.util.userinfo.UserInfo
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * accessTokenRepository is only handed to BaseViewModel, while memberRepository performs all three
 * login requests.
 */
class LoginViewModel @Inject constructor(
    accessTokenRepository: AccessTokenRepository,
    private val memberRepository: MemberRepository
): BaseViewModel(accessTokenRepository) {
    /**
     * Values are posted with postValue, so results can come from any coroutine thread. If two
     * posts land before the main thread runs, the observer sees only the later one. The screen
     * sets it back to null once it has handled a result.
     */
    val loginResultEvent = MutableLiveData<LoginResult?>()
    /**
     * Kept as a property so payEasyLoginSuccess, reached later inside the coroutine, can read the
     * flag that loginPayEasy received.
     */
    private var isUsingBiometricLogin = false

    /**
     * Sealed, so the screen's when over results can be exhaustive. Every login branch that posts
     * anything posts exactly one of these.
     */
    sealed class LoginResult {
        object CheckOTP: LoginResult()
        object ForgotAccount: LoginResult()
        object SyncDataWithWeb: LoginResult()
        data class Fail(val message: String): LoginResult()
        data class SelectCompany(val companies: List<Common.Company>): LoginResult()
        object FacebookReLogin: LoginResult()
        object FacebookLoginFail: LoginResult()
        object GoogleReLogin: LoginResult()
        object GoogleLoginFail: LoginResult()
        object GoogleGetCredentialFail: LoginResult()
    }

    fun loginPayEasy(account: String, pwd: String, isUsingBiometricLogin: Boolean, isRememberLoginInfo: Boolean) {
        // The this@ qualifier is needed because the parameter of the same name shadows the
        // property.
        this@LoginViewModel.isUsingBiometricLogin = isUsingBiometricLogin
        viewModelScope.launch {
            // The async block is awaited straight away, so the repository call and the branching
            // below run in order inside one coroutine.
            async {
                when (val response = memberRepository.loginPayEasy(account, pwd)) {
                    is PayEasyResponse.Success -> {
                        // A null data or an unknown otpCheckType falls to else, which only logs.
                        // In that case no LoginResult is posted, so the screen gets no answer.
                        when (response.data?.otpCheckType) {
                            Common.OtpCheckType.None -> payEasyLoginSuccess(account, pwd, isRememberLoginInfo, response.data)
                            Common.OtpCheckType.NeedCheck -> loginResultEvent.postValue(LoginResult.CheckOTP)
                            Common.OtpCheckType.ForgotAccount -> loginResultEvent.postValue(LoginResult.ForgotAccount)
                            else -> NonFatalLogger.logWithUserInfo("PayEasyLogin: Fail(IS_OTP_CHECK: $response, Account: $account")
                        }
                    }
                    is PayEasyResponse.Fail -> {
                        // The message depends on both the server error code and whether the
                        // attempt was biometric, so one code can read differently per route.
                        val errorMessage = ErrorCodeConverter.getErrorMessage(response.errorCode, isUsingBiometricLogin)
                        loginResultEvent.postValue(LoginResult.Fail(errorMessage))
                    }
                }
            }.await()
        }
    }

    /**
     * Account and password are stored before the try, so they stay saved even if a later step
     * throws.
     */
    private fun payEasyLoginSuccess(account: String, pwd: String, isRememberLoginInfo: Boolean, memberInfo: PayEasyLoginMemberInfo) {
        UserInfo.setAccountAndPassword(account, pwd)
        try {
            // Biometric login forces remembering on whatever the checkbox says. For example,
            // biometric true with isRememberLoginInfo false still stores true.
            if (isUsingBiometricLogin) {
                UserInfo.setIsRememberLoginInfoOn(true)
            } else {
                UserInfo.setIsRememberLoginInfoOn(isRememberLoginInfo)
            }
            setPayEasyMemberInfo(memberInfo)
        } catch (e: Exception) {
            // Any exception from saving settings or member info goes to
            // ExceptionHandle.ThrowRuntimeException instead of being posted as a Fail result.
            ExceptionHandle.ThrowRuntimeException(e)
        }
    }

    private fun setPayEasyMemberInfo(memberInfo: PayEasyLoginMemberInfo) {
        // The user ID goes to BaseApplication before anything else, even when the company list
        // later turns out to be empty.
        BaseApplication.instance.setUserId(memberInfo.memberId)
        UserInfo.setLoginType(User.LoginType.PAYEASY)
        if (memberInfo.companies.isNotEmpty()) {
            // The first company becomes the active one by default. If there are several, the
            // screen lets the user switch via SelectCompany.
            val company = memberInfo.companies[0]
            UserInfo.setPayEasyInfo(
                memberInfo.memberId,
                memberInfo.imageUrl,
                memberInfo.nickName,
                memberInfo.companies,
                company.id,
                company.employeeId,
                company.iconUrlPath
            )
            CrashlyticsTools.setCompanyId(company.id)
            // With two companies, SelectCompany carries both. With exactly one, the flow goes
            // straight to SyncDataWithWeb.
            if (memberInfo.companies.size > 1) {
                loginResultEvent.postValue(LoginResult.SelectCompany(memberInfo.companies))
            } else {
                loginResultEvent.postValue(LoginResult.SyncDataWithWeb)
            }
        } else {
            // An empty company list is only logged, so no event reaches the screen.
            NonFatalLogger.logWithUserInfo("PayEasyLogin: Fail(Company data is empty)")
        }
    }

    fun loginGoogle(idToken: String) {
        viewModelScope.launch {
            async {
                when (val response = memberRepository.loginGoogle(idToken)) {
                    is PayEasyResponse.Success -> {
                        try {
                            // Only an explicit true counts as a member. A null data or false leads
                            // to GoogleReLogin.
                            if (response.data?.isMember == true) {
                                // Social logins switch off biometric login and remembered
                                // credentials, because this route saves no password to reuse.
                                UserInfo.setIsBiometricLoginOn(false)
                                UserInfo.setIsRememberLoginInfoOn(false)
                                setGoogleMemberInfo(response.data)
                            } else {
                                loginResultEvent.postValue(LoginResult.GoogleReLogin)
                            }
                        } catch (e: Exception) {
                            // The exception message is logged before it is rethrown through
                            // ExceptionHandle.
                            NonFatalLogger.logWithUserInfo("GoogleLogin: PayEasy fail(Exception: ${e.message})")
                            ExceptionHandle.ThrowRuntimeException(e)
                        }
                    }
                    is PayEasyResponse.Fail -> loginResultEvent.postValue(LoginResult.GoogleLoginFail)
                }
            }.await()
        }
    }

    private fun setGoogleMemberInfo(memberInfo: GoogleLoginMemberInfo) {
        BaseApplication.instance.setUserId(memberInfo.memberId)
        UserInfo.setLoginType(User.LoginType.GOOGLE)
        // Unlike the Facebook route, the Google route also keeps the Google-side member ID
        // alongside the PayEasy member ID.
        UserInfo.setGoogleMemberId(memberInfo.googleMemberId)
        if (memberInfo.companies.isNotEmpty()) {
            val company = memberInfo.companies[0]
            UserInfo.setPayEasyInfo(
                memberInfo.memberId,
                memberInfo.imageUrl,
                memberInfo.nickName,
                memberInfo.companies,
                company.id,
                company.employeeId,
                company.iconUrlPath
            )
            CrashlyticsTools.setCompanyId(company.id)
            // Company count picks the next screen the same way as the PayEasy route.
            if (memberInfo.companies.size > 1) {
                loginResultEvent.postValue(LoginResult.SelectCompany(memberInfo.companies))
            } else {
                loginResultEvent.postValue(LoginResult.SyncDataWithWeb)
            }
        } else {
            NonFatalLogger.logWithUserInfo("GoogleLogin: Fail(Company data is empty)")
        }
    }

    fun loginFacebook(user: User) {
        // Null fields become empty values, so the single check below rejects missing and blank
        // data alike.
        val facebookId = user.facebookId ?: ""
        val facebookEmail = user.facebookEmail ?: ""
        val facebookData = user.facebookData ?: listOf()
        // Returns before any coroutine starts and posts no LoginResult, so the screen hears
        // nothing.
        if (facebookId.isEmpty() || facebookEmail.isEmpty() || facebookData.isEmpty()) {
            NonFatalLogger.logWithUserInfo("FacebookLogin: Fail(Facebook data is empty)")
            return
        }
        viewModelScope.launch {
            async {
                // The three checked values are packed into FacebookLoginParameter for the request.
                val response = memberRepository.loginFacebook(FacebookLoginParameter(facebookId, facebookEmail, facebookData))
                when (response) {
                    is PayEasyResponse.Success -> {
                        try {
                            // The membership check and the reset of biometric and remember
                            // settings match the Google route.
                            if (response.data?.isMember == true) {
                                UserInfo.setIsBiometricLoginOn(false)
                                UserInfo.setIsRememberLoginInfoOn(false)
                                setFacebookMemberInfo(response.data)
                            } else {
                                loginResultEvent.postValue(LoginResult.FacebookReLogin)
                            }
                        } catch (e: Exception) {
                            NonFatalLogger.logWithUserInfo("GoogleLogin: PayEasy fail(JSONException: ${e.message})")
                            ExceptionHandle.ThrowRuntimeException(e)
                        }
                    }
                    is PayEasyResponse.Fail -> loginResultEvent.postValue(LoginResult.FacebookLoginFail)
                }
            }.await()
        }
    }

    private fun setFacebookMemberInfo(memberInfo: FacebookLoginMemberInfo) {
        BaseApplication.instance.setUserId(memberInfo.memberId)
        UserInfo.setLoginType(User.LoginType.FACEBOOK)
        // Only the first company's ID is given to Crashlytics below, even when the user must still
        // choose a company.
        if (memberInfo.companies.isNotEmpty()) {
            val company = memberInfo.companies[0]
            UserInfo.setPayEasyInfo(
                memberInfo.memberId,
                memberInfo.imageUrl,
                memberInfo.nickName,
                memberInfo.companies,
                company.id,
                company.employeeId,
                company.iconUrlPath
            )
            CrashlyticsTools.setCompanyId(company.id)
            if (memberInfo.companies.size > 1) {
                loginResultEvent.postValue(LoginResult.SelectCompany(memberInfo.companies))
            } else {
                loginResultEvent.postValue(LoginResult.SyncDataWithWeb)
            }
        } else {
            NonFatalLogger.logWithUserInfo("FacebookLogin: Fail(Company data is empty)")
        }
    }

    /**
     * The first lambda handles received sign-in data and the second reports credential failure.
     * Both post events from inside the callback.
     */
    fun googleSignIn(context: Context) {
        viewModelScope.launch {
            GoogleSignInTool.googleSignIn(context, true,
                { googleLoginData -> handleGoogleLoginData(googleLoginData) },
                {
                    loginResultEvent.postValue(LoginResult.GoogleGetCredentialFail)
                })
        }
    }

    private fun handleGoogleLoginData(googleLoginData: GoogleSignInTool.GoogleLoginData) {
        // When isDataValid is true, the Google profile is saved before the server login.
        // loginGoogle then launches its own coroutine.
        if (googleLoginData.isDataValid()) {
            UserInfo.setGoogleInfo(googleLoginData.email, googleLoginData.displayName, googleLoginData.uId, googleLoginData.idToken)
            loginGoogle(googleLoginData.idToken)
        } else {
            // The ID token is a credential, so only its presence is logged
            NonFatalLogger.logWithUserInfo(
                "GoogleLogin: Fail(${googleLoginData.email}, ${googleLoginData.displayName}, " +
                        "${googleLoginData.uId}, ${googleLoginData.idToken.isNotEmpty()})"
            )
            // Invalid data is reported to the screen the same way as a failed credential request.
            loginResultEvent.postValue(LoginResult.GoogleGetCredentialFail)
        }
    }

    companion object {
        private const val TAG = "LoginVM"
    }
}
