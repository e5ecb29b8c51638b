/*
 * Non-null request parameters for fetching category menus, including a ppcNum that the travel
 * request lacks.
 */
package com.meldaro.payeasystore.data.datasource.menu.v2

data class GetCategoryMenuRequest(
    val source: String,
    val memNum: String,
    val comNum: String,
    val empNum: String,
    val deviceToken: String,
    val ppcNum: String
)
