/*
 * Converts a dp count to pixels using the display density; at density 2.0, 16 gives 32f.
 */
package com.meldaro.payeasystore.extension

import android.content.Context

fun Int.dpToPx(context: Context): Float {
    return this * context.resources.displayMetrics.density
}
