/*
 * Request payload holding member, company and employee numbers with device identifiers.
 */
package com.meldaro.payeasystore.data.datasource.member

data class MemberInfoRequest(
    val source: String,
    val memNum: String,
    val comNum: String,
    val empNum: String,
    val deviceToken: String,
    val guid: String,
)
