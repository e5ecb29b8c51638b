/*
 * Declares one suspending call that returns the unread notification count as an Int response.
 */
package com.meldaro.payeasystore.domain.repository

import com.meldaro.payeasystore.domain.entity.PayEasyResponse

interface NotificationRepository {
    suspend fun getUnreadNotificationCount(
        token: String,
        memNum: String,
        deviceToken: String,
    ): PayEasyResponse<Int>
}
