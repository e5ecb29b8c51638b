/*
 * Shows one item at a time from a caller-supplied list as a dark rounded bar with an icon, a
 * one-line title, an optional orange action button and, when there are several items, a trailing
 * tap target that moves to the next item. The generic composable reads the list through a lambda
 * and gets its text through two accessor lambdas, so it works with any item type. The position is
 * kept in remembered state, and the shown item is looked up again each time that position changes.
 * Tapping the bar or its button passes the shown item to onClick, and the two previews feed it
 * fake FloatButton data.
 */
package com.meldaro.payeasystore.ui.home.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.meldaro.payeasystore.R
import com.meldaro.payeasystore.domain.entity.v2.FloatButton
import com.meldaro.payeasystore.domain.entity.v2.FloatButtonsResult
import com.meldaro.payeasystore.ui.theme.BlackE0202020
import com.meldaro.payeasystore.ui.theme.OrangeFFFF6C00
import com.meldaro.payeasystore.ui.theme.WhiteFFFFFFFF

@Composable
fun <T> FloatingActionBar(
    modifier: Modifier = Modifier,
    floatBtnList: () -> List<T>,
    withTitle: (T) -> String,
    withButtonName: (T) -> String,
    onClick: (T) -> Unit = { _ -> },
    ) {

    // Starts at 0 and indexes the list directly, so the list must be non-empty on first
    // composition or the lookup throws.
    var currentIndex by remember { mutableIntStateOf(0) }
    // Keyed on currentIndex and the list, so the item is fetched again when either changes; an
    // index past the end of a shorter list shows its last item.
    val currentBtn by remember(currentIndex, floatBtnList()) {
        mutableStateOf(floatBtnList().let { it[currentIndex.coerceAtMost(it.lastIndex)] })
    }

    Row(modifier = modifier
        .height(54.dp)
        .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
        ) {

        // The whole inner row is clickable and reports the currently shown item, so the bar works
        // as a button even when no action button is drawn.
        Row(modifier = Modifier
            .fillMaxSize()
            .clip(RoundedCornerShape(12.dp))
            .background(BlackE0202020)
            .padding(start = 16.dp, top = 7.dp, bottom = 7.dp)
            .clickable(onClick = { onClick.invoke(currentBtn) }),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start) {
            Icon(
                painter = painterResource(R.drawable.icon_order),
                contentDescription = null,
                modifier = Modifier.size(40.dp),
                tint = Color.Unspecified
            )
            // weight(1f) gives the title all width left over after the icon and the fixed 80dp
            // button, and long titles are cut to one line with an ellipsis.
            Text(
                text = withTitle.invoke(currentBtn),
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 12.dp),
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyle(
                    color = WhiteFFFFFFFF,
                    fontSize = 14.sp,
                ),
            )
            // An empty button name hides the spacer and button entirely, leaving the title to fill
            // the row.
            if (withButtonName.invoke(currentBtn).isNotEmpty()){
                Spacer(Modifier.width(8.dp))
                // Calls the same onClick with the same item as the row click, so both targets act
                // alike.
                TextButton(
                    onClick = {
                        onClick.invoke(currentBtn)
                    },
                    modifier = Modifier
                        .height(height = 32.dp)
                        .width(80.dp),
                    shape = RoundedCornerShape(50),
                    colors = ButtonDefaults.buttonColors(OrangeFFFF6C00),
                    contentPadding = PaddingValues(horizontal = 10.dp, vertical = 0.dp),
                    ) {
                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center){
                        Text(
                            text = withButtonName.invoke(currentBtn),
                            textAlign = TextAlign.Center,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = TextStyle(
                                color = WhiteFFFFFFFF,
                                fontSize = 14.sp,
                            ),
                        )
                    }
                }
            }
        }
        // With two or more items a 40dp tap target is added beside the bar, and with exactly one a
        // 16dp spacer takes its place.
        if (floatBtnList().size>1) {
            Spacer(Modifier.width(4.dp))
            // Each tap advances the index with wrap-around; with three items, taps go 0, 1, 2 and
            // then back to 0.
            IconButton(
                onClick = {
                    currentIndex += 1
                    if (currentIndex >= floatBtnList().size) {
                        // Resetting when the index reaches or passes the size keeps it in the range 0 to
                        // size minus one.
                        currentIndex = 0
                    }
                },
                modifier = Modifier
                    .width(40.dp)
                    .height(54.dp)) {
            }
        }else{
            Spacer(Modifier.width(16.dp))
        }
    }
}

/**
 * Uses the multi-item fake list, so the tap target for the next item is shown.
 */
@Composable
fun FloatingActionBarPreview() {
    val itemList = FloatButtonsResult.getFakeData().itemList
    FloatingActionBar(
        floatBtnList = { itemList },
        withTitle = { it.title },
        withButtonName = { it.btn },
        onClick = { }
    )
}

/**
 * Uses a single fake item, so the 16dp spacer branch is taken instead of the tap target.
 */
@Composable
fun FloatingActionBarPreview1() {
    val itemList = listOf(FloatButton.getFakeData(1))
    FloatingActionBar(
        floatBtnList = { itemList },
        withTitle = { it.title },
        withButtonName = { it.btn },
        onClick = { }
    )
}
