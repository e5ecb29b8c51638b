/*
 * Fetches the unread notification count from the notification data source and moves the call onto
 * the IO dispatcher.
 */
package com.meldaro.payeasystore.data.repository

import com.meldaro.payeasystore.data.datasource.notification.NotificationDataSource
import com.meldaro.payeasystore.domain.entity.PayEasyResponse
import com.meldaro.payeasystore.domain.repository.NotificationRepository

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NotificationRepositoryImpl @Inject constructor(
    private val notificationNetworkDataSource: NotificationDataSource
) : NotificationRepository {
    /**
     * Unlike the menu repository, this one takes the token from the caller rather than obtaining
     * it through BaseRepository.
     */
    override suspend fun getUnreadNotificationCount(token: String, memNum: String, deviceToken: String): PayEasyResponse<Int> {
        return withContext(Dispatchers.IO) {
            notificationNetworkDataSource.getUnreadNotificationCount(token, memNum, deviceToken)
        }
    }
}
