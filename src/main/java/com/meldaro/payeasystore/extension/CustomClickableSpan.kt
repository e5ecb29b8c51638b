/*
 * A ClickableSpan that passes its phrase and index to an optional listener when tapped, and draws
 * with the given underline setting and color.
 */
package com.meldaro.payeasystore.extension

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class CustomClickableSpan(
    private val phrase: String,
    private val index: Int,
    private val phraseColor: Int?,
    private val shouldUnderlinePhrase: Boolean,
    private val listener: ClickablePhraseListener?
): ClickableSpan() {
    override fun onClick(widget: View) {
        listener?.onClick(widget, phrase, index)
    }

    override fun updateDrawState(drawState: TextPaint) {
        super.updateDrawState(drawState)

        // These lines replace the link styling that super applies: underlining follows the flag,
        // and a null phraseColor keeps the link color that super set.
        drawState.isUnderlineText = shouldUnderlinePhrase
        phraseColor?.let { drawState.color = it }
    }
}
