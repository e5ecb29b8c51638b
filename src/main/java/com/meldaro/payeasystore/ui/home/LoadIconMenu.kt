/*
 * Loads the icon menu for the current user and posts it to iconMenuEvent, logging failures as
 * non-fatal.
 */
package com.meldaro.payeasystore.ui.home

import com.meldaro.payeasystore.domain.entity.PayEasyResponse
import com.meldaro.payeasystore.util.NonFatalLogger
import com.meldaro.payeasystore.util.userinfo.UserInfo

internal suspend fun HomeViewModel.loadIconMenu() {
    // With an empty member number no request is made and nothing is posted.
    if (UserInfo.getUser().memNum.isEmpty()) return

    when (val result = menuRepository.getIconMenu(UserInfo.getUser())) {
        is PayEasyResponse.Success -> result.data?.let { iconMenuEvent.postValue(it) }
        is PayEasyResponse.Fail ->
            NonFatalLogger.logWithUserInfo(
                "getAppIcons: Fail(Error code: ${result.errorCode}, Error message: ${result.errorMessage})"
            )
    }
}
