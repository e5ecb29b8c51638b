/*
 * Carries five required, non-null identifiers and a device token for a keyword request.
 */
package com.meldaro.payeasystore.data.datasource.travel

data class GetTravelKeywordRequest(
    val source: String,
    val memNum: String,
    val comNum: String,
    val empNum: String,
    val deviceToken: String,
)
