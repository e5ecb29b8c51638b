/*
 * Draws a horizontally scrolling row of pill-shaped text tabs, with an optional composable placed
 * between neighbouring tabs. The selected index lives in local state, seeded once from
 * selectedIndex. A click updates that state, which recolours the border and text to orange, and
 * then reports the index through onTabSelected.
 */
package com.meldaro.payeasystore.ui.home.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.meldaro.payeasystore.ui.theme.GrayFF757575 as grayFF757575
import com.meldaro.payeasystore.ui.theme.GrayFFEDEEF0 as grayFFEDEEF0
import com.meldaro.payeasystore.ui.theme.OrangeFFFF6C00 as orangeFFFF6C00

@Composable
fun RoundedTabsLayout(
    modifier: Modifier = Modifier,
    tabs: List<String> = emptyList(),
    selectedIndex: Int = 0, // 初始化选中项索引
    content: @Composable () -> Unit = {},
    onTabSelected: (Int) -> Unit = { } // 可选的回调函数，用于外部处理选中项的变化
) {
    // Remembered without a key, so later changes to the selectedIndex argument are ignored once
    // the row has been composed, and only clicks move the selection.
    val selectedIndexState = remember { mutableIntStateOf(selectedIndex) } // 使用remember来存储状态

    Row(
        modifier = modifier
            .horizontalScroll(rememberScrollState())
            .padding(vertical = 2.dp, horizontal = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // An empty list draws nothing, and an index outside the list highlights no tab.
        tabs.forEachIndexed { index, tab ->
            val isSelected = selectedIndexState.intValue == index // 根据状态变量判断是否选中
            // RoundedCornerShape(50) means 50 percent corners, which turns each box into a pill at
            // any height.
            Box(
                modifier = Modifier
                    .background(Color.White, RoundedCornerShape(50))
                    .border(
                        width = 1.dp,
                        color = if (isSelected) orangeFFFF6C00 else grayFFEDEEF0,
                        shape = RoundedCornerShape(50)
                    )
                    .clickable {
                        // The state is set before the callback runs, and the callback fires even
                        // when the clicked tab is already selected.
                        selectedIndexState.intValue = index // 更新状态变量
                        onTabSelected(index) // 调用回调函数通知外部
                    },
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = tab,
                    modifier = Modifier
                        .padding(horizontal = 8.dp, vertical = 6.dp),
                    style = TextStyle(
                        color = if (isSelected) orangeFFFF6C00 else grayFF757575,
                        fontSize = 14.sp
                    )
                )
            }

            // 在相邻的Box之间插入content，最后一个Box之后不添加
            if (index < tabs.size -1) {
                // With 5 tabs, content runs 4 times, after indices 0 to 3.
                content()
            }
        }
    }
}
@Preview(showBackground = true)
@Composable
fun RoundedTabsLayoutPreview() {
    // Repeat counts are clamped to 1..3, giving "Tab 0", "Tab 1", "Tab 2Tab 2", and then three
    // copies each for indices 3 and 4.
    val tabs = List(5) { "Tab $it".repeat(it.coerceAtLeast(1).coerceAtMost(3)) }
    // No content or callback is passed, so the preview shows no separators and clicks only change
    // the highlight.
    RoundedTabsLayout(
        modifier = Modifier.height(32.dp),
        tabs = tabs,
        selectedIndex = 0 // 初始选中第一个 tab
    )
}
