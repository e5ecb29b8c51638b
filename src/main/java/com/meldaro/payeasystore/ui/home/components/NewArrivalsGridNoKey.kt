/*
 * Maps any input to null, the grid's default for key and content type.
 */
package com.meldaro.payeasystore.ui.home.components

/**
 * 网格项默认的内容类型：始终为 null
 */
object NewArrivalsGridNoKey : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        return null
    }

}
