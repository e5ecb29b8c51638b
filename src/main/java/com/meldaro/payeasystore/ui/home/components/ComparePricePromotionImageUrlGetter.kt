/*
 * Function object that returns the promotion image URL of the ComparePrice captured at
 * construction.
 */
package com.meldaro.payeasystore.ui.home.components

internal class ComparePricePromotionImageUrlGetter(private val item: ComparePrice) :
    (ComparePrice) -> String {
    override fun invoke(it: ComparePrice) = item.promotionImageUrl
}
