/*
 * Declares the Retrofit endpoints for member sign-in, social account linking, profile data,
 * notification settings and search tracking. Every call carries the caller's token in the
 * xclaimstoken header. All calls except the photo upload post a typed request body; the upload
 * instead sends a multipart form with the member number and guid in the URL. Calls typed
 * ApiResponse<Nothing> carry no readable payload, so callers can act only on the envelope and the
 * HTTP status. As suspend functions returning Retrofit's Response, they report HTTP errors through
 * isSuccessful instead of throwing, and they throw only on transport or conversion failures.
 */
package com.meldaro.payeasystore.data.service

import com.meldaro.payeasystore.data.datasource.ApiResponse
import com.meldaro.payeasystore.data.datasource.member.BindFacebookAccountRequest
import com.meldaro.payeasystore.data.datasource.member.BindGoogleAccountRequest
import com.meldaro.payeasystore.data.datasource.member.CheckOTPCodeAndLoginRequest
import com.meldaro.payeasystore.data.datasource.member.CheckOTPCodeAndLoginResponse
import com.meldaro.payeasystore.data.datasource.member.DisableMemberRequest
import com.meldaro.payeasystore.data.datasource.member.FBCheckCodeAndCreateAccountRequest
import com.meldaro.payeasystore.data.datasource.member.FBCheckCodeAndCreateAccountResponse
import com.meldaro.payeasystore.data.datasource.member.FacebookLoginRequest
import com.meldaro.payeasystore.data.datasource.member.FacebookLoginResponse
import com.meldaro.payeasystore.data.datasource.member.GetNotificationSettingRequest
import com.meldaro.payeasystore.data.datasource.member.GetNotificationSettingResponse
import com.meldaro.payeasystore.data.datasource.member.GetOTPCheckCodeRequest
import com.meldaro.payeasystore.data.datasource.member.GoogleCheckCodeAndCreateAccountRequest
import com.meldaro.payeasystore.data.datasource.member.GoogleCheckCodeAndCreateAccountResponse
import com.meldaro.payeasystore.data.datasource.member.GoogleLoginRequest
import com.meldaro.payeasystore.data.datasource.member.GoogleLoginResponse
import com.meldaro.payeasystore.data.datasource.member.MemberCenterMenuRequest
import com.meldaro.payeasystore.data.datasource.member.MemberCenterMenuResponse
import com.meldaro.payeasystore.data.datasource.member.MemberInfoRequest
import com.meldaro.payeasystore.data.datasource.member.MemberInfoResponse
import com.meldaro.payeasystore.data.datasource.member.PayEasyLoginRequest
import com.meldaro.payeasystore.data.datasource.member.PayEasyLoginResponse
import com.meldaro.payeasystore.data.datasource.member.RecordUserSearchRequest
import com.meldaro.payeasystore.data.datasource.member.RecordUserSearchResponse
import com.meldaro.payeasystore.data.datasource.member.RecordUserSearchResultRequest
import com.meldaro.payeasystore.data.datasource.member.RecordUserSearchResultResponse
import com.meldaro.payeasystore.data.datasource.member.SendBiometricsEmailRequest
import com.meldaro.payeasystore.data.datasource.member.UpdateNicknameRequest
import com.meldaro.payeasystore.data.datasource.member.UpdateNotificationSettingRequest
import com.meldaro.payeasystore.data.datasource.member.UploadProfileImageResponse
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

interface MemberService {

    /**
     * Posts to member/authenticationForLifeOTP. This call, getOTPCheckCode and
     * checkOTPCodeAndLogin are independent requests here; any order between them must be kept by
     * the caller, because this interface does not enforce one.
     */
    @POST("member/authenticationForLifeOTP")
    suspend fun loginPayEasy(
        @Header(X_CLAIMS_TOKEN) token: String,
        @Body request: PayEasyLoginRequest
    ): Response<ApiResponse<PayEasyLoginResponse>>

    @POST("member/checkOTPCodeAndLogin")
    suspend fun checkOTPCodeAndLogin(
        @Header(X_CLAIMS_TOKEN) token: String,
        @Body request: CheckOTPCodeAndLoginRequest
    ): Response<ApiResponse<CheckOTPCodeAndLoginResponse>>

    /**
     * Returns ApiResponse<Nothing>, so only the envelope and the HTTP status can be inspected.
     */
    @POST("member/getOTPCheckCode")
    suspend fun getOTPCheckCode(
        @Header(X_CLAIMS_TOKEN) token: String,
        @Body request: GetOTPCheckCodeRequest
    ): Response<ApiResponse<Nothing>>

    /**
     * Facebook and Google sign-in use the same authenticationForLife path name under the fb/ and
     * google/ prefixes, and each provider has its own request and response types.
     */
    @POST("fb/authenticationForLife")
    suspend fun loginFacebook(
        @Header(X_CLAIMS_TOKEN) token: String,
        @Body request: FacebookLoginRequest
    ): Response<ApiResponse<FacebookLoginResponse>>

    @POST("google/authenticationForLife")
    suspend fun loginGoogle(
        @Header(X_CLAIMS_TOKEN) token: String,
        @Body request: GoogleLoginRequest
    ): Response<ApiResponse<GoogleLoginResponse>>

    /**
     * The linking calls return no payload, so success is judged from the envelope alone.
     */
    @POST("fb/bindAccountForMember")
    suspend fun bindFacebookAccount(
        @Header(X_CLAIMS_TOKEN) token: String,
        @Body request: BindFacebookAccountRequest
    ): Response<ApiResponse<Nothing>>

    @POST("google/bindAccountForMember")
    suspend fun bindGoogleAccount(
        @Header(X_CLAIMS_TOKEN) token: String,
        @Body request: BindGoogleAccountRequest
    ): Response<ApiResponse<Nothing>>

    /**
     * The checkCodeAndCreateAccount pair mirrors the sign-in pair for each provider and returns
     * typed results, unlike the linking calls.
     */
    @POST("fb/checkCodeAndCreateAccount")
    suspend fun fbCheckCodeAndCreateAccount(
        @Header(X_CLAIMS_TOKEN) token: String,
        @Body request: FBCheckCodeAndCreateAccountRequest
    ): Response<ApiResponse<FBCheckCodeAndCreateAccountResponse>>

    @POST("google/checkCodeAndCreateAccount")
    suspend fun googleCheckCodeAndCreateAccount(
        @Header(X_CLAIMS_TOKEN) token: String,
        @Body request: GoogleCheckCodeAndCreateAccountRequest
    ): Response<ApiResponse<GoogleCheckCodeAndCreateAccountResponse>>

    @POST("member/disableMember")
    suspend fun disableMember(
        @Header(X_CLAIMS_TOKEN) token: String,
        @Body request: DisableMemberRequest
    ): Response<ApiResponse<Nothing>>

    /**
     * Notification settings use app/ paths rather than member/ paths, and the read and the update
     * take different request types.
     */
    @POST("app/getAllTypeNotificationSetting")
    suspend fun getNotificationSetting(
        @Header(X_CLAIMS_TOKEN) token: String,
        @Body request: GetNotificationSettingRequest
    ): Response<ApiResponse<GetNotificationSettingResponse>>

    @POST("app/modifyNotificationSetup")
    suspend fun updateNotificationSetting(
        @Header(X_CLAIMS_TOKEN) token: String,
        @Body request: UpdateNotificationSettingRequest,
    ): Response<ApiResponse<Nothing>>

    @Multipart
    @POST("member/uploadMemberPhoto/{memNum}/{guid}")
    suspend fun uploadProfileImage(
        @Header(X_CLAIMS_TOKEN) token: String,
        @Path("memNum") memNum: String,
        @Path("guid") guid: String,
        @Part uploadedFile: MultipartBody.Part,
    ): Response<ApiResponse<UploadProfileImageResponse>>

    @POST("app/getMemberCenterMenu")
    suspend fun getMemberCenterMenu(
        @Header(X_CLAIMS_TOKEN) token: String,
        @Body request: MemberCenterMenuRequest
    ): Response<ApiResponse<MemberCenterMenuResponse>>

    /**
     * Member information is fetched from member/memberHaveCompany, a path that does not match the
     * method name.
     */
    @POST("member/memberHaveCompany")
    suspend fun getMemberInfo(
        @Header(X_CLAIMS_TOKEN) token: String,
        @Body request: MemberInfoRequest
    ): Response<ApiResponse<MemberInfoResponse>>

    @POST("member/modifyMemNickname")
    suspend fun updateNickName(
        @Header(X_CLAIMS_TOKEN) token: String,
        @Body request: UpdateNicknameRequest
    ): Response<ApiResponse<Nothing>>

    /**
     * The member/sendBiosMail path backs this call, and no payload comes back.
     */
    @POST("member/sendBiosMail")
    suspend fun sendBiometricsEmail(
        @Header(X_CLAIMS_TOKEN) token: String,
        @Body request: SendBiometricsEmailRequest
    ): Response<ApiResponse<Nothing>>

    /**
     * Search recording uses two endpoints, one for the query and one for its result, and each
     * returns its own typed reply.
     */
    @POST("member/recordUserSearch")
    suspend fun recordUserSearch(
        @Header(X_CLAIMS_TOKEN) token: String,
        @Body request: RecordUserSearchRequest
    ): Response<ApiResponse<RecordUserSearchResponse>>

    @POST("member/recordUserSearchResult")
    suspend fun recordUserSearchResult(
        @Header(X_CLAIMS_TOKEN) token: String,
        @Body request: RecordUserSearchResultRequest
    ): Response<ApiResponse<RecordUserSearchResultResponse>>
}
