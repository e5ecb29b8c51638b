/*
 * Stands in for NotificationRepository: getUnreadNotificationCount ignores the token, member and
 * device strings and always reports Success with a count of 100.
 */
package com.meldaro.payeasystore.data.repository.fake

import com.meldaro.payeasystore.domain.entity.PayEasyResponse
import com.meldaro.payeasystore.domain.repository.NotificationRepository

class FakeNotificationRepositoryImpl : NotificationRepository {
    override suspend fun getUnreadNotificationCount(
        token: String,
        memNum: String,
        deviceToken: String
    ): PayEasyResponse<Int> {
        return PayEasyResponse.Success(100)
    }
}
