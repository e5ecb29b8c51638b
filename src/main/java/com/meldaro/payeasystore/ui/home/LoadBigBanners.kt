/*
 * Fetches the large banners using the stored token and user identifiers, then posts non-null data
 * to bigBannerResultEvent.
 */
package com.meldaro.payeasystore.ui.home

import com.meldaro.payeasystore.domain.entity.PayEasyResponse
import com.meldaro.payeasystore.util.NonFatalLogger
import com.meldaro.payeasystore.util.userinfo.UserInfo

internal suspend fun HomeViewModel.loadBigBanners() {
    val user = UserInfo.getUser()

    when (val result = bannerRepository.getBigBanners(
        token = getToken() ?: "",
        memNum = user.memNum,
        comNum = user.comNum,
        empNum = user.empNum,
        deviceToken = user.deviceToken,
    )) {
        is PayEasyResponse.Success -> result.data?.let { bigBannerResultEvent.postValue(it) }
        is PayEasyResponse.Fail -> {
            // On failure nothing is posted; only the error code and message are recorded as a
            // non-fatal log entry.
            NonFatalLogger.logWithUserInfo(
                "getBigBanners: Fail(Error code: ${result.errorCode}, Error message: ${result.errorMessage})",
            )
        }
    }
}
