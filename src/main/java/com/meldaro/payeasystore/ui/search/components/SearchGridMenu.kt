/*
 * Builds a two-column search menu in a lazy grid: an optional full-width header, then, for each
 * section, a full-width label followed by that section's entries as buttons, then a trailing
 * spacer. SearchGridMenu reads the sections through the sectionList lambda and, on a tap, hands
 * the entry plus type(section) to onItemClick, so callers choose what the section contributes.
 * SearchGridMenuItem draws one entry, taking its icon from a drawable id, else a URL loaded
 * through Coil, else a blank slot of equal size. Starting a scroll while the soft keyboard is open
 * hides it and clears focus.
 */
package com.meldaro.payeasystore.ui.search.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.rememberAsyncImagePainter
import com.meldaro.payeasystore.R
import com.meldaro.payeasystore.ui.search.data.SearchAreaType
import com.meldaro.payeasystore.ui.theme.BlackFF1E1E1E as blackFF1E1E1E
import com.meldaro.payeasystore.ui.theme.BlackFF303030 as blackFF303030
import com.meldaro.payeasystore.ui.theme.GrayFFE6E6E6 as grayFFE6E6E6
import com.meldaro.payeasystore.ui.theme.WhiteFFFFFFFF as whiteFFFFFFFF

/**
 * Generic over T so each tap can report any value the caller derives from the tapped entry's
 * section, such as its area type; sections are only listed when showSections is true, while the
 * header and footer always follow their own rules.
 */
@Composable
fun <T> SearchGridMenu(
    modifier: Modifier = Modifier,
    headerView: (@Composable () -> Unit)? = null,
    showSections: Boolean = true,
    sectionList: () -> List<SearchAreaSection>,
    type: (SearchAreaSection) -> T,
    onItemClick: (SearchGridMenuData, T) -> Unit
) {
    val state = rememberLazyGridState()
    val controller = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    val density = LocalDensity.current
    // The IME inset is read in pixels on every recomposition, so a bottom above zero is taken to
    // mean the keyboard is showing.
    val imeBottom = WindowInsets.ime.getBottom(density)
    val isKeyboardVisible = imeBottom > 0
    // derivedStateOf keeps this value changing only when scrolling starts or stops, not on every
    // scroll frame.
    val isScrolling by remember { derivedStateOf { state.isScrollInProgress } }
    
    // The effect restarts each time isScrolling flips, so the keyboard is dismissed once at the
    // start of a scroll, using the visibility captured at that recomposition.
    LaunchedEffect(isScrolling) {
        if (isScrolling && isKeyboardVisible) {
            controller?.hide()
            focusManager.clearFocus()
        }
    }

    // 自定義 GridCells，width 相等
    val customGridCells = object : GridCells {
        override fun Density.calculateCrossAxisCellSizes(
            availableSize: Int,
            spacing: Int
        ): List<Int> {
            // Two fixed columns share one gap, so the spacing is subtracted once and any odd pixel
            // goes to the right column; for example, 1001 px with 8 px spacing gives 993, then
            // width 496 and remainder 1, so the cells are 496 and 497.
            val width = (availableSize - spacing) / 2
            val remainder = availableSize - spacing - (width * 2)

            return listOf(
                width,
                width + remainder
            )
        }
    }

    LazyVerticalGrid(
        columns = customGridCells,
        modifier = modifier.fillMaxSize(),
        state = state,
        contentPadding = PaddingValues(
            start = 0.dp,
            top = 8.dp,
            end = 0.dp,
            bottom = 8.dp
        ),
        reverseLayout = false,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // The header spans both columns so it sits alone on the first row.
        if (headerView != null) {
            item(
                span = { GridItemSpan(maxLineSpan) }
            ) {
                headerView()
            }
        }

        if (showSections) {
            // The first label gets no top padding so it lines up under the grid's 8dp content
            // padding; later labels get 16dp to separate sections.
            sectionList().forEachIndexed { i, section ->
                item(
                    span = { GridItemSpan(maxLineSpan) }
                ) {
                    SearchGridMenuLabel(
                        label = section.title,
                        modifier = Modifier.padding(
                            top = if (i == 0) {
                                0.dp
                            } else {
                                16.dp
                            },
                            start = 12.dp,
                            end = 12.dp
                        )
                    )
                }

                // Each entry fills one cell, and because every label spans the whole line, each
                // section's entries begin on a fresh row; an odd count leaves the last row half
                // empty.
                items(
                    count = section.list.size,
                    span = { _ ->
                        GridItemSpan(1)
                    }
                ) { index ->
                    val data = section.list[index]
                    // The index restarts at zero per section, and since each section begins a new
                    // row, even indexes land in the left column.
                    val isLeftColumn = index % 2 == 0

                    // Only the outer edge gets 12dp; the gap between the two columns comes from
                    // the 8dp horizontal arrangement.
                    SearchGridMenuItem(
                        modifier = Modifier.padding(
                            start = if (isLeftColumn) {
                                12.dp
                            } else {
                                0.dp
                            },
                            end = if (!isLeftColumn) {
                                12.dp
                            } else {
                                0.dp
                            }
                        ),
                        title = data.title,
                        iconRes = data.iconRes,
                        iconUrl = data.iconUrl,
                        isLarge = section.isBigIcon
                    ) {
                        // type is evaluated on each tap rather than once per section.
                        onItemClick.invoke(data, type.invoke(section))
                    }
                }
            }
        }

        // Full-width footer below the sections
        item(
            span = { GridItemSpan(maxLineSpan) }
        ) {
            // Adds 16dp of space after the last section, on top of the 8dp bottom content padding.
            Spacer(Modifier.height(16.dp))
        }
    }
}

/**
 * A full-width single label row in dark text at 14sp; callers supply the outer padding.
 */
@Composable
fun SearchGridMenuLabel(
    label: String,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = label,
            modifier = Modifier.fillMaxWidth(),
            color = blackFF1E1E1E,
            fontSize = 14.sp
        )
    }
}

/**
 * An iconRes of 0 means no drawable, and callers pass the column padding through modifier, which
 * is applied before the fixed height and width.
 */
@Composable
fun SearchGridMenuItem(
    modifier: Modifier,
    title: String,
    @DrawableRes iconRes: Int = 0,
    iconUrl: String = "",
    isLarge : Boolean = false,
    onItemClick: () -> Unit
) {
    // Both layouts fit a 48dp button height: a large icon fills it with no vertical padding, and a
    // small 32dp icon plus 8dp above and below adds up to 48dp.
    val iconSize : Dp = if (isLarge) 48.dp else 32.dp
    // Large icons also drop the start padding so they sit flush against the button's left edge.
    val padding : PaddingValues =
        if (isLarge) {
            PaddingValues(
                start = 0.dp,
                top = 0.dp,
                end = 12.dp,
                bottom = 0.dp
            )
        } else {
            PaddingValues(
                horizontal = 12.dp,
                vertical = 8.dp
            )
        }

    Button(
        modifier = modifier
            .height(48.dp)
            .fillMaxWidth(),
        border = BorderStroke(1.dp, grayFFE6E6E6),
        colors = ButtonDefaults.buttonColors(
            containerColor = whiteFFFFFFFF
        ),
        contentPadding = padding,
        onClick = { onItemClick() }
    ) {
        // A drawable id takes priority over a URL when both are given.
        if (iconRes != 0) {
            Icon(
                painter = painterResource(iconRes),
                contentDescription = "",
                modifier = Modifier.size(iconSize),
                tint = Color.Unspecified
            )
        } else if (iconUrl.isNotEmpty()) {
            // The painter is remembered for this URL and loads asynchronously, so the slot is
            // sized before the image arrives.
            val painter = rememberAsyncImagePainter(iconUrl)
            Icon(
                painter = painter,
                contentDescription = "",
                modifier = Modifier.size(iconSize),
                tint = Color.Unspecified
            )
        } else {
            // An empty slot of the icon size keeps titles aligned with items that do have icons.
            Spacer(Modifier.size(iconSize))
        }

        Spacer(Modifier.width(8.dp))

        // The title takes all remaining width and is limited to one line so the button height
        // stays fixed.
        Text(
            modifier = Modifier
                .weight(1f)
                .align(alignment = Alignment.CenterVertically),
            text = title,
            color = blackFF303030,
            fontSize = 14.sp,
            maxLines = 1
        )
    }

}

@Preview(showBackground = true)
@Composable
fun SearchGridMenuLabelPreview() {
    // Previews a section label using a string resource.
    SearchGridMenuLabel(
        label = stringResource(id = R.string.shopping_area)
    )
}

@Preview(showBackground = true)
@Composable
fun SearchGridMenuItemPreview() {
    // Previews the small-icon layout with a drawable icon.
    SearchGridMenuItem(
        modifier = Modifier,
        title = stringResource(id = R.string.search_category_ticket),
        iconRes = R.drawable.icon_search_category_ticket
    ) {

    }
}

@Preview(showBackground = true)
@Composable
fun SearchGridMenuItem48Preview() {
    // Previews the 48dp large-icon layout with no vertical padding.
    SearchGridMenuItem(
        modifier = Modifier,
        title = stringResource(id = R.string.travel_group_tours),
        iconRes = R.drawable.icon_travel_group_tours,
        isLarge = true
    ) {

    }
}

@Preview(showBackground = true)
@Composable
fun SearchGridMenuPreview() {
    // Two sample sections with two entries each, one small-icon and one large-icon, so both the
    // left and right cells and the section spacing can be seen.
    val sectionList = listOf<SearchAreaSection>(
        SearchAreaSection(
            areaType = SearchAreaType.SHOPPING,
            isBigIcon = false,
            title = stringResource(id = R.string.shopping_area),
            list = List(2) { _ ->
                SearchGridMenuData(
                    title = stringResource(id = R.string.search_category_ticket),
                    iconRes = R.drawable.icon_search_category_ticket,
                )
            }
        ),
        SearchAreaSection(
            areaType = SearchAreaType.TRAVEL,
            isBigIcon = true,
            title = stringResource(id = R.string.travel_area),
            list = List(2) { _ ->
                SearchGridMenuData(
                    title = stringResource(id = R.string.travel_group_tours),
                    iconRes = R.drawable.icon_travel_group_tours,
                    iconUrl = "https://www.shop.example/static/travel/grouptour/#/grouptour"
                )
            }
        )
    )

    // type maps each section to its area type, and taps do nothing in the preview.
    SearchGridMenu(
        sectionList = { sectionList },
        type = { section -> section.areaType },
        onItemClick = { _, _ -> }
    )
}
