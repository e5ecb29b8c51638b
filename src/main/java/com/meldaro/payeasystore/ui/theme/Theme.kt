/*
 * Wraps content in MaterialTheme with one fixed light scheme and the Typography from Type.kt, so
 * system dark mode never changes the colors.
 */
package com.meldaro.payeasystore.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable

/**
 * Roles not set here keep the lightColorScheme defaults.
 */
private val LightColorScheme = lightColorScheme(
    primary = OrangeFFFF6C00,
    secondary = OrangeFFF9B07D,
    tertiary = OrangeFFF9B07D,
    background = GrayFFF5F5F5
)


@Composable
fun PEZ_AndroidTheme(
    content: @Composable () -> Unit
) {
    val colorScheme = LightColorScheme
    MaterialTheme(
        colorScheme = colorScheme,
        typography = Typography,
        content = content
    )
}
