/*
 * Holds a request, every field a string, recording a search keyword number with its result count
 * and detail.
 */
package com.meldaro.payeasystore.data.datasource.member

data class RecordUserSearchResultRequest(
    val source: String,
    val deviceToken: String,
    val comNum: String,
    val memNum: String,
    val empNum: String,
    val guid: String,
    val keywordNum: String,
    val resultCount: String,
    val resultDetail: String,
)
