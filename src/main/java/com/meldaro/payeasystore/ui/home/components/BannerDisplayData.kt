/*
 * Pairs a title string with a banner URL as plain immutable data.
 */
package com.meldaro.payeasystore.ui.home.components

data class BannerDisplayData(
    val title: String,
    val bannerUrl: String,
)
