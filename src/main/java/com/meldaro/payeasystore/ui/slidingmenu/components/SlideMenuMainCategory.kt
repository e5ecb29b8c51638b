/*
 * Renders a vertical list of main categories in which one row at a time is highlighted, plus two
 * previews. SlideMenuMainCategory keeps the selected index and the scroll state, draws one
 * MainCategoryItem per category with a 1dp divider between rows, and reports a tap upward only
 * when it changes the selection. MainCategoryItem keeps no state of its own: its background and
 * text colour follow the selected flag, and taps go to its callback. Selection starts at index 0,
 * so the first row shows as selected before any tap, without onItemClicked firing for it.
 */
package com.meldaro.payeasystore.ui.slidingmenu.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

import com.meldaro.payeasystore.domain.entity.v2.CategoryMenu
import com.meldaro.payeasystore.domain.entity.v2.CategoryMenuResult
import com.meldaro.payeasystore.ui.theme.BlackFF1E1E1E as blackFF1E1E1E
import com.meldaro.payeasystore.ui.theme.GrayFFF4F4F4 as grayFFF4F4F4
import com.meldaro.payeasystore.ui.theme.GrayFFF5F5F5 as grayFFF5F5F5
import com.meldaro.payeasystore.ui.theme.OrangeFFFF6C00 as orangeFFFF6C00
import com.meldaro.payeasystore.ui.theme.WhiteFFFFFFFF as whiteFFFFFFFF

@Composable
fun SlideMenuMainCategory(
    modifier: Modifier = Modifier,
    categoryList: () -> List<CategoryMenu>,
    onItemClicked: (CategoryMenu) -> Unit = {},
) {
    val listState = rememberLazyListState()
    // The index is remembered without a key on the list, so it survives a new list; an index at or
    // past the end of a shorter list leaves no row highlighted.
    val currentSelected = remember {
        mutableIntStateOf(0)
    }
    Row(
        modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = listState
        ) {
            // Both size and the items are read when the LazyColumn content runs. With 3
            // categories, size is 3, so dividers follow indices 0 and 1 only.
            var size = categoryList.invoke().size
            itemsIndexed(categoryList.invoke()) { index, itemData ->
                val isSelected = currentSelected.intValue == index
                MainCategoryItem(
                    modifier = Modifier.fillMaxWidth(),
                    item = itemData,
                    selected = isSelected
                ) {
                    // Tapping the row that is already selected does nothing. Otherwise the parent
                    // is told first and the highlight moves after.
                    if (currentSelected.intValue != index) {
                        onItemClicked(itemData)
                        currentSelected.intValue = index
                    }
                }
                // Divider between items, none after the last one
                if (index < size - 1) {
                    Spacer(
                        Modifier
                            .fillMaxWidth()
                            .height(1.dp)
                            .background(grayFFF4F4F4)
                    )
                }
            }
        }
    }
}

@Composable
fun MainCategoryItem(
    modifier: Modifier = Modifier,
    item: CategoryMenu,
    selected: Boolean = false,
    onClick: () -> Unit = {}
) {
    // The key on selected rebuilds the derived state whenever the flag changes, so
    // isSelectedState.value always equals the current selected argument.
    val isSelectedState = remember(selected) {
        derivedStateOf { selected }
    }
    // Each row is 56dp tall and fills the width. The whole box is the tap target, not just the
    // text.
    Box(
        modifier
            .fillMaxWidth()
            .height(56.dp)
            .background(
                color = if (isSelectedState.value) grayFFF5F5F5 else whiteFFFFFFFF
            )
            .clickable {
                onClick()
            },
        contentAlignment = Alignment.CenterStart
    ) {
        // The title stays on one line and is cut with an ellipsis. It is orange when selected and
        // near-black otherwise.
        Text(
            text = item.title,
            modifier = Modifier
                .padding(horizontal = 12.dp),
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
            style = TextStyle(
                color = if (isSelectedState.value) orangeFFFF6C00 else blackFF1E1E1E,
                fontSize = 15.sp,
                fontWeight = FontWeight.W800,
                textAlign = TextAlign.Start,
                lineHeight = 1.2.em
            )
        )
    }
}

@Preview
@Composable
private fun MainCategoryItemPreview() {
    // Builds a two-item list from CategoryMenu.getFakeData called with 0 and 1, so both item
    // states can be shown side by side.
    var list = ArrayList<CategoryMenu>(2).apply {
        repeat(2) {
            add(CategoryMenu.getFakeData(it))
        }
    }
    Column(
        modifier = Modifier.width(120.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        MainCategoryItem(
            item = list[0],
            selected = true
        ) {}
        MainCategoryItem(
            item = list[1],
            selected = false
        ) {}
    }
}

@Preview
@Composable
private fun SlideMenuMainCategoryPreview() {
    // The fake result is wrapped in a lambda, as SlideMenuMainCategory expects. The trailing empty
    // block is the onItemClicked handler.
    val list = CategoryMenuResult.fakeData
    SlideMenuMainCategory(
        categoryList = { list.itemList }
    ) {

    }
}
