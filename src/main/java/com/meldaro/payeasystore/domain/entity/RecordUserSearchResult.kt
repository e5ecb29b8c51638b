/*
 * Wraps a single keywordNum string, and as a data class it compares by value.
 */
package com.meldaro.payeasystore.domain.entity

data class RecordUserSearchResult(
    val keywordNum: String
)
