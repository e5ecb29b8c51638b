/*
 * Draws a horizontal row of equal-width tabs, each a label above a short bar. The selected tab
 * paints both the label and the bar in its own color; the other tabs show a gray label and a
 * transparent bar. ColorTab keeps the selected index in a MutableIntState, which defaults to 0,
 * and builds one ColorTabItem per ColorTabData. A click writes the item's index into that state
 * and then reports it to onTabSelected. Callers can pass their own state to read or set the
 * selection from outside.
 */
package com.meldaro.payeasystore.ui.home.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.meldaro.payeasystore.ui.theme.BlueFF30CBD2
import com.meldaro.payeasystore.ui.theme.GrayFF828282
import com.meldaro.payeasystore.ui.theme.OrangeFFFF6C00

@Composable
fun ColorTab(
    modifier: Modifier = Modifier,
    state: MutableIntState = remember { mutableIntStateOf(0) },
    tabList: List<ColorTabData>,
    onTabSelected: (Int) -> Unit = {}
) {
    // remember is keyed on tabList, so the wrapper is rebuilt only when a list that is not equal
    // to the previous one is passed.
    val rememberTabList = remember(tabList) { derivedStateOf { tabList } }
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        rememberTabList.value.forEachIndexed { index, textTab ->
            ColorTabItem(
                modifier = Modifier.weight(1f),
                tabName = textTab.tabName,
                color = textTab.color,
                selected = { state.intValue == index }) {
                // The state is written before the callback so the callback sees the new index;
                // clicking the tab that is already selected still calls onTabSelected.
                state.intValue = index
                onTabSelected(state.intValue)
            }
        }
    }
}

@Composable
fun ColorTabItem(
    modifier: Modifier = Modifier,
    tabName: String,
    color: Color,
    selected: () -> Boolean = { false },
    tabClicked: () -> Unit
) {
    Column(
        modifier = modifier
            .clickable(onClick = { tabClicked() }),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = tabName,
            modifier = Modifier.padding(start = 0.dp, top = 10.5.dp, end = 0.dp, bottom = 6.5.dp),
            style = TextStyle(
                color = if (selected()) {
                    color
                } else {
                    GrayFF828282
                },
                fontSize = 18.sp
            )
        )
        // The bar keeps its 4 by 56 dp size even when it is not selected, and the transparent fill
        // stops the layout from shifting when the selection changes.
        Spacer(
            modifier = Modifier
                .height(4.dp)
                .width(56.dp)
                .background(
                    if (selected()) {
                        color
                    } else {
                        Color.Transparent
                    },
                    shape = RoundedCornerShape(
                        topStart = 4.dp,
                        topEnd = 4.dp
                    )
                )
        )

    }
}

@Preview
@Composable
fun ColorTabItemPreview() {
    ColorTabItem(tabName = "TabName", color = OrangeFFFF6C00 , selected = { true }, tabClicked = {})
}


@Preview
@Composable
fun ColorTabPreview() {
    // No state is passed, so index 0 is selected and the first tab starts out orange.
    ColorTab(
        tabList = listOf(
            ColorTabData("購物專區", OrangeFFFF6C00),
            ColorTabData("旅遊專區", BlueFF30CBD2)
        )
    )
}
