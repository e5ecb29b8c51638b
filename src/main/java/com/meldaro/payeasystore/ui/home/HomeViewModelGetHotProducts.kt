/*
 * Requests the hot-ranking products for the current user and posts the data to
 * hotProductResultEvent. Failure responses are only logged with their error code and message.
 */
package com.meldaro.payeasystore.ui.home

import com.meldaro.payeasystore.domain.entity.PayEasyResponse
import com.meldaro.payeasystore.util.NonFatalLogger
import com.meldaro.payeasystore.util.userinfo.UserInfo

/**
 * 請求熱門排行榜商品
 */
internal suspend fun HomeViewModel.loadHotProducts() {
    val user = UserInfo.user

    // The token falls back to an empty string, so the request is sent even without one.
    when (val response = productRepository.getHotProducts(
        token = getToken() ?: "",
        memNum = user.memNum,
        comNum = user.comNum,
        empNum = user.empNum,
        deviceToken = user.deviceToken
    )) {
        is PayEasyResponse.Fail -> NonFatalLogger.logWithUserInfo(
            "getHotProducts: Fail(Error code: ${response.errorCode}, Error message: ${response.errorMessage})"
        )
        is PayEasyResponse.Success -> {
            // Only non-null data reaches observers.
            response.data?.let {
                hotProductResultEvent.postValue(it)
            }
        }
    }

}
