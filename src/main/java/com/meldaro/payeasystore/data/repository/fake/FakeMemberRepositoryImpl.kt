/*
 * Stands in for MemberRepository by failing every operation with a default-built Fail. This covers
 * member info and menu lookups, profile image upload, notification settings, nickname changes,
 * email sending, Facebook and Google binding and login, PayEasy login, member disabling, the OTP
 * steps, social account creation and search recording. No argument is read and no state is kept,
 * so the outcome never depends on call order or input. Code driven by this fake exercises only its
 * error branches for member features.
 */
package com.meldaro.payeasystore.data.repository.fake

import com.meldaro.payeasystore.data.datasource.member.UpdateNotificationSettingRequest
import com.meldaro.payeasystore.domain.entity.CheckOTPCodeAndLoginResult
import com.meldaro.payeasystore.domain.entity.FBCreateAccountResult
import com.meldaro.payeasystore.domain.entity.FacebookLoginMemberInfo
import com.meldaro.payeasystore.domain.entity.FacebookLoginParameter
import com.meldaro.payeasystore.domain.entity.GoogleCreateAccountResult
import com.meldaro.payeasystore.domain.entity.GoogleLoginMemberInfo
import com.meldaro.payeasystore.domain.entity.MemberCenterMenu
import com.meldaro.payeasystore.domain.entity.MemberInfo
import com.meldaro.payeasystore.domain.entity.NotificationSetting
import com.meldaro.payeasystore.domain.entity.PayEasyLoginMemberInfo
import com.meldaro.payeasystore.domain.entity.PayEasyResponse
import com.meldaro.payeasystore.domain.entity.ProfileImage
import com.meldaro.payeasystore.domain.entity.RecordUserSearchResult
import com.meldaro.payeasystore.domain.entity.RecordUserSearchResultResult
import com.meldaro.payeasystore.domain.repository.MemberRepository
import java.io.File

class FakeMemberRepositoryImpl : MemberRepository {

    override suspend fun getMemberInfo(
        memNum: String,
        comNum: String,
        empNum: String,
        deviceToken: String,
        guid: String
    ): PayEasyResponse<MemberInfo> {
        // Fail is built with no arguments, so whatever defaults it carries are what callers
        // receive as the error detail.
        return PayEasyResponse.Fail()
    }

    override suspend fun getMemberCenterMenu(
        token: String,
        memNum: String,
        deviceToken: String,
        comNum: String
    ): PayEasyResponse<MemberCenterMenu> {
        return PayEasyResponse.Fail()
    }

    override suspend fun uploadProfileImage(
        token: String,
        memNum: String,
        guid: String,
        image: File,
        onUploadProgressChanged: (Int) -> Unit
    ): PayEasyResponse<ProfileImage> {
        // The onUploadProgressChanged callback is never invoked and the image File is never
        // opened, so progress listeners see no updates before the Fail returns.
        return PayEasyResponse.Fail()
    }

    override suspend fun getNotificationSetting(
        token: String,
        memNum: String,
        deviceToken: String
    ): PayEasyResponse<NotificationSetting> {
        return PayEasyResponse.Fail()
    }

    override suspend fun updateNotificationSetting(
        token: String,
        memNum: String,
        deviceToken: String,
        type: UpdateNotificationSettingRequest.Type,
        status: UpdateNotificationSettingRequest.Status
    ): PayEasyResponse<*> {
        // Type and status are ignored, so a toggle driven by this call always gets Fail back and
        // the setting is never changed.
        return PayEasyResponse.Fail()
    }

    override suspend fun updateNickname(
        token: String,
        memNum: String,
        guid: String,
        deviceToken: String,
        nickname: String
    ): PayEasyResponse<*> {
        return PayEasyResponse.Fail()
    }


    override suspend fun sendEmail(
        token: String,
        ipAddress: String,
        account: String,
        password: String,
        isOn: Boolean,
        appVersion: String,
        deviceToken: String,
        deviceModel: String,
        deviceOs: String
    ): PayEasyResponse<*> {
        // The account, password and device fields are accepted only to match the interface and are
        // dropped at once.
        return PayEasyResponse.Fail()
    }

    override suspend fun bindFacebookAccount(
        token: String,
        ipAddress: String,
        deviceToken: String,
        facebookId: String,
        birthday: String,
        email: String,
        gender: String,
        name: String,
        accessToken: String,
        account: String,
        password: String
    ): PayEasyResponse<*> {
        // Binding fails for any Facebook identity, so flows that link accounts cannot reach their
        // success step.
        return PayEasyResponse.Fail()
    }

    override suspend fun bindGoogleAccount(
        token: String,
        ipAddress: String,
        deviceToken: String,
        googleToken: String,
        googleId: String,
        email: String,
        name: String,
        account: String,
        password: String
    ): PayEasyResponse<*> {
        return PayEasyResponse.Fail()
    }

    override suspend fun loginPayEasy(
        account: String,
        pwd: String
    ): PayEasyResponse<PayEasyLoginMemberInfo> {
        // PayEasy login fails for every account and password pair, including empty strings.
        return PayEasyResponse.Fail()
    }


    override suspend fun loginFacebook(parameter: FacebookLoginParameter): PayEasyResponse<FacebookLoginMemberInfo> {
        return PayEasyResponse.Fail()
    }

    override suspend fun loginGoogle(idToken: String): PayEasyResponse<GoogleLoginMemberInfo> {
        // Google login fails for any idToken, matching the Facebook and PayEasy logins above.
        return PayEasyResponse.Fail()
    }

    override suspend fun disableMember(
        source: String,
        remoteIp: String,
        memNum: String,
        comNum: String,
        guid: String,
        deviceToken: String
    ): PayEasyResponse<*> {
        // Disabling a member reports Fail, so no member state is cleared by this path.
        return PayEasyResponse.Fail()
    }

    override suspend fun checkOTPCodeAndLogin(
        account: String,
        password: String,
        phone: String,
        checkCode: String
    ): PayEasyResponse<CheckOTPCodeAndLoginResult> {
        // The OTP check fails for every code, and getOTPCheckCode below fails too, so neither step
        // of the OTP sequence succeeds.
        return PayEasyResponse.Fail()
    }

    override suspend fun getOTPCheckCode(
        account: String,
        password: String,
        phone: String
    ): PayEasyResponse<*> {
        return PayEasyResponse.Fail()
    }

    override suspend fun fbCheckCodeAndCreateAccount(
        fbAppId: String,
        id: String,
        birthday: String,
        email: String,
        gender: String,
        name: String,
        accessToken: String,
        checkCode: String?,
        phone: String,
        checkCodeToken: String?,
        functionType: String
    ): PayEasyResponse<FBCreateAccountResult> {
        // Account creation with a check code fails whatever functionType or checkCodeToken is
        // given.
        return PayEasyResponse.Fail()
    }

    override suspend fun googleCheckCodeAndCreateAccount(
        idToken: String,
        uid: String,
        checkCode: String?,
        phone: String,
        checkCodeToken: String?,
        functionType: String
    ): PayEasyResponse<GoogleCreateAccountResult> {
        return PayEasyResponse.Fail()
    }

    override suspend fun recordUserSearch(
        type: String,
        channel: String,
        keyword: String
    ): PayEasyResponse<RecordUserSearchResult> {
        // Search recording returns Fail, so no keywordNum result is available to pass on to
        // recordUserSearchResult.
        return PayEasyResponse.Fail()
    }

    override suspend fun recordUserSearchResult(
        keywordNum: String,
        resultCount: String,
        resultDetail: String
    ): PayEasyResponse<RecordUserSearchResultResult> {
        return PayEasyResponse.Fail()
    }
}
