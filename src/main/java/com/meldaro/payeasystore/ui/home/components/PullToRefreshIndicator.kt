/*
 * The pull-to-refresh header of the home list. It opens as far as the user has dragged (up to
 * threshold) and stays open while refreshing. It shows a spinner whose arc follows the drag, or
 * spins while refreshing, next to the "last updated" text that the view model builds. It reads
 * the same PullToRefreshState as the pullToRefresh modifier under it, so both move together.
 */
package com.meldaro.payeasystore.ui.home.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.meldaro.payeasystore.ui.theme.GrayFF757575
import com.meldaro.payeasystore.ui.theme.OrangeFFFF6C00

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PullToRefreshIndicator(
    modifier: Modifier = Modifier,
    state: PullToRefreshState,
    threshold: Dp,
    refreshing: Boolean,
    lastUpdateTime: String,
) {
    // distanceFraction is 1 at the threshold; a longer drag does not open the header further.
    val fraction = state.distanceFraction.coerceIn(0f, 1f)
    Box(
        modifier = modifier
            .height(if (refreshing) threshold else threshold * fraction)
            .clipToBounds(),
        contentAlignment = Alignment.Center,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            if (refreshing) {
                CircularProgressIndicator(Modifier.size(20.dp), color = OrangeFFFF6C00, strokeWidth = 2.dp)
            } else {
                CircularProgressIndicator(
                    progress = { fraction },
                    modifier = Modifier.size(20.dp),
                    color = OrangeFFFF6C00,
                    strokeWidth = 2.dp,
                )
            }
            if (lastUpdateTime.isNotEmpty()) {
                Spacer(Modifier.width(8.dp))
                Text(text = lastUpdateTime, style = TextStyle(color = GrayFF757575, fontSize = 12.sp))
            }
        }
    }
}
