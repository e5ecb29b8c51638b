/*
 * Pairs the two banners shown side by side, left and right.
 */
package com.meldaro.payeasystore.domain.entity

data class TwoBannerResult(
    val leftBanner: Banner,
    val rightBanner: Banner
)
