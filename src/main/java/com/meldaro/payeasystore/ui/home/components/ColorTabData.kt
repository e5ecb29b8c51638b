package com.meldaro.payeasystore.ui.home.components

import androidx.compose.ui.graphics.Color

// Label of a tab and the color it is shown with
data class ColorTabData(val tabName: String, val color: Color)
