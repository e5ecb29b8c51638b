/*
 * Holds the brand coupon reply, whose fields may all be null, and converts it into the domain
 * BrandCouponsResult.
 */
package com.meldaro.payeasystore.data.datasource.other

import com.meldaro.payeasystore.domain.entity.v2.BrandCouponsResult
import com.meldaro.payeasystore.domain.entity.v2.types.LinkType

data class GetBrandCouponsResponse(
    val viewAllType: String?,
    val viewAllUrl: String?,
    val groups: List<ApiBrandCouponsGroup>?,
) {
    /**
     * Null fields become empty strings, and a null group list becomes an empty list; each group
     * converts itself through toBrandCouponsGroup.
     */
    fun toBrandCouponsResult(): BrandCouponsResult = BrandCouponsResult(
        viewAllType = LinkType.fromType(viewAllType ?: ""),
        viewAllUrl = viewAllUrl ?: "",
        groups = groups?.map { it.toBrandCouponsGroup() } ?: emptyList(),
    )
}
