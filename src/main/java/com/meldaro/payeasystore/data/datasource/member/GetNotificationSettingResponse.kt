/*
 * Turns the notification-setting response's nullable string flags into a NotificationSetting of
 * booleans.
 */
package com.meldaro.payeasystore.data.datasource.member

import com.meldaro.payeasystore.domain.entity.NotificationSetting

data class GetNotificationSettingResponse(
    val auPromoStatus: String?,
    val auOrderStatus: String?,
    val auPointStatus: String?,
    val auProdStatus: String?,
    val auImportantStatus: String?
) {
    /**
     * A flag is true only when it equals IS_ON, so null or any other value gives false. The
     * arguments are positional and must follow the order of NotificationSetting's constructor.
     */
    fun toNotificationSetting() =
        NotificationSetting(
            auPromoStatus == IS_ON,
            auOrderStatus == IS_ON,
            auPointStatus == IS_ON,
            auProdStatus == IS_ON,
            auImportantStatus == IS_ON
        )

    companion object {
        private const val IS_ON = "1"
    }
}
