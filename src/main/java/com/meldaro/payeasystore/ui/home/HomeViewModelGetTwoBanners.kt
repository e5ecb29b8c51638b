/*
 * Loads the two home banners for the current user and posts them to twoBannerResultEvent on
 * success, logging the error code and message on failure.
 */
package com.meldaro.payeasystore.ui.home

import com.meldaro.payeasystore.domain.entity.PayEasyResponse
import com.meldaro.payeasystore.util.NonFatalLogger
import com.meldaro.payeasystore.util.userinfo.UserInfo

internal suspend fun HomeViewModel.loadTwoBanners() {
    val userInfo = UserInfo.getUser()
    // The failure log message is tagged getBanner rather than getTwoBanners, which is the text to
    // search for in the logs.
    when (
        val response = bannerRepository.getTwoBanners(
            getToken().orEmpty(),
            userInfo.memNum,
            userInfo.comNum,
            userInfo.empNum,
            userInfo.deviceToken
        )
    ) {
        is PayEasyResponse.Fail -> NonFatalLogger.logWithUserInfo(
            "getBanner: Fail(Error code: ${response.errorCode}, Error message: ${response.errorMessage})"
        )
        is PayEasyResponse.Success -> response.data?.let {
            twoBannerResultEvent.postValue(it)
        }
    }
}
