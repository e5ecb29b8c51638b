/*
 * Holds only non-null member, company, device and client identifiers for disabling a member.
 */
package com.meldaro.payeasystore.data.datasource.member

data class DisableMemberRequest(
    val source: String,
    val remoteIp: String,
    val memNum: String,
    val comNum: String,
    val guid: String,
    val deviceToken: String,
)
