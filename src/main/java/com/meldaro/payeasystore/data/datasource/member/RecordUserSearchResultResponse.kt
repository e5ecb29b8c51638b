/*
 * Maps a response whose keywordNum may be null into the domain RecordUserSearchResultResult.
 */
package com.meldaro.payeasystore.data.datasource.member

import com.meldaro.payeasystore.domain.entity.RecordUserSearchResultResult

data class RecordUserSearchResultResponse(
    val keywordNum: String?,
) {
    fun toRecordUserSearchResultResult(): RecordUserSearchResultResult {
        return RecordUserSearchResultResult(
            keywordNum = keywordNum ?: ""
        )
    }
}
