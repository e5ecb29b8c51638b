/*
 * Keeps one reusable composable that inserts a fixed 8dp horizontal Spacer, for use wherever a
 * constant gap is needed.
 */
package com.meldaro.payeasystore.ui.home.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object `ComposableSingletons$RoundedRectTabLayoutKt` {

    internal val `lambda_1`: @Composable () -> Unit = @Composable {
                Spacer(modifier = Modifier.width(8.dp))
            }
}
