/*
 * Holds six string fields, including appIconType and deviceToken, for one icon-menu request.
 */
package com.meldaro.payeasystore.data.datasource.menu

data class IconMenuRequest(
    val source: String,
    val memNum: String,
    val comNum: String,
    val empNum: String,
    val appIconType: String,
    val deviceToken: String
)
