/*
 * Fetches the current user's unread notification count and posts it to notificationResultEvent on
 * success; a failure is logged with its error code and message instead.
 */
package com.meldaro.payeasystore.ui.home

import com.meldaro.payeasystore.domain.entity.PayEasyResponse
import com.meldaro.payeasystore.util.NonFatalLogger
import com.meldaro.payeasystore.util.userinfo.UserInfo

internal suspend fun HomeViewModel.loadNotificationCount() {
    val userInfo = UserInfo.getUser()
    // Unlike the product and banner loaders, this request sends only the member number and device
    // token, not comNum or empNum.
    when (
        val response = notificationRepository.getUnreadNotificationCount(
            getToken().orEmpty(),
            userInfo.memNum,
            userInfo.deviceToken
        )
    ) {
        is PayEasyResponse.Fail ->
            NonFatalLogger.logWithUserInfo(
                "getNotificationCount: Fail(Error code: ${response.errorCode}, Error message: ${response.errorMessage})"
            )
        is PayEasyResponse.Success ->
            response.data?.let {
                notificationResultEvent.postValue(it)
            }
    }
}
