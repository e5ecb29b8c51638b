package com.meldaro.payeasystore.ui.home.components

import com.meldaro.payeasystore.domain.entity.v2.types.LinkType

/**
 * UsefulPointsData 类
 *
 * 此类表示应用程序中的有用点数据，包括索引、标题图像、标题文本、链接类型和链接URL。
 *
 */
data class UsefulPointsData(
    val index: Int,                 // 索引
    val headerImageRes: Int,        // 用于显示顶部图像
    val titleRes: Int,              // 用于显示标题
    val linkType: LinkType = LinkType.InternalLink,         // 展示项目的链接类型
    val linkUrl: String             // 展示项目的链接URL
)
