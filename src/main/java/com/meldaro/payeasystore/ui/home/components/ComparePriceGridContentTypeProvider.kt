/*
 * Maps a grid index to the content type that contentType gives for items at that index.
 */
package com.meldaro.payeasystore.ui.home.components

class ComparePriceGridContentTypeProvider(
    private val contentType: (item: Any?) -> Any?,
    private val items: List<*>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
