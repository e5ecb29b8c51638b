/*
 * Defines the app's fixed palette as top-level Compose Color constants, most named after their own
 * 0xAARRGGBB value so the name reads alpha first, then red, green and blue. Theme.kt builds its
 * light scheme from the orange and gray entries here.
 */
package com.meldaro.payeasystore.ui.theme

import androidx.compose.ui.graphics.Color

val GreenFF14AE5C = Color(0xff14ae5c)
val BlueFF30CBD2 = Color(0xff30cbd2)
val BlurFF3AC7CC = Color(0xFF3AC7CC)

val Purple40 = Color(0xFF6650a4)
val PurpleGrey40 = Color(0xFF625b71)
val Pink40 = Color(0xFF7D5260)

/**
 * An alpha below FF makes a color translucent: 0x14 is 20/255, about 8% opacity, and 0x33 is
 * 51/255, 20%.
 */
val Black14000000 = Color(0x14000000)
val Black33000000 = Color(0x33000000)
val BlackE0202020 = Color(0xE0202020)
val Black101010 = Color(0xFF101010)
val BlackFF111111 = Color(0xff111111)
val BlackFF1E1E1E = Color(0xFF1E1E1E)
val BlackFF2C2C2C = Color(0xFF2C2C2C)
val BlackFF303030 = Color(0xff303030)
val BlackFF333333 = Color(0xFF333333)
val Gray993C3C43 = Color(0x993C3C43)
val GrayFF757575 = Color(0xFF757575)
val GrayFF777777 = Color(0xFF777777)
val GrayFF828282 = Color(0xFF828282)
val GrayFF999999 = Color(0xFF999999)
val GrayFFB3B3B3 = Color(0xFFB3B3B3)
val GrayFFBDBDBD = Color(0xFFBDBDBD)
val GrayFFD5D5D5 = Color(0xFFD5D5D5)

val GrayFFE0E0E0 = Color(0xFFE0E0E0)
val GrayFFE6E6E6 = Color(0xFFE6E6E6)
val GrayFFEDEEF0 = Color(0xFFEDEEF0)
val GrayFFF2F2F7 = Color(0xFFF2F2F7)
val GrayFFF5F5F5 = Color(0xFFF5F5F5)
val GrayFFFAFAFA = Color(0xFFFAFAFA)
val GrayFFF4F4F4 = Color(0xfff4f4f4)
val GrayFFEEEEEE = Color(0xFFEEEEEE)

val OrangeFFF9B07D = Color(0xFFF9B07D)
val OrangeFFEC7946 = Color(0xFFEC7946)
val OrangeFFFF6C00 = Color(0xFFFF6C00)
val OrangeFFFF6D00 = Color(0xFFFF6D00)

val RedFFD10000 = Color(0xFFD10000)
val RedFFE64C2B = Color(0xFFE64C2B)
val RedFFE75923 = Color(0xFFE75923)

val BlueFF5856D6 = Color(0xFF5856D6)

val WhiteFFF3F3F3 = Color(0xfff3f3f3)
val WhiteFFFFFFFF = Color(0xffffffff)

val ImageHolderBackgroundColor = Color(0xFFF3F3F5)
/**
 * Holds the same value the light scheme uses as its background, so changing GrayFFF5F5F5 changes
 * both.
 */
val BackgroundColor = GrayFFF5F5F5
