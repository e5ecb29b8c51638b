/*
 * One brand coupon tile as the server sends it, turned into the domain BrandCouponItem with empty
 * strings for missing text.
 */
package com.meldaro.payeasystore.data.datasource.other

import com.meldaro.payeasystore.domain.entity.v2.BrandCouponItem
import com.meldaro.payeasystore.domain.entity.v2.types.LinkType

data class ApiBrandCouponItem(
    val imgUrl: String?,
    val title: String?,
    val linkType: String?,
    val linkUrl: String?,
) {
    fun toBrandCouponItem(): BrandCouponItem =
        BrandCouponItem(imgUrl ?: "", title ?: "", LinkType.fromType(linkType ?: ""), linkUrl ?: "")
}
