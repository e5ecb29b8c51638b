/*
 * Holds one notification-setting update for a member's device, with every field sent as a string.
 */
package com.meldaro.payeasystore.data.datasource.member

data class UpdateNotificationSettingRequest(
    val source: String,
    val memNum: String,
    val deviceToken: String,
    val notificationType: String,
    val notificationStatus: String
) {
    /**
     * Each enum gives the string code for a choice, for example ON is "1" and ORDER is "1".
     */
    enum class Status(val code: String) {
        OFF("0"),
        ON("1")
    }

    enum class Type(val code: String) {
        PROMOTION("0"),
        ORDER("1"),
        POINT("2"),
        PRODUCT("3")
    }
}
