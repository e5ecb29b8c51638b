/*
 * Reads the unread notification count through NotificationService (app/getUnqueriedNotificationCnt),
 * turning the reply into PayEasyResponse; a missing count counts as 0.
 */
package com.meldaro.payeasystore.data.datasource.notification

import com.meldaro.payeasystore.data.datasource.ANDROID_SOURCE_ID
import com.meldaro.payeasystore.data.datasource.toPayEasyResponse
import com.meldaro.payeasystore.data.service.NotificationService
import com.meldaro.payeasystore.domain.entity.PayEasyResponse
import javax.inject.Inject

class NotificationNetworkDataSource @Inject constructor(
    private val service: NotificationService
) : NotificationDataSource {

    override suspend fun getUnreadNotificationCount(
        token: String,
        memNum: String,
        deviceToken: String
    ): PayEasyResponse<Int> =
        runCatching {
            // runCatching turns an exception from the service call into a failed Result for
            // toPayEasyResponse instead of throwing it to the caller. The `it?.` in the mapping
            // lambda also maps a null reply, not only a null count, to 0.
            service.getUnreadNotificationCount(
                token,
                UnreadNotificationCountRequest(ANDROID_SOURCE_ID, memNum, deviceToken)
            )
        }.toPayEasyResponse { it?.count ?: 0 }
}
