/*
 * Holds five non-null strings sent when requesting travel popular recommendations.
 */
package com.meldaro.payeasystore.data.datasource.travel

data class GetTravelPopularRecommendRequest(
    val source: String,
    val memNum: String,
    val comNum: String,
    val empNum: String,
    val deviceToken: String
)
