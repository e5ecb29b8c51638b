/*
 * One ticker line as the server sends it; every field may be missing.
 */
package com.meldaro.payeasystore.data.datasource.other

data class ApiTicker(
    val title: String?,
    val btn: String?,
    val linkType: String?,
    val linkUrl: String?,
)
