/*
 * Callback for a tapped phrase, giving its view, its text and its position among the clickable
 * phrases.
 */
package com.meldaro.payeasystore.extension

import android.view.View

interface ClickablePhraseListener {
    fun onClick(view: View, clickPhrase: String, index: Int)
}
