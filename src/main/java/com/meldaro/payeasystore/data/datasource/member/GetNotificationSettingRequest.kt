/*
 * Request body with source, member number and device token for notification settings.
 */
package com.meldaro.payeasystore.data.datasource.member

data class GetNotificationSettingRequest(
    val source: String,
    val memNum: String,
    val deviceToken: String
)
