/*
 * Holds a nickname update request, with member and device identifiers as strings.
 */
package com.meldaro.payeasystore.data.datasource.member

data class UpdateNicknameRequest(
    val source: String,
    val memNum: String,
    val guid: String,
    val deviceToken: String,
    val nickname: String,
)
