/*
 * Plain holder for a travel menu entry's nullable image, title and link fields.
 */
package com.meldaro.payeasystore.data.datasource.menu.v2

data class ApiTravelMenu(
    val imgUrl: String?,
    val title: String?,
    val linkType: String?,
    val linkUrl: String?
)
