/*
 * Non-null request parameters for the travel menu, the same as the category request's fields
 * without ppcNum.
 */
package com.meldaro.payeasystore.data.datasource.menu.v2

data class GetTravelMenuRequest(
    val source: String,
    val memNum: String,
    val comNum: String,
    val empNum: String,
    val deviceToken: String
)
