/*
 * Loads hot product search keywords for the current user and posts them to productHotKeywordsEvent
 * when the repository succeeds; on failure it logs a non-fatal message and posts nothing.
 */
package com.meldaro.payeasystore.ui.home

import com.meldaro.payeasystore.domain.entity.PayEasyResponse
import com.meldaro.payeasystore.util.NonFatalLogger
import com.meldaro.payeasystore.util.userinfo.UserInfo

internal suspend fun HomeViewModel.loadProductHotKeywords() {
    val userInfo = UserInfo.getUser()
    // A null token is sent as an empty string, so the request is still made without one.
    when (
        val response = productRepository.getProductHotKeywords(
            getToken().orEmpty(),
            userInfo.memNum,
            userInfo.comNum,
            userInfo.empNum,
            userInfo.deviceToken
        )
    ) {
        is PayEasyResponse.Fail -> NonFatalLogger.logWithUserInfo(
            "getProductHotKeywords: Fail(Error code: ${response.errorCode}, Error message: ${response.errorMessage})"
        )
        is PayEasyResponse.Success -> response.data?.let {
            productHotKeywordsEvent.postValue(it)
        }
    }
}
