/*
 * Fetches the category block products for the current user and posts non-null data to
 * categoryProductResultEvent; failures are logged without reaching observers.
 */
package com.meldaro.payeasystore.ui.home

import com.meldaro.payeasystore.domain.entity.PayEasyResponse
import com.meldaro.payeasystore.util.NonFatalLogger
import com.meldaro.payeasystore.util.userinfo.UserInfo

internal suspend fun HomeViewModel.loadCategoryBlockProducts() {
    // The user is read once, so every identifier in the request comes from the same user object.
    val user = UserInfo.getUser()

    when (val result = productRepository.getCategoryBlockProducts(
        token = getToken() ?: "",
        memNum = user.memNum,
        comNum = user.comNum,
        empNum = user.empNum,
        deviceToken = user.deviceToken,
    )) {
        is PayEasyResponse.Success ->
            result.data?.let { categoryProductResultEvent.postValue(it) }
        is PayEasyResponse.Fail -> {
            NonFatalLogger.logWithUserInfo(
                "getCategoryBlockProducts: Fail(Error code: ${result.errorCode}, Error message: ${result.errorMessage})",
            )
        }
    }
}
