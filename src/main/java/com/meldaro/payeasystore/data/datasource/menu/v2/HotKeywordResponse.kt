/*
 * Maps a hot keyword payload to HotKeyword entities, replacing missing fields with empty strings.
 */
package com.meldaro.payeasystore.data.datasource.menu.v2

import com.meldaro.payeasystore.domain.entity.v2.HotKeyword

data class HotKeywordResponse(
    val contents: List<ApiHotKeyword>?,
) {
    fun toHotKeywordList(): List<HotKeyword> {
        // Null contents yields an empty list.
        return contents?.map { api ->
            HotKeyword(
                title = api.title ?: "",
                linkType = api.linkType ?: "",
                linkUrl = api.linkUrl ?: "",
            )
        } ?: listOf()
    }
}
