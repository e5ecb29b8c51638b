/*
 * Travel menu entry whose linkType is a raw string, not LinkType.
 */
package com.meldaro.payeasystore.domain.entity.v2

data class TravelMenu(
    val imgUrl: String,
    val title: String,
    val linkType: String,
    val linkUrl: String,
)
