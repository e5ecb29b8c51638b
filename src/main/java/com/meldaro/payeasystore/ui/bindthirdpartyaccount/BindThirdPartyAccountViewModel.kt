/*
 * Binds an existing store account to a Facebook or Google identity and logs in with that identity,
 * reporting outcomes to the view through LiveData fields. Each public call launches a coroutine on
 * viewModelScope, raises the base class loading flag, obtains a token through getToken, reads the
 * stored user from UserInfo.getUser, calls the matching MemberRepository method and passes the
 * PayEasyResponse to a private handler. Bind outcomes become a DialogType for the view. Login
 * outcomes copy member and company data into UserInfo and then set isLoginSuccess. The view clears
 * dialogs through the two dismiss methods.
 */
package com.meldaro.payeasystore.ui.bindthirdpartyaccount

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.meldaro.payeasystore.R
import com.meldaro.payeasystore.Util
import com.meldaro.payeasystore.domain.entity.FacebookLoginMemberInfo
import com.meldaro.payeasystore.domain.entity.FacebookLoginParameter
import com.meldaro.payeasystore.domain.entity.GoogleLoginMemberInfo
import com.meldaro.payeasystore.domain.entity.PayEasyResponse
import com.meldaro.payeasystore.domain.entity.common.Common
import com.meldaro.payeasystore.domain.repository.AccessTokenRepository
import com.meldaro.payeasystore.domain.repository.MemberRepository
import com.meldaro.payeasystore.ui.base.BaseViewModel
import com.meldaro.payeasystore.util.userinfo.User
import com.meldaro.payeasystore.util.userinfo.UserInfo
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * The access token repository goes to BaseViewModel, which supplies getToken and isLoading. The
 * member repository is public and performs every network call made here.
 */
class BindThirdPartyAccountViewModel @Inject constructor(val memberRepository: MemberRepository, private val accessTokenRepository: AccessTokenRepository) : BaseViewModel(accessTokenRepository) {
    companion object {
        /**
         * Server error codes compared with response.errorCode in dealBindResult. EC001 gets its
         * own message. OI001 picks a per-provider message, chosen by thirdPartyType.
         */
        private const val EC001 = "EC001"
        private const val OI001 = "OI001"
    }

    /**
     * Set to true only after UserInfo has been updated from a successful login, and to false on
     * Fail. It is never set when getToken yields null.
     */
    val isLoginSuccess = MutableLiveData<Boolean>()
    /**
     * Set to true by bindAccount when either field is empty, in which case no request is sent.
     */
    val isShowingEmptyWarning = MutableLiveData<Boolean>()
    /**
     * A null value means no dialog should show. Only dealBindResult sets a non-null value, so
     * login never opens one of these dialogs.
     */
    val dialogType = MutableLiveData<DialogType>()

    fun dismissDialog() {
        dialogType.value = null
    }

    fun dismissEmptyWarningDialog() {
        isShowingEmptyWarning.value = false
    }

    fun bindAccount(thirdPartyType: ThirdPartyType, account: String, password: String) {
        // Only zero-length input is rejected here. A password of spaces, for example, passes and
        // is sent to the server.
        if (account.isEmpty() || password.isEmpty()) {
            isShowingEmptyWarning.value = true
            return
        }

        viewModelScope.launch {
            isLoading().value = true
            // When getToken returns null the whole block is skipped: no request is made and no
            // dialog is shown, but the loading flag below is still cleared.
            getToken()?.let { accessToken ->
                val response = UserInfo.getUser().let { user ->
                    async {
                        // async followed at once by await runs the request and suspends until its
                        // result arrives, so dealBindResult always sees a finished response.
                        when (thirdPartyType) {
                            ThirdPartyType.FACEBOOK -> {
                                // The access token is sent as placeID. Null Facebook fields on the
                                // stored user are sent as empty strings, and the image URL is
                                // always empty.
                                memberRepository.bindFacebookAccount(
                                    token = accessToken,
                                    ipAddress = Util.getIpAddressString(),
                                    deviceToken = user.deviceToken,
                                    facebookId = user.facebookId ?: "",
                                    birthday = user.facebookBirthday ?: "",
                                    email = user.facebookEmail ?: "",
                                    gender = user.facebookGender ?: "",
                                    name = user.facebookName ?: "",
                                    accessToken = user.facebookAccessToken ?: "",
                                    account = account,
                                    password = password
                                )
                            }
                            ThirdPartyType.GOOGLE -> {
                                // The same as the Facebook branch, but with the stored Google
                                // token, id, email and display name. Nulls become empty strings.
                                memberRepository.bindGoogleAccount(
                                    token = accessToken,
                                    ipAddress = Util.getIpAddressString(),
                                    deviceToken = user.deviceToken,
                                    googleToken = user.googleIdToken ?: "",
                                    googleId = user.googleId ?: "",
                                    email = user.googleEmail ?: "",
                                    name = user.googleDisplayName ?: "",
                                    account = account,
                                    password = password
                                )
                            }
                        }
                    }
                }.await()

                dealBindResult(response, thirdPartyType)
            }
            isLoading().value = false
        }
    }

    /**
     * Unlike bindAccount, login has no empty-input check. It relies entirely on third-party data
     * already saved in UserInfo.
     */
    fun login(thirdPartyType: ThirdPartyType) {
        viewModelScope.launch {
            isLoading().value = true
            getToken()?.let { accessToken ->
                val response = UserInfo.getUser().let { user ->
                    async {
                        when (thirdPartyType) {
                            ThirdPartyType.FACEBOOK -> {
                                // Sends the stored Facebook id, email and facebookData, with an
                                // empty list when facebookData is null.
                                memberRepository.loginFacebook(
                                    FacebookLoginParameter(
                                        user.facebookId ?: "",
                                        user.facebookEmail ?: "",
                                        user.facebookData?: emptyList()
                                    )
                                )
                            }
                            ThirdPartyType.GOOGLE -> {
                                memberRepository.loginGoogle(user.googleIdToken ?: "")
                            }
                        }
                    }
                }.await()
                dealLoginResult(response)
            }

            isLoading().value = false
        }
    }

    /**
     * T is generic so that both the Facebook and Google bind responses fit; the success data
     * itself is ignored. Example: a Fail with errorCode "OI001" and thirdPartyType GOOGLE sets a
     * Fail dialog with google_account_already_bound.
     */
    private fun <T> dealBindResult(response: PayEasyResponse<T>, thirdPartyType: ThirdPartyType) {
        when (response) {
            is PayEasyResponse.Success -> {
                dialogType.value = DialogType.Success(
                    title = R.string.bind_account_success_title,
                    text = R.string.bind_account_success_description
                )
            }
            is PayEasyResponse.Fail -> {
                when (response.errorCode) {
                    EC001 -> {
                        // Fail dialogs are built with a null title and only a description
                        // resource.
                        dialogType.value = DialogType.Fail(null, R.string.message_error_ec001)
                    }
                    OI001 -> {
                        when (thirdPartyType) {
                            ThirdPartyType.FACEBOOK -> dialogType.value = DialogType.Fail(null, R.string.facebook_account_already_bound)
                            ThirdPartyType.GOOGLE -> dialogType.value = DialogType.Fail(null, R.string.google_account_already_bound)
                        }
                    }
                    else -> {
                        // Covers every other code, including a null errorCode.
                        dialogType.value = DialogType.Fail(null, R.string.message_error_undefined)
                    }
                }
            }
        }
    }

    /**
     * Chooses the branch by the exact runtime class of response.data, which must be non-null on
     * Success. Data of any other class updates nothing, yet isLoginSuccess still becomes true.
     */
    private fun <T> dealLoginResult(response: PayEasyResponse<T>){
        when (response) {
            is PayEasyResponse.Success -> {

                if (response.data!!::class.java == FacebookLoginMemberInfo::class.java ) {
                    val facebookData = response.data as? FacebookLoginMemberInfo
                    // setUserInfo receives the current user, and copy keeps every field not
                    // listed. companyId, employeeID and companyImgURL come from the first company,
                    // so the company list is expected to be non-empty. The mapped Company list
                    // stores the membership type as its code and an empty fifth list.
                    UserInfo.setUserInfo {
                        it.copy(
                            loginType = User.LoginType.FACEBOOK,
                            memberId = facebookData?.memberId,
                            companyId = facebookData?.companies?.get(0)?.id,
                            employeeId = facebookData?.companies?.get(0)?.employeeId,
                            companyIconUrl = facebookData?.companies?.get(0)?.iconUrlPath,
                            memberImageUrl = facebookData?.imageUrl,
                            nickname = facebookData?.nickName,
                            companies = facebookData
                                ?.companies
                                ?.map { company ->
                                    Common.Company(
                                        company.id,
                                        company.employeeId,
                                        company.chineseName,
                                        company.iconUrlPath,
                                        emptyList(),
                                        company.name,
                                        Common.MembershipType.getType(company.membershipType).code,
                                        company.showTextMode
                                    )
                                } ?: emptyList(),
                            isLoggedIn = true
                        )
                    }
                }
                else if (response.data!!::class.java == GoogleLoginMemberInfo::class.java ) {
                    val googleData = response.data as? GoogleLoginMemberInfo
                    // The Google branch fills nickName from memberId and also stores
                    // googleMemberId. The rest matches the Facebook branch.
                    UserInfo.setUserInfo {
                        it.copy(
                            loginType = User.LoginType.GOOGLE,
                            memberId = googleData?.memberId,
                            companyId = googleData?.companies?.get(0)?.id,
                            employeeId = googleData?.companies?.get(0)?.employeeId,
                            companyIconUrl = googleData?.companies?.get(0)?.iconUrlPath,
                            memberImageUrl = googleData?.imageUrl,
                            nickname = googleData?.memberId,
                            companies = googleData
                                ?.companies
                                ?.map { company ->
                                    Common.Company(
                                        company.id,
                                        company.employeeId,
                                        company.chineseName,
                                        company.iconUrlPath,
                                        emptyList(),
                                        company.name,
                                        Common.MembershipType.getType(company.membershipType).code,
                                        company.showTextMode
                                    )
                                } ?: emptyList(),
                            isLoggedIn = true,
                            googleMemberId = googleData?.googleMemberId
                        )
                    }
                }
                // Set only after UserInfo is written, so observers that react to a true value read
                // the updated user.
                isLoginSuccess.value = true
            }
            is PayEasyResponse.Fail -> {
                isLoginSuccess.value = false
            }
        }
    }
}
