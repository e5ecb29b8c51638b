/*
 * Holds one floating button's title, button label, link type and link URL, and can build numbered
 * placeholder buttons.
 */
package com.meldaro.payeasystore.domain.entity.v2

import com.meldaro.payeasystore.domain.entity.v2.types.LinkType

data class FloatButton(
    val title: String,
    val btn: String,
    val linkType: LinkType,
    val linkUrl: String,
) {
    companion object {
        /**
         * Even indices get a label and odd ones an empty string; the link type string cycles "1",
         * "2", "3", so index 4 gives "2".
         */
        fun getFakeData(itemIndex: Int) = FloatButton(
            title = "Message ${itemIndex + 1}".repeat(5),
            btn = if (itemIndex % 2 == 0) "按鈕文字${itemIndex + 1}" else "",
            linkType = LinkType.fromType(((itemIndex % 3) + 1).coerceAtLeast(1).coerceAtMost(3).toString()),
            linkUrl = "fakeLink${itemIndex + 1}"
        )
    }
}
