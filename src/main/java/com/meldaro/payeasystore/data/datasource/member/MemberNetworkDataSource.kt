/*
 * Implements the member data source by turning each member operation into one call on the injected
 * MemberService. Every method builds a request object from its arguments, makes the suspend
 * service call inside runCatching, and passes the resulting Result to toPayEasyResponse or
 * toPayEasyResponseWithRecord. Exceptions from the call are therefore held in the Result instead
 * of escaping to the caller. Methods that return data pass a mapper from the raw response to a
 * domain value, while update-style methods pass none. The class keeps no state of its own, so
 * calls need no particular order.
 */
package com.meldaro.payeasystore.data.datasource.member

import com.meldaro.payeasystore.data.datasource.toPayEasyResponse
import com.meldaro.payeasystore.data.datasource.toPayEasyResponseWithRecord
import com.meldaro.payeasystore.data.service.MemberService
import com.meldaro.payeasystore.domain.entity.FacebookLoginParameter
import java.io.File
import javax.inject.Inject
import okhttp3.MultipartBody

/**
 * Constructed by dependency injection with the MemberService it wraps. Callers receive the mapped
 * results, never the raw service responses.
 */
class MemberNetworkDataSource @Inject constructor(
    private val service: MemberService
) : MemberDataSource {

    /**
     * Fetches the member profile and maps it with toMemberInfo. The token is passed separately
     * from the request body, as it is in every method here.
     */
    override suspend fun getMemberInfo(
        token: String,
        memNum: String,
        comNum: String,
        empNum: String,
        deviceToken: String,
        guid: String
    ) =
        runCatching {
            // The leading "2" is passed positionally as the first constructor argument, and the
            // rest are named. Most requests built here start with the same literal.
            service.getMemberInfo(
                token,
                MemberInfoRequest(
                    "2",
                    memNum = memNum,
                    comNum = comNum,
                    empNum = empNum,
                    deviceToken = deviceToken,
                    guid = guid
                )
            )
        }.toPayEasyResponse { it.toMemberInfo() }

    /**
     * Loads the member-center menu, mapped with toMemberCenterMenu.
     */
    override suspend fun getMemberCenterMenu(
        token: String,
        memNum: String,
        deviceToken: String,
        comNum: String
    ) =
        runCatching {
            // Every argument is positional, so its place must match the parameter order of
            // MemberCenterMenuRequest. Swapping deviceToken and comNum in that constructor would
            // send them in the wrong fields without a compile error.
            service.getMemberCenterMenu(
                token,
                MemberCenterMenuRequest(
                    "2",
                    memNum,
                    deviceToken,
                    comNum
                )
            )
        }.toPayEasyResponse { it.toMemberCenterMenu() }

    /**
     * Uploads a profile image as a multipart part and maps the reply with toProfileImage. The
     * onUploadProgressChanged callback is handed only to UploadRequestBody, so progress reports
     * come from there as the body is written.
     */
    override suspend fun uploadProfileImage(
        token: String,
        memNum: String,
        guid: String,
        image: File,
        onUploadProgressChanged: (percent: Int) -> Unit
    ) =
        runCatching {
            val body = UploadRequestBody("image/*", image, onUploadProgressChanged)
            // Builds the multipart part under the form field "uploadedFile", with the file's own
            // name as the filename. The service receives only this part plus memNum and guid.
            val part = MultipartBody.Part.createFormData("uploadedFile", image.name, body)
            service.uploadProfileImage(
                token,
                memNum,
                guid,
                part
            )
        }.toPayEasyResponse { it.toProfileImage() }

    /**
     * Reads the member's notification settings for one device token and maps them with
     * toNotificationSetting.
     */
    override suspend fun getNotificationSetting(
        token: String,
        memNum: String,
        deviceToken: String
    ) =
        runCatching {
            service.getNotificationSetting(
                token,
                GetNotificationSettingRequest(
                    "2",
                    memNum = memNum,
                    deviceToken = deviceToken
                )
            )
        }.toPayEasyResponse { it.toNotificationSetting() }

    /**
     * Changes one notification setting. The typed Type and Status values are reduced to their code
     * fields before sending.
     */
    override suspend fun updateNotificationSetting(
        token: String,
        memNum: String,
        deviceToken: String,
        type: UpdateNotificationSettingRequest.Type,
        status: UpdateNotificationSettingRequest.Status
    ) =
        runCatching {
            // Only the codes reach the request, so adding an enum entry needs a matching code for
            // the service to accept it.
            service.updateNotificationSetting(
                token,
                UpdateNotificationSettingRequest(
                    "2",
                    memNum = memNum,
                    deviceToken = deviceToken,
                    notificationType = type.code,
                    notificationStatus = status.code
                )
            )
        }.toPayEasyResponse()

    /**
     * Sets the member's nickname. There is no mapper, so the caller gets only the response's
     * success or failure.
     */
    override suspend fun updateNickname(
        token: String,
        memNum: String,
        guid: String,
        deviceToken: String,
        nickname: String
    ) =
        runCatching {
            // The service method is spelled updateNickName, unlike this method's name.
            service.updateNickName(
                token, UpdateNicknameRequest(
                    "2",
                    memNum = memNum,
                    guid = guid,
                    deviceToken = deviceToken,
                    nickname = nickname
                )
            )
        }.toPayEasyResponse()

    /**
     * Sends the biometrics notification email. The Boolean isOn goes through
     * BiometricsStatus.getCode rather than straight into the request.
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
    ) =
        runCatching {
            // appVersion is passed as versionCode, and ipAddress as ip.
            service.sendBiometricsEmail(
                token,
                request = SendBiometricsEmailRequest(
                    "2",
                    remoteIp = ipAddress,
                    id = account,
                    pwd = password,
                    biosStatus = SendBiometricsEmailRequest.BiometricsStatus.getCode(isOn),
                    version = appVersion,
                    deviceToken = deviceToken,
                    deviceModel = deviceModel,
                    deviceOs = deviceOs
                )
            )
        }.toPayEasyResponse()

    /**
     * Links a Facebook identity to an existing member account. account and password are sent as
     * memNum and pwd.
     */
    override suspend fun bindFacebookAccount(
        token: String,
        remoteIp: String,
        deviceToken: String,
        facebookId: String,
        birthday: String,
        email: String,
        gender: String,
        name: String,
        accessToken: String,
        account: String,
        password: String
    ) =
        runCatching {
            // firebaseAppId is fixed inside this method and is not taken from any argument.
            service.bindFacebookAccount(
                token,
                request = BindFacebookAccountRequest(
                    "2",
                    remoteIp = remoteIp,
                    deviceToken = deviceToken,
                    fbAppId = "YOUR_APP_ID",
                    id = facebookId,
                    birthday = birthday,
                    email = email,
                    gender = gender,
                    name = name,
                    accessToken = accessToken,
                    memId = account,
                    memPwd = password
                )
            )
        }.toPayEasyResponse()

    /**
     * Links a Google identity to an existing member account. googleToken becomes idToken and
     * googleId becomes uid.
     */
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
    ) =
        runCatching {
            service.bindGoogleAccount(
                token,
                request = BindGoogleAccountRequest(
                    "2",
                    remoteIp = ipAddress,
                    deviceToken = deviceToken,
                    idToken = googleToken,
                    uid = googleId,
                    email = email,
                    name = name,
                    memId = account,
                    memPwd = password
                )
            )
        }.toPayEasyResponse()

    /**
     * The caller builds the whole login request, and it is passed through unchanged. The response
     * goes through toPayEasyResponseWithRecord with an api string and the PayEasyLoginResponse
     * mapper instead of a lambda.
     */
    override suspend fun loginPayEasy(
        token: String,
        request: PayEasyLoginRequest
    ) =
        runCatching {
            // Only the token travels beside the prebuilt request.
            service.loginPayEasy(
                token,
                request
            )
        }.toPayEasyResponseWithRecord(
            apiPath = "eip.shop.example/ThirdPartyWebServices/services/member/authenticationForLifeOTP",
            convert = PayEasyLoginResponse::toPayEasyLoginMemberInfo
        )

    /**
     * Logs in with Facebook using ids and email from FacebookLoginParameter. It records against
     * its own api string, like the other two login methods.
     */
    override suspend fun loginFacebook(
        token: String,
        ipAddress: String,
        deviceToken: String,
        parameter: FacebookLoginParameter
    ) =
        runCatching {
            service.loginFacebook(
                token,
                request = FacebookLoginRequest(
                    "2",
                    id = parameter.id,
                    remoteIp = ipAddress,
                    deviceToken = deviceToken,
                    email = parameter.email,
                    data = parameter.data.map {
                        // Each entry of parameter.data becomes one Data object, so an empty list
                        // sends an empty objects list. The app's name is placed in devMode and its
                        // id in id.
                        FacebookLoginRequest.Data(
                            id = it.id,
                            app = FacebookLoginRequest.Data.App(
                                name = it.app.name,
                                id = it.app.id
                            )
                        )
                    }
                )
            )
        }.toPayEasyResponseWithRecord(
            "eip.shop.example/ThirdPartyWebServices/services/fb/authenticationForLife",
            FacebookLoginResponse::toFacebookLoginMemberInfo
        )

    /**
     * Logs in with a Google id token and records against the Google api string.
     */
    override suspend fun loginGoogle(
        token: String,
        ipAddress: String,
        idToken: String,
        deviceToken: String
    ) =
        runCatching {
            service.loginGoogle(
                token,
                request = GoogleLoginRequest(
                    "2",
                    remoteIp = ipAddress,
                    idToken = idToken,
                    deviceToken = deviceToken
                )
            )
        }.toPayEasyResponseWithRecord(
            apiPath = "eip.shop.example/ThirdPartyWebServices/services/google/authenticationForLife",
            convert = GoogleLoginResponse::toGoogleLoginMemberInfo
        )

    /**
     * Disables a member. The caller supplies source here, where most earlier methods send the
     * fixed "2" instead.
     */
    override suspend fun disableMember(
        token: String,
        source: String,
        remoteIp: String,
        memNum: String,
        comNum: String,
        guid: String,
        deviceToken: String
    ) =
        runCatching {
            // The arguments are positional, so they must follow the parameter order of
            // DisableMemberRequest. Two of the Strings trading places would still compile.
            service.disableMember(
                token,
                request = DisableMemberRequest(
                    source,
                    remoteIp,
                    memNum,
                    comNum,
                    guid,
                    deviceToken
                )
            )
        }.toPayEasyResponse()

    /**
     * Checks an OTP code and logs in with it, mapping the reply with toCheckOTPCodeAndLoginResult.
     * The caller passes source in.
     */
    override suspend fun checkOTPCodeAndLogin(
        token: String,
        source: String,
        id: String,
        pwd: String,
        phone: String,
        checkCode: String,
        deviceToken: String,
        deviceId: String
    ) =
        runCatching {
            service.checkOTPCodeAndLogin(
                token,
                request = CheckOTPCodeAndLoginRequest(
                    source = source,
                    id = id,
                    pwd = pwd,
                    phone = phone,
                    checkCode = checkCode,
                    deviceToken = deviceToken,
                    deviceId = deviceId
                )
            )
        }.toPayEasyResponse {it.toCheckOTPCodeAndLoginResult()}

    /**
     * Asks the service to issue an OTP check code for the given id and phone. The result carries
     * no mapped data.
     */
    override suspend fun getOTPCheckCode(token: String, source: String, remoteIp: String, id: String, pwd: String, deviceToken: String, deviceId:String, phone: String) =
        runCatching {
            service.getOTPCheckCode(
                token,
                request = GetOTPCheckCodeRequest(
                    source = source,
                    remoteIp = remoteIp,
                    id = id,
                    pwd = pwd,
                    deviceToken = deviceToken,
                    deviceId = deviceId,
                    phone = phone
                )
            )
        }.toPayEasyResponse()

    /**
     * Checks an OTP code and creates an account from Facebook profile data. checkCodeToken and
     * functionType come from the caller and are forwarded unchanged. The reply is mapped with
     * toFBCreateAccountResult.
     */
    override suspend fun fbCheckCodeAndCreateAccount(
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
    ) =
        runCatching {
            service.fbCheckCodeAndCreateAccount(
                token,
                request = FBCheckCodeAndCreateAccountRequest(
                    source = source,
                    fbAppId = fbAppId,
                    id = id,
                    remoteIp = remoteIp,
                    birthday = birthday,
                    email = email,
                    gender = gender,
                    name = name,
                    accessToken = accessToken,
                    deviceToken = deviceToken,
                    checkCode = checkCode,
                    phone = phone,
                    checkCodeToken = checkCodeToken,
                    functionType = functionType
                )
            )
        }.toPayEasyResponse { it.toFBCreateAccountResult() }

    /**
     * The Google version of account creation with a check code, using idToken and uid instead of
     * Facebook profile fields. The reply is mapped with toGoogleCreateAccountResult.
     */
    override suspend fun googleCheckCodeAndCreateAccount(
        token: String,
        source: String,
        remoteIp: String,
        idToken: String,
        uid: String,
        deviceToken: String,
        checkCode: String?,
        phone: String,
        checkCodeToken: String?,
        functionType: String
    ) =
        runCatching {
            service.googleCheckCodeAndCreateAccount(
                token,
                request = GoogleCheckCodeAndCreateAccountRequest(
                    source = source,
                    remoteIp = remoteIp,
                    idToken = idToken,
                    uid = uid,
                    deviceToken = deviceToken,
                    checkCode =checkCode,
                    phone = phone,
                    checkCodeToken = checkCodeToken,
                    functionType = functionType
                )
            )
        }.toPayEasyResponse { it.toGoogleCreateAccountResult() }

    /**
     * Forwards a prebuilt search-record request and maps the reply with toRecordUserSearchResult.
     */
    override suspend fun recordUserSearch(
        token: String,
        request: RecordUserSearchRequest
    ) =
        runCatching {
            service.recordUserSearch(
                token, request = request
            )
        }.toPayEasyResponse { it.toRecordUserSearchResult() }

    /**
     * Forwards a prebuilt request that records search results. Its mapper name repeats "Result"
     * because it converts the reply to this call rather than the search call.
     */
    override suspend fun recordUserSearchResult(
        token: String,
        request: RecordUserSearchResultRequest
    ) =
        runCatching {
            service.recordUserSearchResult(
                token, request = request
            )
        }.toPayEasyResponse { it.toRecordUserSearchResultResult() }
}
