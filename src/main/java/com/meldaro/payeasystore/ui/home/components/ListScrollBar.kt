/*
 * Draws horizontal scrollbar thumbs that follow a LazyRow or a lazy horizontal grid. Each bar
 * measures its own track with onSizeChanged, then a LaunchedEffect reads the layout info of the
 * list or grid state it was given. From that it estimates the full content width and sizes the
 * thumb as the visible share of that width. A graphicsLayer modifier then shifts the thumb by the
 * scrolled distance as a fraction of the same content width. The caller must pass the very state
 * object that drives the scrolled list, as the two previews do.
 */
package com.meldaro.payeasystore.ui.home.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.meldaro.payeasystore.ui.theme.GrayFF777777
import com.meldaro.payeasystore.ui.theme.OrangeFFFF6C00

/**
 * 列表滚动条，水平盒滚动视图中使用
 *
 * 滚动条宽度占比=滚动视图可见宽度/所有子项所占宽度
 * 所有子项所占宽度=单个子项宽度*元素总个数+间距总宽度
 * 间距总宽度=（元素总个数-1）*间距
 */
@Composable
fun ListScrollBar(
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),//数据列表滚动状态
    moreItemWidth: Dp = 0.dp,//多余的项宽度
    thumbColor: Color = MaterialTheme.colorScheme.surfaceVariant,//滑动条背景
    trackColor: Color = MaterialTheme.colorScheme.secondary//轨道背景
) {
    //滚动条容器尺寸
    var containerSize by remember { mutableStateOf(IntSize.Zero) }
    //滚动条容器宽度，单位为dp
    val containerWidth = with(LocalDensity.current) { containerSize.width.toDp() }
    //滚动条容器高度，单位为dp
    val containerHeight = with(LocalDensity.current) { containerSize.height.toDp() }
    //多余的项宽度，单位为像素
    val moreItemWidthPx = with(LocalDensity.current) { moreItemWidth.toPx() }

    //数据项是否不为空
    val isItemsNotEmpty = remember {
        // derivedStateOf only notifies readers when the boolean flips, not on every layout pass,
        // so reading it in the Box below does not recompose on each scroll frame.
        derivedStateOf {
            state.layoutInfo.totalItemsCount > 0
        }
    }
    // These values are written only by the LaunchedEffect below and read by the thumb modifiers,
    // so they keep their last measured values between effect runs.
    var itemsCount by remember { mutableIntStateOf(0) }//子项总数
    var itemWidthPx by remember { mutableFloatStateOf(0f) }//子项宽度
    var scrollVisibleWidth by remember { mutableIntStateOf(0) }//可见区域宽度
    var totalItemsWidth by remember { mutableFloatStateOf(0f) }//所有子项所占宽度
    var scrollWidth by remember { mutableStateOf(0.dp) }//滚动条块宽度

    val totalCount by remember { derivedStateOf { state.layoutInfo.totalItemsCount } }
    // The keys are the track size and the item count, so this block reruns when either changes.
    // Example: 20 items of 30px with 12px spacing and no
    // extra width gives 20*30+19*12=828px; a 376px visible width on a 100dp track gives a thumb of
    // about 45dp.
    LaunchedEffect(containerSize, totalCount) {
        //获取当前页面可以显示多少个子项（仅限当前页面）
        val visibleItemsCount = state.layoutInfo.visibleItemsInfo.size
        // The item width comes from the items on screen now, so every item is
        // assumed to have the width of the first visible one.
        itemsCount = state.layoutInfo.totalItemsCount
        //滚动条自适应，间距个数
        val spaceTotalWidth = (itemsCount - 1).coerceAtLeast(0)
        //外边距
        val mainAxisPadding = state.layoutInfo.beforeContentPadding + state.layoutInfo.afterContentPadding
        //主轴项间距
        val mainAxisSpacing = state.layoutInfo.mainAxisItemSpacing
        // This reads the main-axis size of the first visible item in pixels; when the count is
        // zero the previous width is kept.
        if (itemsCount > 0) {
            //列表中子项的宽度
            itemWidthPx = state.layoutInfo.visibleItemsInfo[0].size.toFloat()
        }
        //实际可显示区域的宽度
        scrollVisibleWidth = state.layoutInfo.viewportSize.width - mainAxisPadding
        //所有项所占宽度，如果有多余宽度那么它与 +1 一样，需要适当的增加一些宽余量
        totalItemsWidth = (itemsCount - (if (moreItemWidthPx > 0f) 1 else 0)) * itemWidthPx + spaceTotalWidth * mainAxisSpacing + moreItemWidthPx
        //按可显示区域占比和滚动条容器宽度，计算出可滚动范围，即滚动条真实宽度
        scrollWidth = ((scrollVisibleWidth / totalItemsWidth) * containerWidth.value).dp
    }
    // The track is drawn as a pill shape, and its measured size feeds both the thumb size and the
    // travel distance.
    Box(
        modifier = modifier
            .background(trackColor, RoundedCornerShape(50))
            .onSizeChanged { containerSize = it },
        contentAlignment = Alignment.CenterStart
    ) {
        // The thumb is drawn only when the list has at least one item.
        if (isItemsNotEmpty.value) {
            //条块（滚动器）
            Spacer(
                Modifier
                    //跟随父容器滚动
                    .lazyRowScrollbar(state, totalItemsWidth, itemWidthPx, containerSize.width.toFloat())
                    //设备实际宽度，即占比宽度；如果单个数据项宽度不等于容器宽度，则不要手动传宽度
                    .width(scrollWidth)
                    .height(containerHeight)
                    .background(thumbColor, RoundedCornerShape(50))
            )
        }
    }
}

/**
 * 网格滚动条，水平宫格滚动视图中使用
 *
 * 滚动条宽度占比=滚动视图可见宽度/所有子项所占宽度
 * 所有子项所占宽度=单个子项宽度*元素总列数+间距总宽度
 * 间距总宽度=（元素总列数-1）*间距
 */
@Composable
fun GridScrollBar(
    modifier: Modifier = Modifier,
    state: LazyGridState = rememberLazyGridState(),//数据列表状态
    spanCount: Int = 2,//网格每列元素个数
    moreItemWidth: Dp = 0.dp,//多余的项宽度
    thumbColor: Color = MaterialTheme.colorScheme.surfaceVariant,//滑动条背景
    trackColor: Color = MaterialTheme.colorScheme.secondary//轨道背景
) {
    //滚动条容器尺寸
    var containerSize by remember { mutableStateOf(IntSize.Zero) }
    //滚动条容器宽度，单位为dp
    val containerWidth = with(LocalDensity.current) { containerSize.width.toDp() }
    //滚动条容器高度，单位为dp
    val containerHeight = with(LocalDensity.current) { containerSize.height.toDp() }
    //多余的项宽度，单位为像素
    val moreItemWidthPx = with(LocalDensity.current) { moreItemWidth.toPx() }
    //数据项是否不为空
    val isItemsNotEmpty = remember {
        // This works the same way as the list version and only flips when the grid becomes empty
        // or non-empty.
        derivedStateOf {
            state.layoutInfo.totalItemsCount > 0
        }
    }
    // This holds the number of columns (grid lines along the scroll axis), not the number of
    // items.
    var gridItemsCount by remember { mutableIntStateOf(0) }//总列数
    var itemWidthPx by remember { mutableFloatStateOf(0f) }//子项宽度
    var scrollVisibleWidth by remember { mutableIntStateOf(0) }//可见区域宽度
    var totalGridItemWidth by remember { mutableFloatStateOf(0f) }//所有子项所占宽度
    var scrollWidth by remember { mutableStateOf(0.dp) }//滚动条块宽度

    // This mirrors the list calculation but counts columns, and every column after the first
    // adds one gap, so 20 items with spanCount 2 and no extra width give 10 columns and 9 gaps.
    val totalCount by remember { derivedStateOf { state.layoutInfo.totalItemsCount } }
    LaunchedEffect(containerSize, totalCount) {
        val totalItemsCount = state.layoutInfo.totalItemsCount
        // A positive extra width stands in for the last item, which is removed from the count so
        // it is not counted twice.
        val itemsTotalCount = totalItemsCount - (if (moreItemWidthPx > 0f) 1 else 0)
        //外边距
        val mainAxisPadding = state.layoutInfo.beforeContentPadding + state.layoutInfo.afterContentPadding
        //主轴项间距
        val mainAxisSpacing = state.layoutInfo.mainAxisItemSpacing
        // This is a ceiling division: 20 items with span 2 give 10 columns, and 21 items give 10
        // plus 1, so 11.
        gridItemsCount = itemsTotalCount / spanCount + (if (itemsTotalCount % spanCount > 0) 1 else 0)
        //滚动条自适应，间距个数
        val spaceTotalWidth = (gridItemsCount - (if (moreItemWidthPx > 0f) 0 else 1)).coerceAtLeast(0)
        // The guard here is on the visible items, so reading index 0 is skipped while nothing is
        // laid out.
        if (state.layoutInfo.visibleItemsInfo.isNotEmpty()) {
            //列表中子项的宽度
            itemWidthPx = state.layoutInfo.visibleItemsInfo[0].size.width.toFloat()
        }
        //实际可显示区域的宽度
        scrollVisibleWidth = state.layoutInfo.viewportSize.width - mainAxisPadding
        //所有项所占宽度，如果有多余宽度那么它与 +1 一样，需要适当的增加一些宽余量
        totalGridItemWidth = gridItemsCount * itemWidthPx + spaceTotalWidth * mainAxisSpacing + moreItemWidthPx
        //按可显示区域占比和滚动条容器宽度，计算出可滚动范围，即滚动条真实宽度
        scrollWidth = ((scrollVisibleWidth / totalGridItemWidth) * containerWidth.value).dp
    }
    // The track and the thumb use the same pill shape as in ListScrollBar.
    Box(
        modifier = modifier
            .background(trackColor, RoundedCornerShape(50))
            .onSizeChanged { containerSize = it },
        contentAlignment = Alignment.CenterStart
    ) {
        // Unlike the list version, this depends on the column count set inside the effect, so the
        // thumb appears only after the first effect run.
        if (gridItemsCount > 0) {
            //条块（滚动器）
            Spacer(
                Modifier
                    //跟随父容器滚动
                    .lazyGridScrollbar(state, totalGridItemWidth, spanCount, itemWidthPx, containerSize.width.toFloat())
                    //设备实际宽度，即占比宽度；如果单个数据项宽度不等于容器宽度，则不要手动传宽度
                    .width(scrollWidth)
                    .height(containerHeight)
                    .background(thumbColor, RoundedCornerShape(50))
            )
        }
    }
}

/**
 * 根据LazyRow的滚动展示 [lazyListState] 设置滚动条块的偏移位置
 */
private fun Modifier.lazyRowScrollbar(
    lazyListState: LazyListState,
    totalItemsWidth: Float,
    itemWidthPx: Float,
    widthPx: Float
): Modifier = this.graphicsLayer {
    // 获取第一个可视项索引，乘于每个元素的宽度，再加上当前可视项的偏移量，就是实际总偏移量
    val firstVisibleItemWidth = lazyListState.firstVisibleItemIndex * itemWidthPx +
            lazyListState.firstVisibleItemScrollOffset
    // 根据列表内容所占宽度和视图可见宽度，计算出当前数据项偏移量占容器宽度的比例来设置滚动条块的偏移
    translationX = widthPx * firstVisibleItemWidth / totalItemsWidth
}

/**
 * 根据LazyGrid的滚动展示 [lazyGridState] 设置滚动条块的偏移位置
 */
private fun Modifier.lazyGridScrollbar(
    lazyGridState: LazyGridState,
    totalEntriesWidth: Float,
    spanCount: Int,
    itemWidthPx: Float,
    widthPx: Float
): Modifier = this.graphicsLayer {
    // 第一个可视项所在列，乘于每列的宽度，再加上当前可视项的偏移量，就是实际总偏移量
    val firstVisibleItemWidth = lazyGridState.firstVisibleItemIndex / spanCount * itemWidthPx +
            lazyGridState.firstVisibleItemScrollOffset
    // 按偏移量占所有列宽度的比例设置滚动条块的偏移
    translationX = widthPx * firstVisibleItemWidth / totalEntriesWidth
}

/**
 * 水平滚动条预览
 */
@Composable
private fun ListScrollBarPreview() {
    // The list and its scrollbar share one state object, which is what links the thumb to the row.
    Column {
        val state = rememberLazyListState()
        //示例数据
        val sampleData = (1..20).run {
            map { "$it" }
        }
        // The 12dp content padding on each side is subtracted from the viewport, and the 12dp
        // spacing is counted per visible gap.
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp),
            state = state,
            contentPadding = PaddingValues(horizontal = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            items(sampleData) {
                Text(text = it)
            }
        }
        Spacer(modifier = Modifier.height(8.dp))
        // moreItemWidth is left at 0, so all 20 items count toward the content width.
        ListScrollBar(
            modifier = Modifier
                .width(100.dp)
                .height(10.dp)
                .align(Alignment.CenterHorizontally),
            state = state,
            thumbColor = OrangeFFFF6C00,
            trackColor = GrayFF777777
        )
    }
}

/**
 * 网格滚动条预览
 */
@Composable
private fun GridScrollBarPreview() {
    Column {
        //示例数据
        val sampleData = (1..20).run {
            map { "$it" }
        }
        val state = rememberLazyGridState()
        // With two fixed rows, each pair of items forms one column, which matches spanCount = 2
        // below.
        LazyHorizontalGrid(
            rows = GridCells.Fixed(2),
            modifier = Modifier
                .fillMaxWidth()
                .height(108.dp),
            state = state,
            contentPadding = PaddingValues(horizontal = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            items(sampleData) {
                Text(text = it)
            }
            // This adds a trailing item that spans every row and so fills one extra column.
            if (sampleData.isNotEmpty()) {
                // Because moreItemWidth is not passed below, this empty item counts as an ordinary
                // item: 21 items give 11 columns in GridScrollBar.
                item(span = { GridItemSpan(maxLineSpan) }, content = {})
            }
        }
        Spacer(modifier = Modifier.height(8.dp))
        // spanCount must equal the grid's fixed row count, or the column count and the thumb
        // offset will be off by that factor.
        GridScrollBar(
            modifier = Modifier
                .width(100.dp)
                .height(10.dp)
                .align(Alignment.CenterHorizontally),
            state = state,
            spanCount = 2,
            thumbColor = OrangeFFFF6C00,
            trackColor = GrayFF777777
        )
    }
}
