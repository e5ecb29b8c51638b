/*
 * Holds six non-null string fields describing one category-banner request.
 */
package com.meldaro.payeasystore.data.datasource.banner

data class GetCategoryBannersRequest(
    val source: String,
    val memNum: String,
    val comNum: String,
    val empNum: String,
    val deviceToken: String,
    val ppcNum: String
)
