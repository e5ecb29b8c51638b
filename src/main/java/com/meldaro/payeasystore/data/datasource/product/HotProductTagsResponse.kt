/*
 * Holds the hot product tags as received, with nullable fields, and converts them into domain
 * HotProductTag objects.
 */
package com.meldaro.payeasystore.data.datasource.product

import com.meldaro.payeasystore.domain.entity.HotProductTag

data class HotProductTagsResponse(
    val appProdTagsDatas: List<Tag>?
) {
    data class Tag(
        val aptTagName: String?,
        val aptTagKey: String?,
        val aptUrl: String?
    )

    fun toHotProductTagList(): List<HotProductTag>? {
        /**
         * A null tag list stays null, and each null field inside a tag becomes an empty string.
         */
        return appProdTagsDatas?.map {
            HotProductTag(
                it.aptTagName ?: "",
                it.aptTagKey ?: "",
                it.aptUrl ?: ""
            )
        }
    }
}
