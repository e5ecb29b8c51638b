/*
 * Shows a rounded, auto-advancing banner carousel above a segmented indicator, with a placeholder
 * image while a banner loads or when it fails. A coroutine effect scrolls to the next page every
 * five seconds while isTimerCompleted is true. A press on the pager sets the flag false. A release
 * posts a main-thread Runnable that sets it true three seconds later, which restarts the loop. A
 * settled-page collector copies user swipes into position, so the loop continues from wherever the
 * user left the pager.
 */
package com.meldaro.payeasystore.ui.slidingmenu.components

import android.os.Handler
import android.os.Looper
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil3.compose.SubcomposeAsyncImage
import coil3.compose.SubcomposeAsyncImageContent
import com.meldaro.payeasystore.R
import com.meldaro.payeasystore.ui.home.components.LinearIndicator
import com.meldaro.payeasystore.ui.theme.ImageHolderBackgroundColor
import com.meldaro.payeasystore.ui.theme.OrangeFFFF6C00
import com.meldaro.payeasystore.ui.theme.WhiteFFFFFFFF
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

/**
 * withImage maps each item to the image model for its page, and onBannerClicked receives the item
 * of the tapped page.
 */
@Composable
fun <T> SlideMenuBannerView(
    modifier: Modifier = Modifier,
    bannerList: List<T>,
    withImage: (T) -> String,
    onBannerClicked: (item: T) -> Unit = {}
) {
    val tickDuration = 5.seconds
    val resumeDuration = 3.seconds
    val countPages = bannerList.size
    val pagerState = rememberPagerState { countPages }
    var isScrolling by remember { mutableStateOf(false) }
    // position is the page the automatic loop scrolls from; both the loop and the settled-page
    // collector write it.
    var position by remember { mutableIntStateOf(0) }
    // True lets the loop run and false pauses it; starting true means scrolling begins on first
    // composition.
    var isTimerCompleted by remember { mutableStateOf(true) }
    var isActive by remember { mutableStateOf(true) }
    val handler = Handler(Looper.getMainLooper())
    // Resumes the automatic scrolling
    val runnable = remember { Runnable { isTimerCompleted = true } }
    val isScrollInProgress = pagerState.isScrollInProgress
    // Marks that a scroll happened, whether dragged or animated, so the collector below syncs
    // position once the pager comes to rest.
    LaunchedEffect(isScrollInProgress) {
        if (pagerState.isScrollInProgress) {
            isScrolling = true
        }
    }
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.settledPage }.collect {
            // targetPage equal to settledPage means the pager is at rest, and isScrolling skips
            // emissions not preceded by a scroll.
            if (pagerState.targetPage == pagerState.settledPage && isScrolling) {
                isScrolling = false
                position = pagerState.currentPage
            }
        }
    }
    // Keyed on both flags and the page count, so a press cancels the running loop, a later resume
    // relaunches it, and a loaded list starts it. A relaunch while paused, inactive, or with fewer
    // than two banners returns at once.
    LaunchedEffect(isTimerCompleted, isActive, countPages) {
        if (!isActive || bannerList.isEmpty() || bannerList.size <= 1 || !isTimerCompleted) {
            return@LaunchedEffect
        }
        // Each pass scrolls first and then waits, so after a resume the pager moves immediately.
        // With three banners, position 2 gives next 3, which wraps to 0.
        while (isTimerCompleted) {
            var next = position + 1
            if (next == countPages) {
                next = 0
            }
            position = next
            pagerState.animateScrollToPage(position)
            delay(tickDuration)
        }
    }
    DisposableEffect(Unit) {
        // Schedules a resume five seconds after entering composition. Disposal removes the pending
        // resume and clears isActive, so a relaunched effect returns early.
        handler.postDelayed(runnable, tickDuration.inWholeMilliseconds)
        onDispose {
            handler.removeCallbacks(runnable)
            isActive = false
        }
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        Spacer(modifier = Modifier.height(8.dp))
        Box(modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clip(shape = RoundedCornerShape(12.dp))) {
            HorizontalPager(
                state = pagerState,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(2.4805105f)
                    .pointerInput(Unit) {
                        // A press pauses the automatic scrolling, a release resumes it after a delay
                        awaitPointerEventScope {
                            // Events are only observed, not consumed, so the pager still handles
                            // its own drags and each page's clickable still fires.
                            while (true) {
                                when (awaitPointerEvent().type) {
                                    PointerEventType.Press -> {
                                        isTimerCompleted = false
                                    }

                                    PointerEventType.Release -> {
                                        // Removing before posting makes each release restart the
                                        // three-second wait rather than stacking several resumes.
                                        handler.removeCallbacks(runnable)
                                        handler.postDelayed(runnable, resumeDuration.inWholeMilliseconds)
                                    }
                                }
                            }
                        }
                    }
            ) { index ->
                Box(modifier = Modifier
                    .fillMaxSize()
                    .clickable { onBannerClicked(bannerList[index]) }, contentAlignment = Alignment.TopStart
                ) {
                    // The placeholder fills both the loading and error slots, and the success slot
                    // draws the loaded image.
                    val url =  withImage(bannerList[index])
                    SubcomposeAsyncImage(
                        model = url,
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        loading = { SlideMenuBannerDefaultImage() },
                        success = { SubcomposeAsyncImageContent() },
                        error = { SlideMenuBannerDefaultImage() }
                    )
                }
            }
        }
        
        // Indicator width divided by the number of banners
        val indicatorWidth = remember(bannerList.size) {
            // Computed per banner count: three banners give segments of about 21.3dp each, while zero or one
            // banner keeps the full 64dp.
            if (bannerList.size > 1) 64.dp / bannerList.size
            else 64.dp
        }
        Spacer(modifier = Modifier.height(10.dp))
        val indicatorProgress = pagerState
        // Receives the pager state itself, the 64dp and 4dp sizes, the per-banner segment width
        // and the two theme colors.
        LinearIndicator(
            Modifier
                .padding(bottom = 6.dp)
                .shadow(1.dp, RoundedCornerShape(2.dp))
                .align(Alignment.CenterHorizontally),
            indicatorProgress, 64.dp, 4.dp, indicatorWidth,
            OrangeFFFF6C00,
            WhiteFFFFFFFF
        )
        Spacer(modifier = Modifier.height(6.dp))
    }
}
@Composable
internal fun SlideMenuBannerDefaultImage(modifier: Modifier = Modifier) {
    // Fills the space the caller gives it with the holder background and stretches the default
    // drawable across it.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(color = ImageHolderBackgroundColor),
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painterResource(id = R.drawable.default_image_holder),
            contentDescription = null,
            modifier = Modifier.fillMaxSize()
        )
    }
}
@Composable
@Preview(showBackground = true, showSystemUi = false,)
fun SlideMenuBannerViewPreview() {
    // Three sample items make the preview show more than one indicator segment.
    SlideMenuBannerView(
        modifier = Modifier.padding(horizontal = 12.dp),
        bannerList = List(3) {
            BannerDisplayData(
                title = "title${it + 1}",
                bannerUrl = "bannerUrl${it + 1}",
            )
        },
        withImage = { item -> item.bannerUrl },
        onBannerClicked = {}
    )
}
