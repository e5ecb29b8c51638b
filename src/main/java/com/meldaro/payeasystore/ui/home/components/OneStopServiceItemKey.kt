/*
 * Adapts an item-based key function to the index-based lookups over items.
 */
package com.meldaro.payeasystore.ui.home.components

internal class OneStopServiceItemKey(
    private val key: (Any) -> Any,
    private val items: List<Any>,
) : (Int) -> Any {
    override fun invoke(index: Int) = key(items[index])
}
