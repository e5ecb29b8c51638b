/*
 * One titled group of brand coupons with its show-more link, as the server sends it, turned into
 * the domain BrandCouponsGroup (missing text becomes "", a missing list an empty one).
 */
package com.meldaro.payeasystore.data.datasource.other

import com.meldaro.payeasystore.domain.entity.v2.BrandCouponsGroup
import com.meldaro.payeasystore.domain.entity.v2.types.LinkType

data class ApiBrandCouponsGroup(
    val groupTitle: String?,
    val showMoreType: String?,
    val showMoreUrl: String?,
    val items: List<ApiBrandCouponItem>?,
) {
    fun toBrandCouponsGroup(): BrandCouponsGroup = BrandCouponsGroup(
        groupTitle ?: "",
        LinkType.fromType(showMoreType ?: ""),
        showMoreUrl ?: "",
        items?.map { it.toBrandCouponItem() } ?: emptyList()
    )
}
