/*
 * Requests hot products for one tag using the current user's identifiers and hands a successful
 * result to one of two event holders, selected by tagType. A failure is only logged, so observers
 * receive nothing new.
 */
package com.meldaro.payeasystore.ui.home

import com.meldaro.payeasystore.domain.entity.PayEasyResponse
import com.meldaro.payeasystore.util.NonFatalLogger
import com.meldaro.payeasystore.util.userinfo.UserInfo

/**
 * 依 tagKey 取得熱門商品
 */
internal suspend fun HomeViewModel.loadHotProductByTag(tagKey: String, tagType: HomeViewModel.TagType) {
    val user = UserInfo.user

    // A missing token is sent as an empty string, and the request still runs.
    when (val response = productRepository.getHotProductsByTag(
        token = getToken() ?: "",
        memNum = user.memNum,
        comNum = user.comNum,
        tag = tagKey,
        empNum = user.empNum,
        deviceToken = user.deviceToken
    )) {
        is PayEasyResponse.Fail -> NonFatalLogger.logWithUserInfo(
            "getHotProductByTag: Fail(Error code: ${response.errorCode}, Error message: ${response.errorMessage})"
        )
        is PayEasyResponse.Success -> {
            response.data?.let {
                // The same response data feeds either the ticket section or the top-product
                // section.
                when (tagType) {
                    HomeViewModel.TagType.Ticket -> ticketProductsEvent.postValue(it)
                    HomeViewModel.TagType.TopProduct -> hotProductByTagEvent.postValue(it)
                }
            }
        }
    }

}
