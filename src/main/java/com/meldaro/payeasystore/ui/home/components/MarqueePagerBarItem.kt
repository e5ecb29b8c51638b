/*
 * Draws one marquee bar row: a speaker icon, a vertical pager filling the space between, and a
 * fixed-width orange button. The class is itself a composable lambda, so an instance can be passed
 * wherever a @Composable () -> Unit is expected. The caller's Handler, Runnable, resume delay and
 * isTick state go only to the pager's touch block, while pagerState and isPause go to the page
 * content, so the caller owns the state that drives scrolling and pausing. The button's text and
 * click both use the item at pageIndex, which stays fixed for the life of the instance.
 */
package com.meldaro.payeasystore.ui.home.components

import android.os.Handler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.meldaro.payeasystore.R
import com.meldaro.payeasystore.ui.theme.OrangeFFFF6C00

/**
 * pageIndex must lie inside tempList's bounds, because both the button label and the click index
 * the list with it; an empty list leaves no valid index.
 */
internal class MarqueePagerBarItem(
    private val pagerState: PagerState,
    private val handler: Handler,
    private val runnable: Runnable,
    private val resumeDuration: Long,
    private val onMarqueePagerClicked: (Any) -> Unit,
    private val tempList: List<Any>,
    private val pageIndex: Int,
    private val isTick: MutableState<Boolean>,
    private val withMarqueeText: (Any) -> String,
    private val isMarquee: Boolean,
    private val isPause: State<Boolean>,
    private val withButtonText: (Any) -> String
) :
    @Composable
    () -> Unit {
    @Composable
    override fun invoke() {
        Row(
            modifier = Modifier
                .height(44.dp)
                .fillMaxWidth()
                .padding(horizontal = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Color.Unspecified leaves the drawable's own colors untouched instead of tinting it.
            Icon(
                painter = painterResource(id = R.drawable.icon_orange_speaker),
                contentDescription = "",
                modifier = Modifier
                    .size(24.dp)
                    .padding(3.dp),
                tint = Color.Unspecified,
            )
            // Touches on the pager pause the auto-scroll and resume it after resumeDuration
            VerticalPager(state = pagerState, modifier = Modifier
                .weight(1.0f)
                .padding(horizontal = 8.dp)
                .height(44.dp)
                .pointerInput(
                    Unit,
                    MarqueePagerBarTickInput(
                        handler, runnable, resumeDuration, isTick
                    )
                ), pageContent = MarqueePagerBarPage(
                withMarqueeText,
                tempList,
                isMarquee,
                pagerState,
                isPause
            )
            )
            TextButton(
                onClick = { onMarqueePagerClicked(tempList[pageIndex]) },
                modifier = Modifier
                    .height(28.dp)
                    .width(72.dp),
                shape = RoundedCornerShape(14.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = OrangeFFFF6C00
                ),
                contentPadding = PaddingValues(horizontal = 10.dp, vertical = 0.dp),
                content = MarqueePagerBarButtonContent(
                    withButtonText,
                    tempList,
                    pageIndex = pageIndex
                )
            )
        }
    }

}
