/*
 * Renders a one-stop service section: a header with a view-all action, then either a retry panel
 * when the result reports an error or a white card holding a four-row, horizontally scrolling grid
 * of service tiles, a trailing More tile and a scroll bar. The grid writes its measured pixel
 * width into state, and that width is turned into a dp width shared by every tile, so tiles first
 * lay out before any width is known and are laid out again once it is. Tiles are generic and read
 * title, subtitle and image URL through caller-supplied lambdas. Every click is passed upward as a
 * link type and URL pair.
 */
package com.meldaro.payeasystore.ui.home.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import coil3.compose.SubcomposeAsyncImage
import coil3.compose.SubcomposeAsyncImageContent
import com.meldaro.payeasystore.R
import com.meldaro.payeasystore.domain.entity.v2.OneStopService
import com.meldaro.payeasystore.domain.entity.v2.TravelOneStopServiceResult
import com.meldaro.payeasystore.domain.entity.v2.types.LinkType
import com.meldaro.payeasystore.ui.theme.BlackFF2C2C2C
import com.meldaro.payeasystore.ui.theme.GrayFF757575
import com.meldaro.payeasystore.ui.theme.GrayFFBDBDBD
import com.meldaro.payeasystore.ui.theme.OrangeFFFF6C00
import com.meldaro.payeasystore.ui.theme.WhiteFFFFFFFF

@Composable
fun OneStopServiceView(
    modifier: Modifier = Modifier,
    oneStopServiceResult: TravelOneStopServiceResult,
    onRetry: () -> Unit = {},
    onMoreClick: (LinkType, String) -> Unit = { _, _ -> },
    onViewAll: (LinkType, String) -> Unit = { _, _ -> },
    onItemClick: (LinkType, String) -> Unit = { _, _ -> },
) {
    // Keyed on the result instance, so a new result object replaces the list, while recompositions
    // with the same instance keep the list already held.
    val items by remember(oneStopServiceResult) { mutableStateOf(oneStopServiceResult.itemList) }
    // Decides the whole layout: when true the header hides its view-all action and the grid, More
    // tile and scroll bar are replaced by the retry panel.
    val hasError by remember(oneStopServiceResult) { derivedStateOf { oneStopServiceResult.isError } }
    val gridState = rememberLazyGridState()

    // Holds the grid's last measured width in pixels and stays 0 until the first onSizeChanged
    // callback. Writing it there causes gridWidth to be derived again and the tiles to recompose
    // with the new width.
    val gridWidthPx = remember { mutableIntStateOf(0) }
    val density = LocalDensity.current
    // Item width follows the measured grid width, minus 12dp; 0dp until the grid is measured
    val gridWidth by remember(gridWidthPx.intValue, density) {
        derivedStateOf {
            if (gridWidthPx.intValue > 0) {
                // For example, a grid measured at 1080 px on a density of 3 becomes 360 dp, so
                // each tile is 348 dp wide.
                with(density) { gridWidthPx.intValue.toDp() } - 12.dp
            } else {
                0.dp
            }
        }
    }

    Column(
        modifier = modifier.padding(horizontal = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(Modifier.height(12.dp))

        // The view-all action and the More tile both send viewAllType and viewAllUrl, but through
        // the separate onViewAll and onMoreClick callbacks.
        ShowMoreHeader(
            Modifier.fillMaxWidth(),
            title = stringResource(R.string.title_one_stop_service),
            showViewAll = hasError.not(),
            onViewAllClick = {
                onViewAll(oneStopServiceResult.viewAllType, oneStopServiceResult.viewAllUrl)
            },
        )

        Spacer(Modifier.height(8.dp))

        // The error panel has a fixed 324 dp height and calls onRetry directly. Nothing in this
        // composable clears the error; a new result passed in from above does.
        if (hasError) {
            NetworkErrorView(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(324.dp)
                    .background(WhiteFFFFFFFF, RoundedCornerShape(12.dp)),
                onRetry = onRetry,
            )
        } else {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .background(WhiteFFFFFFFF, RoundedCornerShape(12.dp)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(Modifier.height(12.dp))

                // The height is fixed for exactly four item rows plus their gaps, so the grid
                // keeps the same height however many items there are, including none.
                val gridHeight =
                    OneStopServiceUIData.itemHeight * 4 + OneStopServiceUIData.verticalSpace * OneStopServiceUIData.verticalSpaceCount
                // A horizontal grid fills each column top to bottom before moving right. With 10
                // items, indices 0–3 form the first column, 4–7 the second, and 8–9 sit at the top
                // of a third, partly filled column.
                LazyHorizontalGrid(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(height = gridHeight)
                        .onSizeChanged {
                            // Reports the full grid width including the content padding, which
                            // gridWidth then shrinks by 12 dp.
                            gridWidthPx.intValue = it.width
                        },
                    rows = GridCells.Fixed(4),
                    state = gridState,
                    contentPadding = PaddingValues(horizontal = OneStopServiceUIData.horizontalSpace),
                    horizontalArrangement = Arrangement.spacedBy(OneStopServiceUIData.horizontalSpace),
                    verticalArrangement = Arrangement.spacedBy(OneStopServiceUIData.verticalSpace),
                ) {
                    items(items.size) {
                        val item = items[it]
                        // The lambdas unpack fields of the list's own entries, and clicks report
                        // that entry's link type and URL.
                        OneStopServiceItem(
                            width = gridWidth,
                            item = item,
                            withTitle = { item -> item.title },
                            withSubTitle = { item -> item.subTitle },
                            withImageUrl = { item -> item.imgUrl },
                            onClick = { item ->
                                onItemClick(item.linkType, item.linkUrl)
                            },
                        )
                    }

                    // The More tile is added only when there is at least one item, so an empty
                    // list leaves the fixed-height card blank with no tile to tap.
                    if (items.isNotEmpty()) {
                        item(
                            span = {
                                GridItemSpan(maxLineSpan)
                            }
                        ) {
                            OneStopServiceMoreItem(
                                onClicked = {
                                    onMoreClick(oneStopServiceResult.viewAllType, oneStopServiceResult.viewAllUrl)
                                }
                            )
                        }
                    }
                }

                Spacer(Modifier.height(18.dp))

                // Waits until the grid has been measured, so the scroll bar first appears on the
                // frame after the first size callback.
                if (gridWidth > 0.dp) {
                    // Receives the same grid state as the grid, along with the number of rows and
                    // the More tile's width.
                    GridScrollBar(
                        modifier = Modifier
                            .width(64.dp)
                            .height(4.dp),
                        state = gridState,
                        spanCount = 4,
                        moreItemWidth = OneStopServiceUIData.moreItemWidth,
                        thumbColor = OrangeFFFF6C00,
                        trackColor = GrayFFBDBDBD,
                    )
                }

                Spacer(Modifier.height(14.dp))
            }
        }

        Spacer(Modifier.height(12.dp))
    }
}

/**
 * Draws one tile as a square image beside two single-line texts. The item type is left generic,
 * and each displayed field is read through the supplied lambdas, so any model that can produce a
 * title, subtitle and image URL can be shown.
 */
@Composable
fun <T> OneStopServiceItem(
    modifier: Modifier = Modifier,
    width: Dp = 0.dp,
    item: T,
    withTitle: (T) -> String,
    withSubTitle: (T) -> String,
    withImageUrl: (T) -> String,
    onClick: (T) -> Unit = {},
) {
    Row(
        modifier = modifier
            .run {
                // A width of 0 dp or less, as on the first frame before measurement or when no
                // width is passed, falls back to fillMaxWidth instead of a fixed width.
                if (width > 0.dp) {
                    width(width)
                } else {
                    fillMaxWidth()
                }
            }
            .height(OneStopServiceUIData.itemHeight)
            .clip(RoundedCornerShape(8.dp))
            .clickable(onClick = { onClick(item) }),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // While loading and after a failed load the same placeholder is drawn, so a broken URL
        // looks like an image that has not arrived yet. FillBounds stretches the loaded image to
        // the square without keeping its aspect ratio.
        SubcomposeAsyncImage(
            model = withImageUrl(item),
            contentDescription = null,
            modifier = Modifier
                .size(OneStopServiceUIData.itemHeight)
                .clip(RoundedCornerShape(8.dp)),
            contentScale = ContentScale.FillBounds,
            loading = { DefaultOneStopServiceImage() },
            success = { SubcomposeAsyncImageContent() },
            error = {
                DefaultOneStopServiceImage()
            },
        )

        // weight(1f) gives the texts whatever width the square image leaves, and the single-line,
        // ellipsized texts stop long titles from growing the fixed tile height.
        Column(
            modifier = Modifier
                .weight(1f)
                .height(OneStopServiceUIData.itemHeight)
                .padding(start = 8.dp, top = 8.dp, end = 12.dp, bottom = 8.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = withTitle(item),
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth(),
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyle(
                    color = BlackFF2C2C2C,
                    fontSize = 14.sp,
                    lineHeight = 1.4.em,
                    fontWeight = FontWeight.W600
                ),
            )

            Spacer(Modifier.height(4.dp))

            Text(
                text = withSubTitle(item),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyle(
                    color = GrayFF757575,
                    fontSize = 14.sp,
                    lineHeight = 1.4.em,
                    fontWeight = FontWeight.W400
                ),
            )
        }
    }
}

/**
 * Draws the end-of-list tile, with a fixed moreItemWidth and the shared item height, so it lines
 * up with the tile rows.
 */
@Composable
fun OneStopServiceMoreItem(
    modifier: Modifier = Modifier,
    onClicked: () -> Unit,
) {
    Column(
        modifier = modifier
            .width(OneStopServiceUIData.moreItemWidth)
            .height(OneStopServiceUIData.itemHeight)
            .clickable(onClick = onClicked)
        ,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Color.Unspecified applies no tint, so the drawable keeps its own colors.
        Icon(
            painter = painterResource(R.drawable.icon_more_orange_stroke),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = Color.Unspecified
        )

        Spacer(Modifier.height(12.dp))

        Text(
            text = stringResource(R.string.topic_item_check_more),
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = 8.dp),
            style = TextStyle(
                color = OrangeFFFF6C00,
                fontSize = 12.sp,
                textAlign = TextAlign.Center,
            ),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

/**
 * Fills a square the size of a tile image, which keeps the placeholder the same size as a loaded
 * image.
 */
@Composable
fun DefaultOneStopServiceImage(
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier.size(OneStopServiceUIData.itemHeight),
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painterResource(R.drawable.default_image_holder),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds,
        )
    }
}

@Preview(showBackground = true)
@Composable
fun OneStopServiceItemPreview() {
    // The ten-fold repeated title and subtitle are long enough to show the one-line ellipsis
    // behavior.
    OneStopServiceItem(
        item = OneStopService.getFakeData(0),
        withTitle = { item -> item.title.repeat(10) },
        withSubTitle = { item -> item.subTitle.repeat(10) },
        withImageUrl = { item -> item.imgUrl },
        onClick = {},
    )
}

@Preview(showBackground = true)
@Composable
private fun OneStopServiceViewPreview() {
    OneStopServiceView(
        modifier = Modifier.fillMaxWidth(),
        oneStopServiceResult = TravelOneStopServiceResult.fakeData,
        onRetry = {},
        onMoreClick = { _, _ -> },
        onViewAll = { _, _ -> },
        onItemClick = { _, _ -> },
    )
}

@Preview(showBackground = true)
@Composable
private fun OneStopServiceViewPreview1() {
    // Uses error data, so this preview renders the retry-panel branch and the header without its
    // view-all action.
    OneStopServiceView(
        modifier = Modifier.fillMaxWidth(),
        oneStopServiceResult = TravelOneStopServiceResult.getErrorData(),
    )
}
