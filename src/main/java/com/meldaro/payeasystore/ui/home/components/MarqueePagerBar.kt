/*
 * The notice bar of the home list: one notice at a time in a vertical pager that advances every
 * three seconds, with the notice's button on the right (MarqueePagerBarItem draws the row). A
 * press on the pager stops the advance; three seconds after the release the main-thread Runnable
 * starts it again. A long title scrolls sideways while the bar is not paused. The pieces below
 * build the row's pointer handler, page content and button label for MarqueePagerBarItem, and
 * MarqueePagerBarDisposable stops the Runnable when the bar leaves composition.
 */
package com.meldaro.payeasystore.ui.home.components

import android.os.Handler
import android.os.Looper
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.meldaro.payeasystore.ui.theme.BlackFF1E1E1E
import com.meldaro.payeasystore.ui.theme.GrayFFEEEEEE
import com.meldaro.payeasystore.ui.theme.OrangeFFFF6C00
import com.meldaro.payeasystore.ui.theme.WhiteFFFFFFFF
import kotlinx.coroutines.delay

private const val TICK_DURATION = 3000L
private const val RESUME_DURATION = 3000L

@Suppress("UNCHECKED_CAST")
@Composable
fun <T : Any> MarqueePagerBar(
    modifier: Modifier = Modifier,
    list: List<T>,
    titleProvider: (T) -> String,
    actionLabelProvider: (T) -> String,
    showIndicator: Boolean = true,
    isMarquee: Boolean = true,
    onActionClick: (T) -> Unit = {},
) {
    if (list.isEmpty()) return
    val tempList: List<Any> = list
    val pagerState = rememberPagerState { tempList.size }
    val handler = remember { Handler(Looper.getMainLooper()) }
    // isEnable turns false on disposal, so a Runnable already queued no longer restarts anything.
    val isEnable = remember { mutableStateOf(true) }
    val isTick = remember { mutableStateOf(true) }
    val isPause = remember { derivedStateOf { !isTick.value } }
    val runnable = remember { Runnable { if (isEnable.value) isTick.value = true } }
    DisposableEffect(handler) { MarqueePagerBarDisposable(handler, runnable, isEnable) }
    // Restarted by every change of isTick: a press ends the loop, the delayed Runnable starts it.
    LaunchedEffect(isTick.value, tempList.size) {
        while (isTick.value && tempList.size > 1) {
            delay(TICK_DURATION)
            pagerState.animateScrollToPage((pagerState.currentPage + 1) % tempList.size)
        }
    }
    Column(modifier = modifier.background(WhiteFFFFFFFF, RoundedCornerShape(22.dp))) {
        MarqueePagerBarItem(
            pagerState, handler, runnable, RESUME_DURATION,
            onMarqueePagerClicked = { onActionClick(it as T) },
            tempList = tempList,
            pageIndex = pagerState.currentPage.coerceIn(0, tempList.lastIndex),
            isTick = isTick,
            withMarqueeText = { titleProvider(it as T) },
            isMarquee = isMarquee,
            isPause = isPause,
            withButtonText = { actionLabelProvider(it as T) },
        )()
        if (showIndicator && tempList.size > 1) {
            LinearIndicator(
                Modifier.align(Alignment.CenterHorizontally).padding(bottom = 6.dp),
                pagerState, 64.dp, 4.dp, 64.dp / tempList.size, OrangeFFFF6C00, GrayFFEEEEEE,
            )
        }
    }
}

// Pointer handler of the pager: a press pauses the advance, a release resumes it after
// resumeDuration. Events are only observed, so the pager still gets its drags.
internal fun MarqueePagerBarTickInput(
    handler: Handler,
    runnable: Runnable,
    resumeDuration: Long,
    isTick: MutableState<Boolean>,
): suspend PointerInputScope.() -> Unit = {
    awaitPointerEventScope {
        while (true) {
            when (awaitPointerEvent().type) {
                PointerEventType.Press -> {
                    handler.removeCallbacks(runnable)
                    isTick.value = false
                }
                PointerEventType.Release -> {
                    handler.removeCallbacks(runnable)
                    handler.postDelayed(runnable, resumeDuration)
                }
            }
        }
    }
}

// One page of the pager: the notice title on one line, scrolling sideways only on the current
// page and only while the bar is not paused.
internal fun MarqueePagerBarPage(
    withMarqueeText: (Any) -> String,
    tempList: List<Any>,
    isMarquee: Boolean,
    pagerState: PagerState,
    isPause: State<Boolean>,
): @Composable PagerScope.(Int) -> Unit = { page ->
    val scrolling = isMarquee && !isPause.value && page == pagerState.currentPage
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.CenterStart) {
        Text(
            text = withMarqueeText(tempList[page]),
            modifier = if (scrolling) Modifier.basicMarquee() else Modifier,
            style = TextStyle(color = BlackFF1E1E1E, fontSize = 14.sp),
            maxLines = 1,
            overflow = if (scrolling) TextOverflow.Clip else TextOverflow.Ellipsis,
        )
    }
}

// Label of the button: the button text of the notice at pageIndex.
internal fun MarqueePagerBarButtonContent(
    withButtonText: (Any) -> String,
    tempList: List<Any>,
    pageIndex: Int,
): @Composable RowScope.() -> Unit = {
    Text(
        text = withButtonText(tempList[pageIndex]),
        style = TextStyle(color = WhiteFFFFFFFF, fontSize = 13.sp),
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )
}
