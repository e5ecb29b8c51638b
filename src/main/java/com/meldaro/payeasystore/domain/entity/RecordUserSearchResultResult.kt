/*
 * Has the same shape as RecordUserSearchResult, one keywordNum string, but is a distinct type.
 */
package com.meldaro.payeasystore.domain.entity

data class RecordUserSearchResultResult(
    val keywordNum: String
)
