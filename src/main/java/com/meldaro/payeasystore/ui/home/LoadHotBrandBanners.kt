/*
 * Requests hot brand banners with the stored token and user identifiers and posts a non-null
 * result to hotBrandBannersResultEvent; a failure goes to the non-fatal log instead.
 */
package com.meldaro.payeasystore.ui.home

import com.meldaro.payeasystore.domain.entity.PayEasyResponse
import com.meldaro.payeasystore.util.NonFatalLogger
import com.meldaro.payeasystore.util.userinfo.UserInfo

internal suspend fun HomeViewModel.loadHotBrandBanners() {
    val user = UserInfo.getUser()

    when (val result = bannerRepository.getHotBrandBanners(
        token = getToken() ?: "",
        memNum = user.memNum,
        comNum = user.comNum,
        empNum = user.empNum,
        deviceToken = user.deviceToken,
    )) {
        is PayEasyResponse.Success ->
            result.data?.let { hotBrandBannersResultEvent.postValue(it) }
        is PayEasyResponse.Fail -> {
            NonFatalLogger.logWithUserInfo(
                "getHotBrandBanners: Fail(Error code: ${result.errorCode}, Error message: ${result.errorMessage})",
            )
        }
    }
}
