/*
 * Requests time-limited products for the current user and posts them to
 * timeLimitedProductResultEvent on success; failures only reach the non-fatal logger.
 */
package com.meldaro.payeasystore.ui.home

import com.meldaro.payeasystore.domain.entity.PayEasyResponse
import com.meldaro.payeasystore.util.NonFatalLogger
import com.meldaro.payeasystore.util.userinfo.UserInfo

internal suspend fun HomeViewModel.loadTimeLimitedProducts() {
    val userInfo = UserInfo.getUser()
    when (
        val response = productRepository.getTimeLimitedProducts(
            getToken().orEmpty(),
            userInfo.memNum,
            userInfo.comNum,
            userInfo.empNum,
            userInfo.deviceToken
        )
    ) {
        is PayEasyResponse.Fail -> NonFatalLogger.logWithUserInfo(
            "getTimeLimitedProducts: Fail(Error code: ${response.errorCode}, Error message: ${response.errorMessage})"
        )
        is PayEasyResponse.Success -> response.data?.let {
            // Posting happens only when the response carries data, so a Success whose data is null
            // leaves the event untouched.
            timeLimitedProductResultEvent.postValue(it)
        }
    }
}
