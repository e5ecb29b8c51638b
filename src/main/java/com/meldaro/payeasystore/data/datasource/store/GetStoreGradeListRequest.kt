/*
 * Carries the store grade list request parameters, paging included, all as plain strings.
 */
package com.meldaro.payeasystore.data.datasource.store

data class GetStoreGradeListRequest(
    val source: String,
    val memNum: String,
    val deviceToken: String,
    val psdId: String,
    val pageIndex: String,
    val pageSize: String,
)
