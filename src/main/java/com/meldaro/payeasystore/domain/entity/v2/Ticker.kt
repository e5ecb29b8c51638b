/*
 * Ticker is a banner message with optional button text and a typed link. getFakeData builds sample
 * tickers whose content varies with the index so that lists show a mix of cases.
 */
package com.meldaro.payeasystore.domain.entity.v2

import com.meldaro.payeasystore.domain.entity.v2.types.LinkType

data class Ticker(
    val title: String,
    val btn: String,
    val linkType: LinkType,
    val linkUrl: String,
) {
    companion object {
        /**
         * Odd indices get button text and even ones get an empty string, and the link type code
         * cycles "1", "2", "3": index 4 gives "2", and the coercion keeps negative indices at "1".
         */
        fun getFakeData(itemIndex: Int): Ticker {
            return Ticker(
                title = "Marquee Message ${itemIndex + 1}".repeat(5),
                btn = if (itemIndex % 2 == 1) "按鈕文字${itemIndex + 1}" else "",
                linkType = LinkType.fromType(
                    "${
                        (itemIndex % 3 + 1).coerceAtLeast(1).coerceAtMost(3)
                    }"
                ),
                linkUrl = "fakeLink${itemIndex + 1}",
            )
        }
    }
}
