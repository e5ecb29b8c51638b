/*
 * Converts a response holding left and right content into a domain TwoBannerResult of two Banner
 * values. The two content objects are non-null, while each field inside them may be null.
 */
package com.meldaro.payeasystore.data.datasource.banner

import com.meldaro.payeasystore.domain.entity.Banner
import com.meldaro.payeasystore.domain.entity.TwoBannerResult

data class TwoBannerResponse(
    val leftFixedContent: Content,
    val rightFixedContent: Content
) {
    data class Content(
        val name: String?,
        val picPath: String?,
        val webUrl: String?,
    )

    /**
     * Each null name, picPath or webUrl becomes an empty string, so content with all three fields
     * null yields a Banner of three empty strings.
     */
    fun toBannerResult(): TwoBannerResult {
        return TwoBannerResult(
            leftBanner = Banner(
                name = leftFixedContent.name ?: "",
                imageUrl = leftFixedContent.picPath ?: "",
                webUrl = leftFixedContent.webUrl ?: ""
            ),
            rightBanner = Banner(
                name = rightFixedContent.name ?: "",
                imageUrl = rightFixedContent.picPath ?: "",
                webUrl = rightFixedContent.webUrl ?: ""
            )
        )
    }
}
