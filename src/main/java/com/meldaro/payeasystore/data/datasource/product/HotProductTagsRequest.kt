/*
 * Request payload for hot product tags; unlike the product requests above, it has no empNum field.
 */
package com.meldaro.payeasystore.data.datasource.product

data class HotProductTagsRequest(
    val source: String,
    val memNum: String,
    val comNum: String,
    val deviceToken: String
)
