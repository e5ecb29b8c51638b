/*
 * Declares the member account calls: sign-in by account and password, by Google or by Facebook; an
 * OTP step that requests and then checks a code; binding social accounts; social sign-up confirmed
 * by code; and profile, notification, menu and search-record calls. Every call is a suspend
 * function returning a PayEasyResponse. Calls typed with a star projection carry no payload type a
 * caller can rely on. Most calls take a token and member, device or guid identifiers as plain
 * strings supplied by the caller.
 */
package com.meldaro.payeasystore.domain.repository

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
import java.io.File

interface MemberRepository {
    suspend fun loginPayEasy(account: String, pwd: String): PayEasyResponse<PayEasyLoginMemberInfo>
    suspend fun loginGoogle(idToken: String): PayEasyResponse<GoogleLoginMemberInfo>
    suspend fun loginFacebook(parameter: FacebookLoginParameter): PayEasyResponse<FacebookLoginMemberInfo>
    /**
     * The check call below takes the same account, password and phone as this one, plus the
     * received checkCode.
     */
    suspend fun getOTPCheckCode(account: String, password: String, phone: String): PayEasyResponse<*>
    suspend fun checkOTPCodeAndLogin(
        account: String,
        password: String,
        phone: String,
        checkCode: String
    ): PayEasyResponse<CheckOTPCodeAndLoginResult>

    /**
     * Carries the Google token, id, email and name together with the account and password, along
     * with the request's ipAddress and deviceToken.
     */
    suspend fun bindGoogleAccount(
        token: String,
        ipAddress: String,
        deviceToken: String,
        googleToken: String,
        googleId: String,
        email: String,
        name: String,
        account: String,
        password: String
    ): PayEasyResponse<*>

    /**
     * Same shape as the Google binding, but with the Facebook profile fields and the Facebook
     * access token in place of the Google token.
     */
    suspend fun bindFacebookAccount(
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
    ): PayEasyResponse<*>

    /**
     * Sign-up by code: checkCodeToken and functionType go with the code and phone, alongside the
     * Google idToken and uid.
     */
    suspend fun googleCheckCodeAndCreateAccount(
        idToken: String,
        uid: String,
        checkCode: String?,
        phone: String,
        checkCodeToken: String?,
        functionType: String
    ): PayEasyResponse<GoogleCreateAccountResult>

    /**
     * Facebook counterpart of the Google call above, taking the app id and profile fields in place
     * of the id token.
     */
    suspend fun fbCheckCodeAndCreateAccount(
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
    ): PayEasyResponse<FBCreateAccountResult>

    /**
     * Unlike most calls here, this takes account and password with the device model, OS and app
     * version, plus an isOn flag.
     */
    suspend fun sendEmail(
        token: String,
        ipAddress: String,
        account: String,
        password: String,
        isOn: Boolean,
        appVersion: String,
        deviceToken: String,
        deviceModel: String,
        deviceOs: String
    ): PayEasyResponse<*>

    suspend fun getNotificationSetting(
        token: String,
        memNum: String,
        deviceToken: String
    ): PayEasyResponse<NotificationSetting>

    /**
     * type and status come from enums nested in UpdateNotificationSettingRequest, so only their
     * declared values can be sent.
     */
    suspend fun updateNotificationSetting(
        token: String,
        memNum: String,
        deviceToken: String,
        type: UpdateNotificationSettingRequest.Type,
        status: UpdateNotificationSettingRequest.Status
    ): PayEasyResponse<*>

    /**
     * onUploadProgressChanged receives an Int progress value while the image file is sent. It is a
     * plain function, so it cannot suspend.
     */
    suspend fun uploadProfileImage(
        token: String,
        memNum: String,
        guid: String,
        image: File,
        onUploadProgressChanged: (Int) -> Unit
    ): PayEasyResponse<ProfileImage>

    /**
     * Takes source and remoteIp instead of a token.
     */
    suspend fun disableMember(
        source: String,
        remoteIp: String,
        memNum: String,
        comNum: String,
        guid: String,
        deviceToken: String
    ): PayEasyResponse<*>

    suspend fun updateNickname(
        token: String,
        memNum: String,
        guid: String,
        deviceToken: String,
        nickname: String
    ): PayEasyResponse<*>

    suspend fun getMemberCenterMenu(
        token: String,
        memNum: String,
        deviceToken: String,
        comNum: String
    ): PayEasyResponse<MemberCenterMenu>

    /**
     * Takes no token argument, unlike most of the member calls.
     */
    suspend fun getMemberInfo(
        memNum: String,
        comNum: String,
        empNum: String,
        deviceToken: String,
        guid: String
    ): PayEasyResponse<MemberInfo>

    suspend fun recordUserSearch(
        type: String,
        channel: String,
        keyword: String
    ): PayEasyResponse<RecordUserSearchResult>

    /**
     * resultCount is passed as a string like the other fields, not as a number.
     */
    suspend fun recordUserSearchResult(
        keywordNum: String,
        resultCount: String,
        resultDetail: String
    ): PayEasyResponse<RecordUserSearchResultResult>
}
