/*
 * Holds the six non-null string fields sent when requesting the recommended product list.
 */
package com.meldaro.payeasystore.data.datasource.product

data class RecommendedProductListRequest(
	val source: String,
	val memNum: String,
	val comNum: String,
	val empNum: String,
	val deviceToken: String,
	val ppcNum: String
)
