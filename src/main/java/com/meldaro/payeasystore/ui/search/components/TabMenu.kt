/*
 * Builds two search-screen menus in Compose: a scrollable tab row and a labelled, horizontally
 * scrolling row of keyword buttons. TabMenu reads the selected index from a MutableState that the
 * caller owns. It draws SearchTabIndicator under that tab, and on a tap it writes the new index
 * back before notifying the caller. KeywordMenu gets its list from a lambda on each recomposition
 * and uses withKeyword to turn each element into both display text and an item key. It renders
 * each element as a KeywordItem button. The two preview functions feed fixed sample lists into
 * these menus.
 */
package com.meldaro.payeasystore.ui.search.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.meldaro.payeasystore.R
import com.meldaro.payeasystore.ui.theme.BlackFF1E1E1E as blackFF1E1E1E
import com.meldaro.payeasystore.ui.theme.GrayFF757575 as grayFF757575
import com.meldaro.payeasystore.ui.theme.GrayFF828282 as grayFF828282
import com.meldaro.payeasystore.ui.theme.GrayFFE6E6E6 as grayFFE6E6E6
import com.meldaro.payeasystore.ui.theme.OrangeFFFF6C00 as orangeFFFF6C00

/**
 * The caller owns tabState and shares it with this row. Its value must stay within the index range
 * of tabs, because both the selected tab and the indicator lookup use it directly.
 */
@Composable
fun TabMenu(
    tabState: MutableState<Int>,
    tabs: List<String>,
    modifier: Modifier = Modifier,
    onTabSelected: (index: Int) -> Unit
) {

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // An edgePadding of 0 starts the first tab flush with the left edge. The empty divider
        // removes the default line under the row.
        ScrollableTabRow(
            selectedTabIndex = tabState.value,
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Start),
            edgePadding = 0.dp,
            indicator = { tabPositions: List<TabPosition> ->
                SearchTabIndicator(
                    orangeFFFF6C00,
                    modifier = with(TabRowDefaults) {
                        // tabIndicatorOffset moves and sizes the indicator to match the selected
                        // tab. With tabState.value of 2 it reads tabPositions[2], so an index
                        // outside the list fails here.
                        Modifier.tabIndicatorOffset(
                            currentTabPosition = tabPositions[tabState.value]
                        )
                    }
                )
            },
            divider = {},
        ) {
            tabs.forEachIndexed { index, title ->
                val isSelected = tabState.value == index
                // A click writes the index into the shared state first, so the row recomposes with
                // the new selection even if onTabSelected does nothing.
                Tab(
                    selected = isSelected,
                    onClick = {
                        tabState.value = index
                        onTabSelected(index)
                    },
                    text = {
                        Text(text = title,
                            textAlign = TextAlign.Center,
                            fontSize = 12.sp
                        )
                    },
                    selectedContentColor = orangeFFFF6C00,
                    unselectedContentColor = grayFF828282
                )
            }
        }
    }
}

/**
 * Draws a 3dp bar filled with the given colour. Its width and position come from the modifier that
 * the tab row's indicator passes in.
 */
@Composable
fun SearchTabIndicator(
    color: Color,
    modifier: Modifier = Modifier
) {
    Spacer(
        modifier = modifier
            .height(3.dp)
            .fillMaxWidth()
            .background(color)
    )
}

@Composable
fun <T> KeywordMenu(
    modifier: Modifier = Modifier,
    label: String,
    keywords: () -> List<T>,
    withKeyword: (T) -> String,
    @DrawableRes iconRes: Int? = null,
    onIconClick: (() -> Unit)? = null,
    onKeywordClick: (T) -> Unit
) {
    // The label is stored on first composition and restored after recreation. A different label
    // passed in later is not shown, because only the initial value seeds this state.
    val labelState = rememberSaveable { mutableStateOf(label) }
    // Reads the current list on every recomposition. This local shadows the lambda parameter of
    // the same name.
    val keywords = keywords.invoke()
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(32.dp)
                .padding(horizontal = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = labelState.value,
                color = blackFF1E1E1E,
                fontSize = 14.sp
            )

            Spacer(modifier = Modifier.weight(1f))

            // The icon appears only when a drawable is given and there is at least one keyword.
            // With an empty list the header shows just the label.
            if (iconRes != null && keywords.isNotEmpty()) {
                // If onIconClick is null, the button is still shown but a tap does nothing.
                IconButton(
                    onClick = {
                        onIconClick?.invoke()
                    },
                    modifier = Modifier.size(32.dp)
                ) {
                    Icon(
                        painter = painterResource(iconRes),
                        contentDescription = "",
                        modifier = Modifier.size(20.dp)
                    )
                }
            }
        }

        Spacer(modifier = Modifier.height(4.dp))

        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .height(32.dp),
            contentPadding = PaddingValues(horizontal = 12.dp),
            reverseLayout = false,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // withKeyword supplies both the shown text and the item key, so it must return
            // distinct strings for the elements, since LazyRow does not accept duplicate keys. For
            // example, two elements that both map to "shoes" would share one key.
            items(
                count = keywords.size,
                key = { index ->
                    withKeyword(keywords[index])
                },
                itemContent = { index ->
                    KeywordItem(
                        item = withKeyword(keywords[index]),
                        onKeywordClick = { onKeywordClick(keywords[index]) }
                    )
                }
            )
        }
    }
}

/**
 * Renders one keyword as a text button with a 1dp border and fixed padding.
 */
@Composable
fun KeywordItem(
    item: String,
    onKeywordClick: () -> Unit
) {
    TextButton(
        onClick = onKeywordClick,
        border = BorderStroke(
            width = 1.dp,
            color = grayFFE6E6E6
        ),
        contentPadding = PaddingValues(
            horizontal = 12.dp,
            vertical = 6.dp
        )
    ) {
        Text(
            text = item,
            color = grayFF757575,
            fontSize = 14.sp,
            modifier = Modifier.align(Alignment.CenterVertically)
        )
    }
}


/**
 * Shows ten tabs, with the second one (index 1) selected at start.
 */
@Composable
fun TabMenuPreview() {
    val tabs = List(10) { "Tab ${it + 1}" }
    val tabState = remember { mutableStateOf<Int>(1) }

    TabMenu(
        tabState = tabState,
        tabs = tabs,
        onTabSelected = {
            tabState.value = it
        }
    )
}

/**
 * Shows ten sample keywords with a trash-can icon and click handlers that do nothing.
 */
@Composable
fun KeywordMenuPreview() {
    val keywords = List(10) { "關鍵字 ${it + 1}" }
    KeywordMenu(
        label = "最近搜尋",
        keywords = { keywords },
        withKeyword = { it },
        iconRes = R.drawable.icon_trash_can,
        onIconClick = { },
        onKeywordClick = {})
}
