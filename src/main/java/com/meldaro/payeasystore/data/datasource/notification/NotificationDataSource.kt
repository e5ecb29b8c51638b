/*
 * Declares how callers read the number of notifications the member has not opened yet.
 */
package com.meldaro.payeasystore.data.datasource.notification

import com.meldaro.payeasystore.domain.entity.PayEasyResponse

interface NotificationDataSource {

    suspend fun getUnreadNotificationCount(token: String, memNum: String, deviceToken: String): PayEasyResponse<Int>
}
