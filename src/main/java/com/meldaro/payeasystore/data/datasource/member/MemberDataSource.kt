/*
 * Declares the member operations the data layer offers. These cover sign-in with PayEasy, Facebook
 * or Google, phone check codes, linking social identities to a PayEasy account, creating accounts
 * with a check code, and the profile, nickname, menu, notification and search-record calls. Every
 * method is a suspend function, so it must be called from a coroutine. Each takes the API token
 * first and wraps its result in PayEasyResponse. Methods typed PayEasyResponse<Unit> report only
 * the outcome, not data. Most calls take loose parameters, but loginPayEasy and the record
 * searches take a single request object.
 */
package com.meldaro.payeasystore.data.datasource.member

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

/**
 *  會員 DataSource
 */
interface MemberDataSource {
    /**
     * 發送Email
     *
     * @param token APIToken
     * @param ipAddress IP位址
     * @param account 帳號
     * @param password 密碼
     * @param isOn 同意資料
     * @param appVersion APP版本
     * @param deviceToken 裝置代號
     * @param deviceModel 裝置
     * @param deviceOs 作業系統
     * @return PayEasyResponse<Unit>
     */
    suspend fun sendEmail(
        token:String,
        ipAddress:String,
        account:String,
        password:String,
        isOn : Boolean,
        appVersion:String,
        deviceToken:String,
        deviceModel:String,
        deviceOs:String
    ) : PayEasyResponse<Unit>

    /**
     * 更新會員暱稱
     *
     * @param token APIToken
     * @param memNum 會員編號
     * @param guid uuid(for JWT)
     * @param deviceToken 裝置代號
     * @param nickname 要更新的暱稱
     * @return PayEasyResponse<Unit>
     */
    suspend fun updateNickname(
        token:String,
        memNum:String,
        guid:String,
        deviceToken:String,
        nickname:String
    ) : PayEasyResponse<Unit>

    /**
     * 取得會員中心選單
     *
     * @param token APIToken
     * @param memNum 會員編號
     * @param deviceToken 裝置代號
     * @param comNum 產品編號
     * @return PayEasyResponse<MemberCenterMenu>
     */
    suspend fun getMemberCenterMenu(
        token:String,
        memNum:String,
        deviceToken:String,
        comNum:String
    ) : PayEasyResponse<MemberCenterMenu>


    /**
     * 將臉書帳號與PayEasy帳號綁定
     *
     * @param token APIToken
     * @param remoteIp 遠端IP位址
     * @param deviceToken 裝置代號
     * @param facebookId Facebook ID
     * @param birthday 生日
     * @param email 信箱
     * @param gender 性別
     * @param name 姓名
     * @param accessToken fb token
     * @param account 帳號(PayEasy)
     * @param password 密碼(PayEasy)
     * @return PayEasyResponse<Unit>
     */
    suspend fun bindFacebookAccount(
        token:String,
        remoteIp: String,
        deviceToken:String,
        facebookId:String,
        birthday:String,
        email:String,
        gender:String,
        name:String,
        accessToken:String,
        account:String,
        password:String
    ):PayEasyResponse<Unit>


    /**
     * Links a Google identity to a PayEasy account and is the Google counterpart of
     * bindFacebookAccount. googleToken and googleId identify the Google side, and email and name
     * are its profile fields. account and password are the PayEasy credentials, as in the Facebook
     * binding. The result is PayEasyResponse<Unit>, so a caller can read only whether the call
     * succeeded, with no member data returned.
     */
    suspend fun bindGoogleAccount(
        token: String,
        ipAddress:String,
        deviceToken:String,
        googleToken:String,
        googleId:String,
        email:String,
        name:String,
        account:String,
        password:String
    ):PayEasyResponse<Unit>


    /**
     * Disables the member given by memNum for the product comNum. guid and deviceToken accompany
     * memNum just as they do in updateNickname. source and remoteIp are passed alongside them.
     * Only the outcome comes back, so any member state the caller keeps after a success has to be
     * cleared by the caller.
     */
    suspend fun disableMember(
        token:String,
        source:String,
        remoteIp:String,
        memNum:String,
        comNum:String,
        guid:String,
        deviceToken:String
    ):PayEasyResponse<Unit>



    /**
     * Creates an account from Facebook profile data and a phone check code in one call. The id,
     * birthday, email, gender, name and accessToken fields mirror those of bindFacebookAccount,
     * with fbAppId added. checkCode and checkCodeToken go with phone. Unlike the binding calls, it
     * returns data, an FBCreateAccountResult.
     */
    suspend fun fbCheckCodeAndCreateAccount(
        token: String,
        source: String,
        fbAppId: String,
        id: String,
        remoteIp: String,
        birthday: String,
        email: String,
        gender: String,
        name: String,
        accessToken: String,
        deviceToken: String,
        checkCode: String?,
        phone: String,
        checkCodeToken: String?,
        functionType: String
    ): PayEasyResponse<FBCreateAccountResult>

    /**
     * Google variant of fbCheckCodeAndCreateAccount. The Google identity is given by idToken and
     * uid instead of profile fields. phone, checkCode, checkCodeToken and functionType appear just
     * as in the Facebook version. The result is a GoogleCreateAccountResult.
     */
    suspend fun googleCheckCodeAndCreateAccount(
        token: String,
        source:String,
        remoteIp: String,
        idToken:String,
        uid:String,
        deviceToken: String,
        checkCode: String?,
        phone: String,
        checkCodeToken: String?,
        functionType: String
    ): PayEasyResponse<GoogleCreateAccountResult>



    /**
     * loginPayEasy
     *
     * @param token Api認證TOKEN
     * @param request PayEasyLoginRequest
     */
    suspend fun loginPayEasy(
        token: String,
        request: PayEasyLoginRequest
    ): PayEasyResponse<PayEasyLoginMemberInfo>


    /**
     * Requests a phone check code for the account id and pwd on this device, returning no data. It
     * pairs with checkOTPCodeAndLogin, which takes the same id, pwd, phone, deviceToken and
     * deviceId plus checkCode.
     */
    suspend fun getOTPCheckCode(
        token:String,
        source:String,
        remoteIp:String,
        id:String,
        pwd:String,
        deviceToken:String,
        deviceId:String,
        phone:String
    ): PayEasyResponse<Unit>




    /**
     * 驗證會員OTP碼&登入
     *
     * @param phone 手機號碼
     * @param checkCode 手機驗證碼
     * @return PayEasyResponse<CheckOTPCodeAndLoginResult>
     */
    suspend fun checkOTPCodeAndLogin(
        token:String,
        source:String,
        id:String,
        pwd:String,
        phone:String,
        checkCode:String,
        deviceToken:String,
        deviceId:String
    ):PayEasyResponse<CheckOTPCodeAndLoginResult>


    /**
     * 取得會員資訊
     *
     * @param token Api認證TOKEN
     * @param memNum 會員編號
     * @param comNum 產品編號
     * @param empNum 員工編號
     * @param deviceToken 裝置Token
     * @param guid uuid(for jwt)
     * @return PayEasyResponse<MemberInfo>
     */
    suspend fun getMemberInfo(
        token: String,
        memNum: String,
        comNum: String,
        empNum: String,
        deviceToken:String,
        guid:String
    ): PayEasyResponse<MemberInfo>


    /**
     * Facebook login
     *
     * @param token Api認證TOKEN
     * @param ipAddress IP位址
     * @param deviceToken 裝置Token
     * @param parameter FacebookLoginParameter
     * @return PayEasyResponse<FacebookLoginMemberInfo>
     */
    suspend fun loginFacebook(
        token:String,
        ipAddress:String,
        deviceToken:String,
        parameter: FacebookLoginParameter

    ):PayEasyResponse<FacebookLoginMemberInfo>

    /**
     * Signs in with a Google ID token. The arguments match the fields of GoogleLoginRequest except
     * source, which is not a parameter here. The reply type is the GoogleLoginMemberInfo that
     * GoogleLoginResponse.toGoogleLoginMemberInfo produces, with defaults already applied to
     * missing values.
     */
    suspend fun loginGoogle(
        token:String,
        ipAddress:String,
        idToken:String,
        deviceToken:String
    ):PayEasyResponse<GoogleLoginMemberInfo>


    /**
     * 大頭貼上傳
     *
     * @param token APIToken
     * @param memNum 會員編號
     * @param guid uuid
     * @param image 圖像
     * @param onUploadProgressChanged 上傳進度發送
     * @return PayEasyResponse<ProfileImage>
     */
    suspend fun uploadProfileImage(
        token:String,
        memNum:String,
        guid:String,
        image:File,
        onUploadProgressChanged:(Int) -> Unit
    ):PayEasyResponse<ProfileImage>


    /**
     * 取得 Notification setting
     *
     * @param token APIToken
     * @param memNum 會員編號
     * @param deviceToken 裝置編號
     * @return PayEasyResponse<NotificationSetting>
     */
    suspend fun getNotificationSetting(
        token: String,
        memNum: String,
        deviceToken: String
    ): PayEasyResponse<NotificationSetting>

    /**
     * 更新 Notification setting
     *
     * @param token APIToken
     * @param memNum 會員編號
     * @param deviceToken 裝置編號
     * @param type UpdateNotificationSettingRequest.Type
     * @param status UpdateNotificationSettingRequest.Status
     * @return PayEasyResponse<Unit>
     */
    suspend fun updateNotificationSetting(
        token: String,
        memNum: String,
        deviceToken: String,
        type: UpdateNotificationSettingRequest.Type,
        status: UpdateNotificationSettingRequest.Status
    ): PayEasyResponse<Unit>


    /**
     * 支付評測記錄檢索
     *
     * @param token APIToken
     * @param request RecordUserSearchRequest
     * @return PayEasyResponse<RecordUserSearchResult>
     */
    suspend fun recordUserSearch(
        token: String,
        request: RecordUserSearchRequest
    ): PayEasyResponse<RecordUserSearchResult>

    /**
     * 抓出評測結果
     *
     * @param token APIToken
     * @param request RecordUserSearchResultRequest
     * @return PayEasyResponse<RecordUserSearchResultResult>
     */
    suspend fun recordUserSearchResult(
        token: String,
        request: RecordUserSearchResultRequest
    ):PayEasyResponse<RecordUserSearchResultResult>
}
