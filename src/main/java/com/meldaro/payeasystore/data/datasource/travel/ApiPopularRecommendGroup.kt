/*
 * Groups recommended items under a title with a "show more" link; the group and its list may be
 * null.
 */
package com.meldaro.payeasystore.data.datasource.travel

data class ApiPopularRecommendGroup(
    val groupTitle: String?,
    val showMoreType: String?,
    val showMoreUrl: String?,
    val items: List<ApiPopularRecommend>?
)
