/*
 * Fetches new products for the current user from productRepository and posts them to
 * newProductResultEvent; a failure is only logged with its error code and message, so observers
 * receive nothing.
 */
package com.meldaro.payeasystore.ui.home

import com.meldaro.payeasystore.domain.entity.PayEasyResponse
import com.meldaro.payeasystore.util.NonFatalLogger
import com.meldaro.payeasystore.util.userinfo.UserInfo

internal suspend fun HomeViewModel.loadNewProducts() {
    val userInfo = UserInfo.getUser()
    when (
        val response = productRepository.getNewProducts(
            getToken().orEmpty(),
            userInfo.memNum,
            userInfo.comNum,
            userInfo.empNum,
            userInfo.deviceToken
        )
    ) {
        is PayEasyResponse.Fail -> NonFatalLogger.logWithUserInfo(
            "getNewProducts: Fail(Error code: ${response.errorCode}, Error message: ${response.errorMessage})"
        )
        is PayEasyResponse.Success -> response.data?.let {
            // A Success whose data is null posts nothing.
            newProductResultEvent.postValue(it)
        }
    }
}
