/*
 * Singleton lambda that returns null for every item, whatever its type.
 */
package com.meldaro.payeasystore.ui.home.components

// Default content type for grid items: none.
internal object OneStopServiceNoKey : (Any) -> Any? {
    override fun invoke(item: Any) = null
}
