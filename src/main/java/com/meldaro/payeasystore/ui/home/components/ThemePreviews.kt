/*
 * Multi-preview annotation: a composable marked @ThemePreviews is previewed once in the light and
 * once in the dark system theme. Preview-only; it has no effect on the running app.
 */
package com.meldaro.payeasystore.ui.home.components

import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Preview

@Preview(name = "Light", uiMode = Configuration.UI_MODE_NIGHT_NO, showBackground = true)
@Preview(name = "Dark", uiMode = Configuration.UI_MODE_NIGHT_YES, showBackground = true)
annotation class ThemePreviews
