/*
 * Holds one service entry with an image, titles and a link; every field is nullable.
 */
package com.meldaro.payeasystore.data.datasource.travel

data class ApiOneStopService(
    val imgUrl: String?,
    val title: String?,
    val subTitle: String?,
    val linkType: String?,
    val linkUrl: String?
)
