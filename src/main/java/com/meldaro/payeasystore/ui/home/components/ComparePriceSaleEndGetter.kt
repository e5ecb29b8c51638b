/*
 * Function object that returns the sale-end flag of the ComparePrice captured at construction.
 */
package com.meldaro.payeasystore.ui.home.components

internal class ComparePriceSaleEndGetter(private val item: ComparePrice) : (ComparePrice) -> Boolean {
    override fun invoke(it: ComparePrice) = item.isSaleEnd
}
