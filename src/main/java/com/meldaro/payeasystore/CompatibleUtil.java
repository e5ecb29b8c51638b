/*
 * Wraps Html.fromHtml so callers always parse HTML in legacy mode.
 */
package com.meldaro.payeasystore;

import android.text.Html;
import android.text.Spanned;

public class CompatibleUtil {
    public static Spanned fromHtml(String source) {
        return Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY);
    }
}
