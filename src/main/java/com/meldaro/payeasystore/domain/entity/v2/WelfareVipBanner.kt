/*
 * Holds the display and link data for one VIP banner, and builds placeholder banners whose text
 * colour and link type vary with the index.
 */
package com.meldaro.payeasystore.domain.entity.v2

import com.meldaro.payeasystore.domain.entity.v2.types.LinkType

data class WelfareVipBanner(

    val logoImgUrl: String,
    val title: String,
    val subTitle: String,
    val color: String,
    val contentTextColor: String,
    val linkType: LinkType,
    val linkUrl: String,
) {
    companion object {
        fun getFakeData(itemIndex: Int, type: String): WelfareVipBanner {
            // Type "2" gets dark text; any other type gets white text.
            val textColor = if (type == "2") "#1e1e1e" else "#ffffff"
            return WelfareVipBanner(
                logoImgUrl = "fakeLogoImgUrl${itemIndex + 1}",
                title = "Banner Title ${itemIndex + 1}",
                subTitle = "Banner SubTitle ${itemIndex + 1}",
                color = "#80C343",
                contentTextColor = textColor,
                linkType = LinkType.fromType(
                    ((itemIndex % 3) + 1).coerceAtLeast(1).coerceAtMost(3).toString()
                ),
                linkUrl = "fakeLink${itemIndex + 1}",
            )
        }
    }
}
