/*
 * Maps each member operation of the domain repository onto one call of the member data source and
 * returns that call's PayEasyResponse without changing it. There are two calling styles. Methods
 * that take a token from the caller run the data source call inside withContext(Dispatchers.IO)
 * and pass that token straight through. The rest run inside withToken from BaseRepository and pass
 * its lambda value, it, in the data source's token position. Login, OTP, account-creation and
 * search-logging methods fill the device fields themselves from UserInfo.getUser(), the Util
 * helpers and the Android ID, so their callers supply only what the user entered.
 */
package com.meldaro.payeasystore.data.repository

import android.provider.Settings

import com.meldaro.payeasystore.BaseApplication
import com.meldaro.payeasystore.Util
import com.meldaro.payeasystore.data.datasource.member.MemberDataSource
import com.meldaro.payeasystore.data.datasource.member.PayEasyLoginRequest
import com.meldaro.payeasystore.data.datasource.member.RecordUserSearchRequest
import com.meldaro.payeasystore.data.datasource.member.RecordUserSearchResultRequest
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
import com.meldaro.payeasystore.domain.repository.AccessTokenRepository
import com.meldaro.payeasystore.domain.repository.BaseRepository
import com.meldaro.payeasystore.domain.repository.MemberRepository
import com.meldaro.payeasystore.util.Guid
import com.meldaro.payeasystore.util.userinfo.UserInfo

import java.io.File

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Holds no state besides the injected data source; accessTokenRepository is only handed to
 * BaseRepository and is not kept as a field here.
 */
class MemberRepositoryImpl @Inject constructor(
        private val memberNetworkDataSource: MemberDataSource,
        accessTokenRepository: AccessTokenRepository
) : BaseRepository(accessTokenRepository), MemberRepository {

    /**
     * Has no token parameter: the token comes from withToken and is passed as it, ahead of the
     * caller's member, company, employee, device and guid values.
     */
    override suspend fun getMemberInfo(
            memNum: String,
            comNum: String,
            empNum: String,
            deviceToken: String,
            guid: String
    ): PayEasyResponse<MemberInfo> = withToken {
        memberNetworkDataSource.getMemberInfo(it, memNum, comNum, empNum, deviceToken, guid)
    }

    /**
     * The caller's token is used as given, and withContext(Dispatchers.IO) runs the network call
     * off the caller's dispatcher. The method suspends until the data source returns.
     */
    override suspend fun getMemberCenterMenu(
            token: String,
            memNum: String,
            deviceToken: String,
            comNum: String
    ): PayEasyResponse<MemberCenterMenu> = withContext(Dispatchers.IO) {
        memberNetworkDataSource.getMemberCenterMenu(token, memNum, deviceToken, comNum)
    }

    /**
     * The progress callback is forwarded untouched. This method neither reads nor rescales the
     * progress values.
     */
    override suspend fun uploadProfileImage(
            token: String,
            memNum: String,
            guid: String,
            image: File,
            onUploadProgressChanged: (progress: Int) -> Unit
    ): PayEasyResponse<ProfileImage> = withContext(Dispatchers.IO) {
        memberNetworkDataSource.uploadProfileImage(token, memNum, guid, image, onUploadProgressChanged)
    }

    /**
     * Runs on Dispatchers.IO with the caller's token, like the other caller-token methods.
     */
    override suspend fun getNotificationSetting(
            token: String,
            memNum: String,
            deviceToken: String
    ): PayEasyResponse<NotificationSetting> =
        withContext(Dispatchers.IO) {
            memberNetworkDataSource.getNotificationSetting(token, memNum, deviceToken)
        }

    /**
     * The type and status enums come from the request class and are forwarded unchanged. The
     * result is typed Any, so callers can only inspect the response wrapper itself.
     */
    override suspend fun updateNotificationSetting(
            token: String,
            memNum: String,
            deviceToken: String,
            type: UpdateNotificationSettingRequest.Type,
            status: UpdateNotificationSettingRequest.Status
    ): PayEasyResponse<Any> =
            withContext(Dispatchers.IO) {
                memberNetworkDataSource.updateNotificationSetting(token, memNum, deviceToken, type, status)
            }

    /**
     * Arguments keep the caller's order (token, memNum, guid, deviceToken, nickname) because the
     * data source takes them positionally.
     */
    override suspend fun updateNickname(
            token: String,
            memNum: String,
            guid: String,
            deviceToken: String,
            nickname: String
    ): PayEasyResponse<Any> =
            withContext(Dispatchers.IO) {
                memberNetworkDataSource.updateNickname(token, memNum, guid, deviceToken, nickname)
            }

    /**
     * Unlike the login methods, the caller supplies the IP address, app version and device details
     * here; none of them are read from Util.
     */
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
    ): PayEasyResponse<Any> =
            withContext(Dispatchers.IO) {
                // The arguments are positional Strings plus one Boolean, so swapping two Strings
                // would still compile; the order must match the data source signature.
                memberNetworkDataSource.sendEmail(
                        token,
                        ipAddress,
                        account,
                        password,
                        isOn,
                        appVersion,
                        deviceToken,
                        deviceModel,
                        deviceOs
                )
            }

    /**
     * The Facebook profile fields and the PayEasy account and password travel in one request,
     * headed by the value withToken supplies.
     */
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
    ): PayEasyResponse<Any> = withToken {
        memberNetworkDataSource.bindFacebookAccount(
                it,
                ipAddress,
                deviceToken,
                facebookId,
                birthday,
                email,
                gender,
                name,
                accessToken,
                account,
                password
        )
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
    ): PayEasyResponse<Any> = withToken {
        // Sends the token supplied by withToken
        memberNetworkDataSource.bindGoogleAccount(
                it,
                ipAddress,
                deviceToken,
                googleToken,
                googleId,
                email,
                name,
                account,
                password
        )
    }

    /**
     * The credentials are the only caller input; every other field of the login request is filled
     * here.
     */
    override suspend fun loginPayEasy(
            account: String,
            pwd: String
    ): PayEasyResponse<PayEasyLoginMemberInfo> = withToken {
        // PayEasyLoginRequest is built positionally: "2", IP, account, pwd, device token, Android
        // ID, version with code, system version. These are all Strings, so a reordering would
        // compile and send wrong fields.
        memberNetworkDataSource.loginPayEasy(
                it,
                PayEasyLoginRequest(
                        "2",
                        Util.getIpAddressString(),
                        account,
                        pwd,
                        UserInfo.getUser().deviceToken,
                        Settings.Secure.getString(BaseApplication.instance.getContentResolver(), Settings.Secure.ANDROID_ID),
                        Util.getVersionWithCode(),
                        Util.getSystemVersion()
                )
        )
    }

    /**
     * The whole FacebookLoginParameter is forwarded; this method adds only the IP address and the
     * device token.
     */
    override suspend fun loginFacebook(parameter: FacebookLoginParameter): PayEasyResponse<FacebookLoginMemberInfo> = withToken {
        memberNetworkDataSource.loginFacebook(
                it,
                Util.getIpAddressString(),
                UserInfo.getUser().deviceToken,
                parameter
        )
    }

    /**
     * The argument order differs from loginFacebook: the IP address comes before idToken, and the
     * device token comes last.
     */
    override suspend fun loginGoogle(idToken: String): PayEasyResponse<GoogleLoginMemberInfo> = withToken {
        memberNetworkDataSource.loginGoogle(
                it,
                Util.getIpAddressString(),
                idToken,
                UserInfo.getUser().deviceToken
        )
    }

    /**
     * Unlike the login methods, the caller provides remoteIp and deviceToken here; neither is read
     * from Util or UserInfo.
     */
    override suspend fun disableMember(
            source: String,
            remoteIp: String,
            memNum: String,
            comNum: String,
            guid: String,
            deviceToken: String
    ): PayEasyResponse<Any> = withToken {
        memberNetworkDataSource.disableMember(
                it,
                source,
                remoteIp,
                memNum,
                comNum,
                guid,
                deviceToken
        )
    }

    /**
     * Sends the same account, password, phone, device token and Android ID as getOTPCheckCode,
     * adds checkCode, and sends no IP address.
     */
    override suspend fun checkOTPCodeAndLogin(
            account: String,
            password: String,
            phone: String,
            checkCode: String
    ): PayEasyResponse<CheckOTPCodeAndLoginResult> = withToken {
        memberNetworkDataSource.checkOTPCodeAndLogin(
                it,
                "2",
                account,
                password,
                phone,
                checkCode,
                UserInfo.getUser().deviceToken,
                Settings.Secure.getString(BaseApplication.instance.getContentResolver(), Settings.Secure.ANDROID_ID)
        )
    }

    /**
     * Positional order: "2", IP, account, password, device token, Android ID, then phone last,
     * whereas checkOTPCodeAndLogin places phone before checkCode and the device values.
     */
    override suspend fun getOTPCheckCode(
            account: String,
            password: String,
            phone: String
    ): PayEasyResponse<Any> = withToken {
        memberNetworkDataSource.getOTPCheckCode(
                it,
                "2",
                Util.getIpAddressString(),
                account,
                password,
                UserInfo.getUser().deviceToken,
                Settings.Secure.getString(BaseApplication.instance.getContentResolver(), Settings.Secure.ANDROID_ID),
                phone
        )
    }

    /**
     * The repository inserts the IP address after id and the device token after accessToken. The
     * caller's OTP values (checkCode, phone, checkCodeToken, functionType) follow in that order.
     */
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
    ): PayEasyResponse<FBCreateAccountResult> = withToken {
        memberNetworkDataSource.fbCheckCodeAndCreateAccount(
                it,
                "2",
                fbAppId,
                id,
                Util.getIpAddressString(),
                birthday,
                email,
                gender,
                name,
                accessToken,
                UserInfo.getUser().deviceToken,
                checkCode,
                phone,
                checkCodeToken,
                functionType
        )
    }

    /**
     * Follows the same shape as the Facebook variant but with idToken and uid instead of profile
     * fields; the IP address again comes right after "2".
     */
    override suspend fun googleCheckCodeAndCreateAccount(
            idToken: String,
            uid: String,
            checkCode: String?,
            phone: String,
            checkCodeToken: String?,
            functionType: String
    ): PayEasyResponse<GoogleCreateAccountResult> = withToken {
        memberNetworkDataSource.googleCheckCodeAndCreateAccount(
                it,
                "2",
                Util.getIpAddressString(),
                idToken,
                uid,
                UserInfo.getUser().deviceToken,
                checkCode,
                phone,
                checkCodeToken,
                functionType
        )
    }

    /**
     * Logs a search: the caller supplies only type, channel and keyword, and every identity field
     * comes from the current user.
     */
    override suspend fun recordUserSearch(
            type: String,
            channel: String,
            keyword: String
    ): PayEasyResponse<RecordUserSearchResult> = withToken {
        // The user is read once and reused for every identity field and for Guid.getGuid, so no
        // field is looked up a second time.
        val user = UserInfo.getUser()
        // RecordUserSearchRequest is positional: "2", device token, comNum, memNum, empNum, type,
        // channel, keyword, then the guid last.
        memberNetworkDataSource.recordUserSearch(
                token = it,
                request = RecordUserSearchRequest(
                        "2",
                        user.deviceToken,
                        user.comNum,
                        user.memNum,
                        user.empNum,
                        type,
                        channel,
                        keyword,
                        Guid.getGuid(user)
                )
        )
    }

    /**
     * Companion to recordUserSearch. keywordNum, resultCount and resultDetail are Strings passed
     * as given, with no parsing or counting here.
     */
    override suspend fun recordUserSearchResult(
            keywordNum: String,
            resultCount: String,
            resultDetail: String
    ): PayEasyResponse<RecordUserSearchResultResult> = withToken {
        // As in recordUserSearch, one user read feeds all identity fields and the guid.
        val user = UserInfo.getUser()
        // Named arguments are used here, so the order written does not have to follow the
        // request's constructor order.
        memberNetworkDataSource.recordUserSearchResult(
                token = it,
                request = RecordUserSearchResultRequest(
                        source = "2",
                        deviceToken = user.deviceToken,
                        comNum = user.comNum,
                        memNum = user.memNum,
                        empNum = user.empNum,
                        guid = Guid.getGuid(user),
                        keywordNum = keywordNum,
                        resultCount = resultCount,
                        resultDetail = resultDetail
                )
        )
    }
}
