/*
 * Parses a hex color string into a Compose Color. An empty string falls back to the default
 * string, and a parse failure gives white.
 */
package com.meldaro.payeasystore.extension

import androidx.compose.ui.graphics.Color

fun Color.Companion.fromHex(colorString: String, defColorString: String = "000000"): Color {
    val colorString = colorString.ifEmpty { defColorString }

    return try {
        val colorInt = android.graphics.Color.parseColor(
            if (colorString.startsWith("#")) {
                colorString
            } else {
                "#${colorString}"
            }
        )
        Color(colorInt)
    } catch (e: Exception) {
        Color.White
    }
}
