/*
 * Loads the signed-in member's info from MemberRepository and uploads a member photo.
 * getMemberInfo reads the ids, device token and guid from UserInfo. It posts loading on and off
 * around the request, publishes a successful result through memberInfoEvent and only logs
 * failures. A needUpdate flag lets the load run once, until updateMemberInfoAfterSelectCompany
 * resets it. uploadFile builds its parameters before starting, then hands the upload to UploadUtil
 * inside a coroutine once a token is obtained.
 */
package com.meldaro.payeasystore.ui.userinfo

import android.os.Handler

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.meldaro.payeasystore.ExceptionHandle
import com.meldaro.payeasystore.Util
import com.meldaro.payeasystore.data.service.backendUrl
import com.meldaro.payeasystore.domain.entity.MemberInfo
import com.meldaro.payeasystore.domain.entity.PayEasyResponse
import com.meldaro.payeasystore.domain.repository.AccessTokenRepository
import com.meldaro.payeasystore.domain.repository.MemberRepository
import com.meldaro.payeasystore.ui.base.BaseViewModel
import com.meldaro.payeasystore.util.Guid
import com.meldaro.payeasystore.util.NonFatalLogger
import com.meldaro.payeasystore.util.userinfo.UserInfo
import com.pelvevik.frame.util.MD5
import com.calvatra.tools.UploadUtil

import java.io.File

import javax.inject.Inject

import kotlinx.coroutines.async
import kotlinx.coroutines.launch

open class UserInfoViewModel @Inject constructor(
    private val memberRepository: MemberRepository,
    accessTokenRepository: AccessTokenRepository,
) : BaseViewModel(accessTokenRepository) {
    val memberInfoEvent = MutableLiveData<MemberInfo>()
    val showLoadingEvent = MutableLiveData<Boolean>()

    /**
     * Starts true so the first getMemberInfo call loads. It is cleared after any response, success
     * or fail, so later calls do nothing until it is reset.
     */
    private var needUpdate = true

    fun updateMemberInfoAfterSelectCompany() {
        needUpdate = true
        getMemberInfo()
    }

    fun getMemberInfo() {
        if (needUpdate.not()) return
        viewModelScope.launch {
            showLoadingEvent.postValue(true)
            async {
                val user = UserInfo.getUser()
                // Missing ids are sent as empty strings; a missing id does not stop the request.
                val memberId = user.memberId ?: ""
                val cid = user.companyId ?: ""
                val eid = user.employeeId ?: ""
                val token = user.deviceToken
                val guid = Guid.getGuid(user)

                val memberResult = memberRepository.getMemberInfo(
                    memberId,
                    cid,
                    eid,
                    token,
                    guid
                )
                needUpdate = false
                // Loading is turned off before the result is checked, so it ends for both success
                // and failure.
                showLoadingEvent.postValue(false)

                when (memberResult) {
                    is PayEasyResponse.Success -> {
                        // A Success with null data posts nothing, so observers see loading end
                        // with no new info.
                        memberResult.data?.let {
                            memberInfoEvent.postValue(it)
                        }
                    }
                    is PayEasyResponse.Fail ->
                    NonFatalLogger.logWithUserInfo("memberHaveCompany: Fail(Error code: " +
                                "${memberResult.errorCode}, Error message: ${memberResult.errorMessage})")
                }
            }.await()
        }
    }

    fun uploadFile(albumFile: File, handler: Handler) {
        val uploadUtil = UploadUtil.getInstance()
        // If hashing the id throws, the error goes to ExceptionHandle and no upload starts.
        val guid = try {
            MD5.encryptMD5(Util.getId())
        } catch (e: Exception) {
            ExceptionHandle.ThrowRuntimeException(e)
            return
        }

        val user = UserInfo.getUser()
        val paramsMap = HashMap<String, String>()
        // memNum is sent both as a form parameter and as part of the upload path, together with
        // the same guid.
        paramsMap["memNum"] = user.memNum
        paramsMap["guid"] = guid

        viewModelScope.launch {
            val token = getToken()
            uploadUtil.uploadFileThread(
                albumFile, "uploadedFile", "image",
                backendUrl("https://eip.shop.example/ThirdPartyWebServices/services/member/uploadMemberPhoto/${user.memNum}/$guid"),
                paramsMap,
                handler,
                token,
                true
            )
        }
    }
}
