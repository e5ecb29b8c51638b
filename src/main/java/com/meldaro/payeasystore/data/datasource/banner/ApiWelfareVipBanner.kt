/*
 * Maps a nullable welfare VIP banner payload onto the domain WelfareVipBanner, blanking missing
 * fields and deriving the text color from a type code instead of copying it.
 */
package com.meldaro.payeasystore.data.datasource.banner

import com.meldaro.payeasystore.domain.entity.v2.WelfareVipBanner
import com.meldaro.payeasystore.domain.entity.v2.types.LinkType

/** 福利 VIP Banner 的接口数据。 */
data class ApiWelfareVipBanner(
    val logoImgUrl: String?,
    val title: String?,
    val subTitle: String?,
    val color: String?,
    val textColorType: String?,
    val linkType: String?,
    val linkUrl: String?
) {
    /**
     * Only an exact match on the string "2" counts, so null, "02" or " 2" all give white; color
     * itself is passed through unchecked.
     */
    fun toWelfareVipBanner(): WelfareVipBanner {
        // textColorType 为 "2" 时用 #1e1e1e，其余情况用白色 #ffffff。
        val resolvedTextColor = if (textColorType == "2") "#1e1e1e" else "#ffffff"
        return WelfareVipBanner(
            logoImgUrl = logoImgUrl.orEmpty(),
            title = title.orEmpty(),
            subTitle = subTitle.orEmpty(),
            color = color.orEmpty(),
            contentTextColor = resolvedTextColor,
            linkType = LinkType.fromType(linkType.orEmpty()),
            linkUrl = linkUrl.orEmpty()
        )
    }
}
