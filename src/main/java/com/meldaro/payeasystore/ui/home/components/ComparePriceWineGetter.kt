/*
 * Function object that returns the wine flag of the ComparePrice captured at construction.
 */
package com.meldaro.payeasystore.ui.home.components

internal class ComparePriceWineGetter(private val item: ComparePrice) : (ComparePrice) -> Boolean {
    override fun invoke(it: ComparePrice) = item.isWine
}
