/*
 * Function object that returns the title of the ComparePrice captured at construction.
 */
package com.meldaro.payeasystore.ui.home.components

internal class ComparePriceTitleGetter(private val item: ComparePrice) :
    (ComparePrice) -> String {
    override fun invoke(it: ComparePrice) = item.title
}
