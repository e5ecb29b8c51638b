/*
 * Function object that returns the discount rate of the ComparePrice captured at construction.
 */
package com.meldaro.payeasystore.ui.home.components

internal class ComparePriceDiscountRateGetter(private val item: ComparePrice) :
    (ComparePrice) -> String {
    override fun invoke(it: ComparePrice) = item.discountRate
}
