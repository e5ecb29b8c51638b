/*
 * Turns an item-based key selector into an index-based one by passing items[index] to key.
 */
package com.meldaro.payeasystore.ui.home.components

class ComparePriceGridKeyProvider(private val key: (Any?) -> Any, private val items: List<*>) :
    (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
