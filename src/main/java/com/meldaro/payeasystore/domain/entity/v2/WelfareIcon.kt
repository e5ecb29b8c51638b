/*
 * Describes one welfare icon with a badge flag that defaults to off, and builds numbered
 * placeholder icons.
 */
package com.meldaro.payeasystore.domain.entity.v2

import com.meldaro.payeasystore.domain.entity.v2.types.LinkType

data class WelfareIcon(
    val imgUrl: String,
    val title: String,
    val linkType: LinkType,
    val linkUrl: String,
    val showBadge: Boolean = false
) {
    companion object {
        fun getFakeData(itemIndex: Int): WelfareIcon =
            (itemIndex + 1).let {
                WelfareIcon(
                    imgUrl = "fakeUrl$it",
                    title = "Title $it".repeat(3),
                    linkType = LinkType.fromType(
                        ((itemIndex % 3 + 1)
                            .coerceAtLeast(1))
                            .coerceAtMost(3).toString()
                    ),
                    linkUrl = "fakeLink$it"
                )
            }
    }
}
