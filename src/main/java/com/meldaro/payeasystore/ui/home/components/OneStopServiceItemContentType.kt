/*
 * Turns an item-based content-type function into an index-based one over items; it may return
 * null.
 */
package com.meldaro.payeasystore.ui.home.components

internal class OneStopServiceItemContentType(
    private val contentType: (Any) -> Any?,
    private val items: List<Any>,
) : (Int) -> Any? {
    override fun invoke(index: Int) = contentType(items[index])
}
