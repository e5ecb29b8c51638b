/*
 * Requests the hot-ranking tag list for the current user and posts it to hotProductTagsEvent;
 * failures are logged and post nothing.
 */
package com.meldaro.payeasystore.ui.home

import com.meldaro.payeasystore.domain.entity.PayEasyResponse
import com.meldaro.payeasystore.util.NonFatalLogger
import com.meldaro.payeasystore.util.userinfo.UserInfo

/**
 * 更新熱門排行榜商品標籤
 */
internal suspend fun HomeViewModel.loadHotProductTags() {
    val user = UserInfo.user

    // Unlike the product requests, no empNum is sent here, and a null token becomes an empty
    // string.
    when (val response = productRepository.getHotProductTags(
        token = getToken() ?: "",
        memNum = user.memNum,
        comNum = user.comNum,
        deviceToken = user.deviceToken
    )) {
        is PayEasyResponse.Fail -> NonFatalLogger.logWithUserInfo(
            "getHotProductTags: Fail(Error code: ${response.errorCode}, Error message: ${response.errorMessage})"
        )
        is PayEasyResponse.Success -> {
            // A success with null data posts nothing.
            response.data?.let {
                hotProductTagsEvent.postValue(it)
            }
        }
    }

}
