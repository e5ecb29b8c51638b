/*
 * TravelKeyword is a keyword label with a typed link, plus a sample factory used by
 * TravelKeywordResult.
 */
package com.meldaro.payeasystore.domain.entity.v2

import com.meldaro.payeasystore.domain.entity.v2.types.LinkType

data class TravelKeyword(
    val title: String,
    val linkType: LinkType,
    val linkUrl: String,
) {
    companion object {
        /**
         * The title repeats itemIndex % 5 times, clamped to 1..4, so index 0 gives one copy, 4
         * gives four and 5 wraps to one; the link code cycles like Ticker's.
         */
        fun getFakeDate(itemIndex: Int): TravelKeyword {
            return TravelKeyword(
                title = "關鍵字 ${itemIndex + 1}".repeat(
                    (itemIndex % 5).coerceAtLeast(1).coerceAtMost(4)
                ),
                linkType = LinkType.fromType(
                    "${(itemIndex % 3 + 1).coerceAtLeast(1).coerceAtMost(3)}"
                ),
                linkUrl = "fakeUrl${itemIndex + 1}",
            )
        }
    }
}
