/*
 * Builds styled text on a TextView. setClickablePhrase fills a format string with phrases and
 * makes each phrase it finds tappable, optionally bold, underlined and colored, and reports taps
 * through the listener. addUnderline underlines the whole current text.
 */
package com.meldaro.payeasystore.extension

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.widget.TextView

fun TextView.setClickablePhrase(
    fullText: String?,
    shouldBoldPhrase: Boolean = false,
    shouldUnderlinePhrase: Boolean = false,
    phraseColor: Int? = null,
    listener: ClickablePhraseListener? = null,
    vararg args: String?
) {
    // With no arguments nothing is set, so the TextView keeps its old text even when fullText is
    // given.
    if (fullText == null || args.isEmpty()) {
        return
    }

    // Each phrase serves as both a format argument and a search target: "Read %s and %s" with
    // "Terms" and "Privacy" gives spans over each word.
    val text = String.format(fullText, *args)
    val spannableString = SpannableString(text)

    var index = 0
    args.forEach { phrase ->
        phrase?.let {
            // indexOf finds the first occurrence, so a phrase that also appears earlier in the
            // text marks that earlier spot.
            val start = text.indexOf(it)
            if (start != -1) {
                if (shouldBoldPhrase) {
                    spannableString.setSpan(
                        StyleSpan(Typeface.BOLD),
                        start,
                        start + phrase.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
                // LinkMovementMethod is what delivers taps to a ClickableSpan, and it is set only
                // once a phrase has been found.
                movementMethod = LinkMovementMethod.getInstance()
                // The index counts only phrases that were found, so a null or missing phrase
                // shifts later indices down. Without phraseColor, the span uses the view's current
                // text color.
                spannableString.setSpan(
                    CustomClickableSpan(phrase, index++, phraseColor ?: currentTextColor, shouldUnderlinePhrase, listener),
                    start,
                    start + phrase.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }
    setText(spannableString)
}

fun TextView.addUnderline() {
    val text = text ?: return
    // Rebuilding from toString drops any existing spans, such as those from setClickablePhrase,
    // before the underline is applied.
    val underlinedTextToSet = SpannableString(text.toString())
    underlinedTextToSet.setSpan(UnderlineSpan(), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    this.text = underlinedTextToSet
}
