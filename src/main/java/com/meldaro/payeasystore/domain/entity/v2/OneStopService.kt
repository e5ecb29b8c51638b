/*
 * Holds one 一站式服務 entry (image, title, subtitle, link kind and link target) and can build a
 * placeholder entry from a zero-based position.
 */
package com.meldaro.payeasystore.domain.entity.v2

import com.meldaro.payeasystore.domain.entity.v2.types.LinkType

// 一站式服務
data class OneStopService(
    val imgUrl: String,
    val title: String,
    val subTitle: String,
    val linkType: LinkType,
    val linkUrl: String
){
    companion object {
        fun getFakeData(itemIndex: Int): OneStopService {
            val index = (itemIndex + 1).toString()
            // Title and subtitle repeat ten times, and the link code cycles "1", "2", "3" by
            // position, so index 4 gives 4 % 3 + 1 = "2". A negative index is clamped to "1".
            return OneStopService(
                imgUrl = "fakeUrl$index",
                title = "Title$index".repeat(10),
                subTitle = "Subtitle$index".repeat(10),
                linkType = LinkType.fromType(((itemIndex % 3) + 1).coerceAtLeast(1).coerceAtMost(3).toString()),
                linkUrl = "fakeLink$index"
            )
        }
    }
}
