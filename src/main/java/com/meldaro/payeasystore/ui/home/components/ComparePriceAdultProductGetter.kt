/*
 * Function object that returns the adult-product flag of the ComparePrice captured at
 * construction.
 */
package com.meldaro.payeasystore.ui.home.components

internal class ComparePriceAdultProductGetter(private val item: ComparePrice) :
    (ComparePrice) -> Boolean {
    override fun invoke(it: ComparePrice) = item.isAdultProduct
}
