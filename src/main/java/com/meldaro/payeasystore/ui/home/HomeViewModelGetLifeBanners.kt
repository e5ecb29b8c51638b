/*
 * Requests the Life banners from bannerRepository with the current user's identifiers and posts
 * them to lifeBannersResultEvent, following the same pattern as the hot-product loaders.
 */
package com.meldaro.payeasystore.ui.home

import com.meldaro.payeasystore.domain.entity.PayEasyResponse
import com.meldaro.payeasystore.util.NonFatalLogger
import com.meldaro.payeasystore.util.userinfo.UserInfo

/**
 * 請求Life又快又省
 */
internal suspend fun HomeViewModel.loadLifeBanners() {
    val user = UserInfo.user

    // An absent token is passed as an empty string.
    when (val response = bannerRepository.getLifeBanners(
        token = getToken() ?: "",
        memNum = user.memNum,
        comNum = user.comNum,
        empNum = user.empNum,
        deviceToken = user.deviceToken
    )) {
        is PayEasyResponse.Fail -> NonFatalLogger.logWithUserInfo(
            "getLifeBanners: Fail(Error code: ${response.errorCode}, Error message: ${response.errorMessage})"
        )
        is PayEasyResponse.Success -> {
            // Only non-null data is posted, so a Fail or an empty Success leaves observers with
            // nothing new.
            response.data?.let {
                lifeBannersResultEvent.postValue(it)
            }
        }
    }

}
