/*
 * Carries five required, non-null identifiers and a device token for a service request.
 */
package com.meldaro.payeasystore.data.datasource.travel

data class GetTravelOneStopServiceRequest(
    val source: String,
    val memNum: String,
    val comNum: String,
    val empNum: String,
    val deviceToken: String,
)
