/*
 * Lays out a list of items through a caller-supplied content lambda, in one of two ways. The flow
 * variant hands every item to a FlowRow inside a centered Box and lets the overflow policy hide
 * whatever doesn't fit. The column variant works out the row count itself and fills each row with
 * equal-weight cells, leaving trailing cells empty. Two previews render sample text lists with
 * each layout.
 */
package com.meldaro.payeasystore.ui.home.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowOverflow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

/**
 * A flexible grid container that arranges its children in rows, wrapping to new rows as needed.
 * Useful for layouts where items should wrap naturally within a fixed container size.
 *
 * It fills the available space (`Modifier.fillMaxSize()`) within the given `modifier` bounds,
 * and centers both horizontally and vertically.
 *
 * @param modifier Modifier applied to the outer container.
 * @param items List of items to display.
 * @param overflow Defines how to handle overflowing items (e.g., clip).
 * @param horizontal Horizontal arrangement (spacing between items in a row).
 * @param vertical Vertical arrangement (spacing between rows).
 * @param itemContent Composable content for each item.
 */
@Composable
fun <T> FixedSizeFlowGrid(
    modifier: Modifier = Modifier,
    items: List<T>,
    overflow: FlowRowOverflow = FlowRowOverflow.Clip,
    horizontal: Arrangement.Horizontal = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
    vertical: Arrangement.Vertical = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
    itemContent: @Composable ((T) -> Unit)
) {
    // The Box centers its content within the caller's bounds, and the FlowRow fills that space, so
    // item placement comes from the alignment inside the given arrangements.
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        FlowRow(
            modifier = Modifier
                .fillMaxSize(),
            horizontalArrangement = horizontal,
            verticalArrangement = vertical,
            overflow = overflow,
        ) {
            // Items are emitted in list order; with the default Clip overflow, items past the
            // bounded height are not shown.
            items.forEach { itemContent(it) }
        }
    }
}

/**
 * A grid layout container that arranges items into a fixed number of columns.
 * Each row expands evenly across available horizontal space.
 *
 * @param modifier Modifier applied to the outer container.
 * @param items List of items to display.
 * @param columns Number of columns per row (default = 1).
 * @param vertical Vertical arrangement (spacing between rows).
 * @param horizontal Horizontal arrangement (spacing between columns).
 * @param itemContent Composable content for each item.
 */
@Composable
fun <T> FixedSizeGrid(
    modifier: Modifier = Modifier,
    items: List<T>,
    columns: Int = 1,
    vertical: Arrangement.Vertical = Arrangement.spacedBy(8.dp),
    horizontal: Arrangement.Horizontal = Arrangement.spacedBy(8.dp),
    itemContent: @Composable (T) -> Unit
) {
    // The state is keyed on items, so it is recreated with the new size whenever an unequal list
    // is passed; an equal list keeps the stored count.
    val itemsSize by remember(items) { mutableIntStateOf(items.size) }

    Column(modifier = modifier, verticalArrangement = vertical, horizontalAlignment = Alignment.Start) {
        // A columns value of zero or less becomes 1, which keeps the division and modulo below
        // from dividing by zero.
        val safeColumns = columns.coerceAtLeast(1)
        // Ceiling division: 5 items in 2 columns gives 5/2 = 2 with remainder 1, so 3 rows, while
        // 4 items give exactly 2. An empty list gives 0 rows, so nothing is drawn.
        val rows = (itemsSize / safeColumns).let { r ->
            if (itemsSize % safeColumns > 0) r + 1 else r
        }
        for (r in 0 until rows) {
            Row(horizontalArrangement = horizontal, verticalAlignment = Alignment.Top) {
                for (c in 0 until safeColumns) {
                    // Row-major order: with 2 columns, row 1 column 0 maps to index 2.
                    val index = r * safeColumns + c
                    // Every cell takes weight 1f, including empty ones, so columns stay the same
                    // width on every row. With 5 items in 2 columns, the last row keeps an empty
                    // right half.
                    Box(modifier = Modifier.fillMaxWidth().weight(1f), contentAlignment = Alignment.TopStart) {
                        // Skips content for the trailing cells of a partial last row.
                        if (index < itemsSize) {
                            val item = items[index]
                            itemContent(item)
                        }
                    }
                }
            }
        }
    }
}

@Preview(name = "FixedSizeGrid – FlowRow", showBackground = true)
@Composable
private fun FixedSizeFlowGridPreview() {
    // Each label repeats "Item n" (n mod 5) times, raised to at least once, so lengths range from
    // one to four copies and the wrapping varies.
    val items = List(20) { "Item $it".repeat((it % 5).coerceAtLeast(1).coerceAtMost(5)) }
    // The fixed 366×124 dp size bounds the flow, so clipping of the later items shows.
    FixedSizeFlowGrid(
        modifier = Modifier.size(width = 366.dp, height = 124.dp),
        items = items
    ) { Text(it, style = MaterialTheme.typography.bodySmall) }
}

@Preview(name = "FixedSizeGrid – 2‑column", showBackground = true)
@Composable
private fun FixedSizeFGridPreview() {
    val cols = 2
    // Uses the same label scheme; 10 items in 2 columns fill exactly 5 rows.
    val items = List(10) { "Item $it".repeat((it % 5).coerceAtLeast(1).coerceAtMost(5)) }
    FixedSizeGrid(
        items = items,
        columns = cols
    ) { Text(it, style = MaterialTheme.typography.bodySmall) }
}
