/*
 * Request payload recording a user's keyword search, tagged with member, company, device, type and
 * channel.
 */
package com.meldaro.payeasystore.data.datasource.member

data class RecordUserSearchRequest(
    val source: String,
    val deviceToken: String,
    val comNum: String,
    val memNum: String,
    val empNum: String,
    val type: String,
    val channel: String,
    val keyword: String,
    val guid: String
)
