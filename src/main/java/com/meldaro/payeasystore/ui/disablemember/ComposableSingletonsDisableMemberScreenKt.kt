/*
 * Holds two fixed composable lambdas of the disable-member screen; as vals of an object, each is
 * built once and the same instance is returned on every access.
 */
package com.meldaro.payeasystore.ui.disablemember

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.meldaro.payeasystore.R

/**
 * Shared composable lambdas of the disable-member screen.
 */
object ComposableSingletonsDisableMemberScreenKt {
  /**
   * Logo image with no content description, so accessibility services skip it.
   */
  internal val lambda_1: @Composable() () -> Unit = {
        Image(
            painter = painterResource(R.drawable.common_navigation_img_pezlogo),
            contentDescription = null,
            modifier = Modifier.padding(5.dp)
        )
  }

  /**
   * The RowScope receiver means it can only run inside a row-scoped content slot; it draws white
   * text at 15 sp.
   */
  internal val lambda_2: @Composable() RowScope.() -> Unit = {
        Text(text = stringResource(R.string.next), color =
        Color.White, fontSize = 15.sp)
  }
}
