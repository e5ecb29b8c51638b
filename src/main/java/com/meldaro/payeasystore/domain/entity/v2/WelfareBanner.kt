/*
 * Describes one welfare banner (image, title, link) and builds numbered placeholder banners.
 */
package com.meldaro.payeasystore.domain.entity.v2

import com.meldaro.payeasystore.domain.entity.v2.types.LinkType

data class WelfareBanner(
    val imgUrl: String,
    val title: String,
    val linkType: LinkType,
    val linkUrl: String
) {
    companion object {
        fun getFakeData(itemIndex: Int): WelfareBanner =
            (itemIndex + 1).let {
                WelfareBanner(
                    imgUrl = "fakeImgUrl${it}",
                    title = "Banner Title $it",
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
