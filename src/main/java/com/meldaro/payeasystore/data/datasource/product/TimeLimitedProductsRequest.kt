/*
 * Carries the same fields as the recommended-product request, except ppcNum.
 */
package com.meldaro.payeasystore.data.datasource.product

data class TimeLimitedProductsRequest(
	val source: String,
	val memNum: String,
	val comNum: String,
	val empNum: String,
	val deviceToken: String
)
