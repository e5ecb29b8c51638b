/*
 * Draws a horizontal page indicator for a pager: a rounded track of fixed size with a shorter
 * rounded bar on top that slides along it as pages scroll. The bar width and the per-page step are
 * computed once per composition from the pager's page count. The offset is then applied in a
 * graphics layer from the pager's live position.
 */
package com.meldaro.payeasystore.ui.home.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.max
import androidx.compose.ui.unit.min

@Composable
fun LinearIndicator(
    modifier: Modifier = Modifier,
    state: PagerState = rememberPagerState { 0 },
    width: Dp = 100.dp,
    height: Dp = 10.dp,
    indicatorWidth: Dp = 20.dp,
    color: Color = MaterialTheme.colorScheme.surfaceVariant,
    trackColor: Color = MaterialTheme.colorScheme.secondary
) {
    val density = LocalDensity.current
    // Clamps the bar to between zero and the track width, so a bar wider than the track never
    // overflows it.
    var slidingWidth = max(min(indicatorWidth, width), 0.dp)
    // Each page moves the bar by the free track length split over the gaps between pages. In the
    // preview, (200 - 50) / (5 - 1) = 37.5dp per page, so the last page puts the bar flush with
    // the right end.
    val distance = if (state.pageCount - 1 > 0) {
        with(density) {
            (width - slidingWidth).toPx() / (state.pageCount - 1)
        }
    } else if (state.pageCount == 1) {
        // A single page fills the whole track
        slidingWidth = width
        with(density) {
            width.toPx()
        }
    } else {
        // With no pages there is no step, and the bar is not drawn at all.
        0F
    }
    Box(
        modifier = modifier,
        contentAlignment = Alignment.CenterStart,
    ) {
        Spacer(
            Modifier
                .size(width, height)
                .background(trackColor, RoundedCornerShape(height / 2))
        )
        if (state.pageCount > 0) {
            Spacer(
                Modifier
                    .slidingLineTransition(
                        pagerState = state,
                        distance = distance
                    )
                    .size(slidingWidth, height)
                    .background(color, RoundedCornerShape(height / 2))
            )
        }
    }
}

private fun Modifier.slidingLineTransition(
    pagerState: PagerState,
    distance: Float
): Modifier = graphicsLayer {
    // Adding the fractional offset makes the bar follow a drag continuously instead of jumping
    // page by page. Because this is a draw-time translation, layout is left untouched.
    translationX =
        (pagerState.currentPage + pagerState.currentPageOffsetFraction) * distance
}

@Preview
@Composable
fun LinearIndicatorPreview() {
    LinearIndicator(
        state = rememberPagerState { 5 },
        width = 200.dp,
        height = 10.dp,
        indicatorWidth = 50.dp
    )
}
