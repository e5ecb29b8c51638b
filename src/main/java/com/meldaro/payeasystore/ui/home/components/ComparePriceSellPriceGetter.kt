/*
 * Function object that returns the sell price of the ComparePrice captured at construction.
 */
package com.meldaro.payeasystore.ui.home.components

internal class ComparePriceSellPriceGetter(private val item: ComparePrice) :
    (ComparePrice) -> String {
    override fun invoke(it: ComparePrice) = item.sellPrice
}
