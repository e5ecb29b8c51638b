/*
 * Binds the promotion-image lookup to one fixed item, which is then handed to the new-arrivals
 * card.
 */
package com.meldaro.payeasystore.ui.home.components

import com.meldaro.payeasystore.domain.entity.v2.LatestReleaseProductsItem

/**
 * 始终返回构造时传入商品的促销图片地址
 */
internal class NewArrivalsItemPromotionImageUrl(
    private val item: LatestReleaseProductsItem
) : (LatestReleaseProductsItem) -> String {
    override fun invoke(it: LatestReleaseProductsItem): String {
        // Reads the stored item and never the argument, so each item needs its own instance.
        return item.promotionImageUrl
    }
}
