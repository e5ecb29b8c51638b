/*
 * Holds five required strings for a hot keyword request, and is open so it can be subclassed.
 */
package com.meldaro.payeasystore.data.datasource.menu.v2

open class HotKeywordRequest(
    val source: String,
    val memNum: String,
    val comNum: String,
    val empNum: String,
    val deviceToken: String,
)
