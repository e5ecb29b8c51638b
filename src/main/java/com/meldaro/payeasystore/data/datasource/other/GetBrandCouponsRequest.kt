/*
 * Request body of source and identifiers sent to fetch brand coupons.
 */
package com.meldaro.payeasystore.data.datasource.other

data class GetBrandCouponsRequest(
    val source: String,
    val memNum: String,
    val comNum: String,
    val empNum: String,
    val deviceToken: String,
)
