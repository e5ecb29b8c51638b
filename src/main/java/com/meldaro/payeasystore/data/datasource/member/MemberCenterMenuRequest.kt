/*
 * Holds the fields sent to fetch the member-centre menu for one product.
 */
package com.meldaro.payeasystore.data.datasource.member

data class MemberCenterMenuRequest(
    val source:String,
    val memNum:String,
    val deviceToken:String,
    val comNum:String
)
