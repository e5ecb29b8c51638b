/*
 * Holds one travel theme with an image, title and link; every field is nullable.
 */
package com.meldaro.payeasystore.data.datasource.travel

data class ApiTravelPopularThemes(
    val imgUrl: String?,
    val title: String?,
    val linkType: String?,
    val linkUrl: String?
)
