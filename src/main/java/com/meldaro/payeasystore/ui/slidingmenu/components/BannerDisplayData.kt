package com.meldaro.payeasystore.ui.slidingmenu.components

/**
 * 배너 UI 표시용 데이터.
 */
data class BannerDisplayData(
    val title: String,
    val bannerUrl: String
)
