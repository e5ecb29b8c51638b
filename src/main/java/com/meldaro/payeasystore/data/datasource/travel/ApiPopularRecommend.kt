/*
 * Holds one recommended item with an image, title, price, description and link; all fields may be
 * null.
 */
package com.meldaro.payeasystore.data.datasource.travel

data class ApiPopularRecommend(
    val imgUrl: String?,
    val title: String?,
    val price: String?,
    val description: String?,
    val linkType: String?,
    val linkUrl: String?
)
