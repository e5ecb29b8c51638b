/*
 * Key selector that maps every item, including null, to a null key.
 */
package com.meldaro.payeasystore.ui.home.components

object ComparePriceGridDefaultKey : (Any?) -> Nothing? {
    override fun invoke(obj: Any?): Nothing? = null
}
