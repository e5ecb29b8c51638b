/*
 * Fetches the ad banners for the current user and posts a non-null result to adBannersResultEvent;
 * failures are only logged, so observers keep whatever they last received.
 */
package com.meldaro.payeasystore.ui.home

import com.meldaro.payeasystore.domain.entity.PayEasyResponse
import com.meldaro.payeasystore.util.NonFatalLogger
import com.meldaro.payeasystore.util.userinfo.UserInfo

internal suspend fun HomeViewModel.loadAdBanners() {
    val user = UserInfo.getUser()

    // A missing token is sent as an empty string instead of skipping the request.
    when (val result = bannerRepository.getAdBanners(
        token = getToken() ?: "",
        memNum = user.memNum,
        comNum = user.comNum,
        empNum = user.empNum,
        deviceToken = user.deviceToken,
    )) {
        is PayEasyResponse.Success ->
            result.data?.let { adBannersResultEvent.postValue(it) }
        is PayEasyResponse.Fail -> {
            NonFatalLogger.logWithUserInfo(
                "getAdBanners: Fail(Error code: ${result.errorCode}, Error message: ${result.errorMessage})",
            )
        }
    }
}
