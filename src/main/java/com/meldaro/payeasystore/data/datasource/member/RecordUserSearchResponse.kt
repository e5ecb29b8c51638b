package com.meldaro.payeasystore.data.datasource.member

import com.meldaro.payeasystore.domain.entity.RecordUserSearchResult

/**
 * Reply to recording a user search, carrying the record serial number.
 */
data class RecordUserSearchResponse(
    val keywordNum: String? //紀錄流水號
) {
    /**
     * A null keywordNum becomes an empty string.
     */
    fun toRecordUserSearchResult(): RecordUserSearchResult {
        return RecordUserSearchResult(
            keywordNum = keywordNum ?: ""
        )
    }
}
