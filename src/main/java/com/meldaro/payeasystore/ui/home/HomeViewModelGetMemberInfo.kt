/*
 * Loads member info for the current user after checking that both a member number and a device
 * GUID exist, and posts the result to memberInfoEvent. If either is missing, it posts null and
 * logs that the member bar is not shown.
 */
package com.meldaro.payeasystore.ui.home

import com.meldaro.payeasystore.domain.entity.PayEasyResponse
import com.meldaro.payeasystore.util.Guid
import com.meldaro.payeasystore.util.NonFatalLogger
import com.meldaro.payeasystore.util.userinfo.UserInfo

/**
 * 取得用戶資訊
 */
internal suspend fun HomeViewModel.loadMemberInfo() {
    val user = UserInfo.user
    val guid = Guid.getGuid(user)

    if (user.memNum.isEmpty() || guid.isEmpty()) {
        NonFatalLogger.logWithUserInfo("showMemberBar: false")
        memberInfoEvent.postValue(null)
        return
    }

    // This request sends the GUID as udid and sends no token, unlike the other loaders.
    when (val response = memberRepository.getMemberInfo(
        memNum = user.memNum,
        comNum = user.comNum,
        empNum = user.empNum,
        deviceToken = user.deviceToken,
        guid = guid
    )) {
        is PayEasyResponse.Fail -> NonFatalLogger.logWithUserInfo(
            "memberHaveCompany: Fail(Error code: ${response.errorCode}, Error message: ${response.errorMessage})"
        )
        is PayEasyResponse.Success -> {
            response.data?.let {
                memberInfoEvent.postValue(it)
            }
        }
    }

}
