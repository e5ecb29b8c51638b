/*
 * Describes one 熱門主題 tile (image, title, link kind and target) and builds a placeholder tile from
 * a zero-based index.
 */
package com.meldaro.payeasystore.domain.entity.v2

import com.meldaro.payeasystore.domain.entity.v2.types.LinkType

// 熱門主題 item
data class PopularThemes(
    val imgUrl: String,
    val title: String,
    val linkType: LinkType,
    val linkUrl: String
){
    companion object {
        fun getFakeData(itemIndex: Int): PopularThemes {
            val index = (itemIndex + 1).toString()
            // The title is the numbered label repeated five times, and the link code follows
            // itemIndex % 3 + 1, so index 0 gives "1".
            return PopularThemes(
                imgUrl = "fakeImgUrl$index",
                title = "熱門主題 $index".repeat(5),
                linkType = LinkType.fromType(((itemIndex % 3) + 1).coerceAtLeast(1).coerceAtMost(3).toString()),
                linkUrl = "fakeLink$index"
            )
        }
    }
}
