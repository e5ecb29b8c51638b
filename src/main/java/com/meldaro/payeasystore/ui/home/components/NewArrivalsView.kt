/*
 * Draws a "new arrivals" home section from a LatestReleaseProductsResult: a header with a view-all
 * link, then either a network error view with retry or a two-row horizontal product grid with a
 * scroll indicator. NewArrivalsView reads the result's first group and hands each product to
 * NewArrivalsGridItem. When there are products, it appends one "more" tile that spans both
 * rows. The grid and GridScrollBar share a single LazyGridState, so the bar follows the grid's
 * scroll. NewArrivalsItem, NewArrivalsMoreItem and DefaultNewArrivalsImage are the card, more tile
 * and placeholder, all sized from NewArrivalsUIData.
 */
package com.meldaro.payeasystore.ui.home.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import coil3.compose.SubcomposeAsyncImage
import coil3.compose.SubcomposeAsyncImageContent
import com.meldaro.payeasystore.R
import com.meldaro.payeasystore.domain.entity.v2.LatestReleaseProductsResult
import com.meldaro.payeasystore.domain.entity.v2.RecommendProductsItem
import com.meldaro.payeasystore.domain.entity.v2.types.LinkType
import com.meldaro.payeasystore.ui.theme.GrayFF757575
import com.meldaro.payeasystore.ui.theme.GrayFFBDBDBD
import com.meldaro.payeasystore.ui.theme.OrangeFFFF6C00
import com.meldaro.payeasystore.ui.theme.RedFFE75923
import com.meldaro.payeasystore.ui.theme.WhiteFFFFFFFF

/**
 * Click callbacks pass a LinkType and a string on to the caller. The three that take them default
 * to no-ops, so a caller can omit any of them.
 */
@Composable
fun NewArrivalsView(
    modifier: Modifier = Modifier,
    latestReleaseProductsResult: LatestReleaseProductsResult,
    onRetry: () -> Unit = {},
    onMoreClick: (LinkType, String) -> Unit = { _, _ -> },
    onViewAllClick: (LinkType, String) -> Unit = { _, _ -> },
    onItemClick: (LinkType, String) -> Unit = { _, _ -> },
) {
    // The remember key is the current error flag, so the derived state is rebuilt whenever that
    // flag flips. derivedStateOf also re-evaluates if isError() reads any Compose state.
    val isRequestError by remember(latestReleaseProductsResult.isError) {
        derivedStateOf { latestReleaseProductsResult.isError }
    }
    // This is keyed on the result instance, so a new result object resets it to firstGroup. The
    // MutableState holder itself, not its value, is given to NewArrivalsMoreContent, so any
    // write to it there changes the group this grid shows.
    val productListDatas = remember(latestReleaseProductsResult) { mutableStateOf(latestReleaseProductsResult.firstGroup) }
    // Keyed on the current group, so the product list is re-read from itemList whenever
    // productListDatas.value is replaced.
    val products = remember(productListDatas.value) { mutableStateOf(productListDatas.value.itemList) }
    // The state is hoisted out of the grid so that the same instance drives both the grid and
    // GridScrollBar. Separate states would let the bar drift from the real scroll position.
    val lazyGridState = rememberLazyGridState()
    Column(
        modifier = modifier.fillMaxWidth(),
    ) {
        // The view-all link is hidden in the error state. When visible, it forwards the result's
        // viewAllType and viewAllUrl unchanged.
        ShowMoreHeader(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp),
            title = stringResource(R.string.title_new_arrivals),
            showViewAll = !isRequestError,
            onViewAllClick = { onViewAllClick(latestReleaseProductsResult.viewAllType, latestReleaseProductsResult.viewAllUrl) },
        )
        Spacer(modifier = Modifier.height(12.dp))
        // On error, the grid and scroll bar are not composed at all. Only the fixed-height error
        // view with the caller's onRetry is shown.
        if (isRequestError) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                NetworkErrorView(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(412.dp)
                        .padding(horizontal = 12.dp),
                    onRetry = onRetry,
                )
                // Bottom spacing for the error branch. It plays the same role as the 6.dp spacer
                // after the scroll bar in the grid branch.
                Spacer(modifier = Modifier.height(28.dp))
            }
        } else {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The height fits exactly two rows plus the one gap between them. With itemHeight
                // 250.dp and verticalSpace 8.dp, the grid is 250*2+8 = 508.dp tall. Changing the
                // row count means changing this sum as well.
                LazyHorizontalGrid(
                    modifier = Modifier.fillMaxWidth().height(
                        NewArrivalsUIData.itemHeight * 2 + NewArrivalsUIData.verticalSpace,
                    ),
                    state = lazyGridState,
                    rows = GridCells.Fixed(2),
                    contentPadding = PaddingValues(horizontal = 12.dp),
                    horizontalArrangement = Arrangement.spacedBy(NewArrivalsUIData.horizontalSpace),
                    verticalArrangement = Arrangement.spacedBy(NewArrivalsUIData.verticalSpace),
                ) {
                    // A horizontal grid fills each column top to bottom before moving right. Items
                    // 0 and 1 share the first column, items 2 and 3 the second, and so on.
                    items(products.value.size) { index ->
                        NewArrivalsGridItem(products.value, onItemClick)(this, index)
                    }
                    // The more tile is added only when there are products, so an empty group gives
                    // an empty grid. Spanning maxLineSpan makes the tile take both rows. With 5
                    // products, item 4 sits alone in the third column, and the tile starts a
                    // fourth column because it cannot fit in the one free slot.
                    if (products.value.isNotEmpty()) {
                        item(
                            span = {
                                GridItemSpan(maxLineSpan)
                            },
                        ) {
                            NewArrivalsMoreContent(productListDatas, onMoreClick)(this)
                        }
                    }
                }
                Spacer(modifier = Modifier.height(18.dp))
                // rowsCount must stay equal to the GridCells.Fixed(2) used by the grid.
                // moreItemWidth is passed because the last column is the more tile rather than a
                // regular card.
                GridScrollBar(
                    modifier = Modifier.width(64.dp).height(4.dp),
                    state = lazyGridState,
                    spanCount = 2,
                    moreItemWidth = NewArrivalsUIData.moreItemWidth,
                    thumbColor = OrangeFFFF6C00,
                    trackColor = GrayFFBDBDBD,
                )
                Spacer(modifier = Modifier.height(6.dp))
            }
        }
    }
}

/**
 * Generic over the item type. Every displayed value is pulled through an extractor lambda, so the
 * card never reads fields itself. Tag and promotion extractors default to off or empty.
 */
@Composable
fun <T> NewArrivalsItem(
    modifier: Modifier = Modifier,
    item: T,
    withTitle: (T) -> String,
    withPrice: (T) -> String,
    withImageUrl: (T) -> String,
    withPromotionImageUrl: (T) -> String = { "" },
    withFirstTag: (T) -> Boolean = { false },
    withSecondTag: (T) -> Boolean = { false },
    withThirdTag: (T) -> Boolean = { false },
    onClick: (T) -> Unit = {},
) {
    // The card has a fixed width and height so that all grid cells match. clip comes before
    // background and clickable, so both the white fill and the click ripple are cut to the 12.dp
    // rounded corners.
    Column(
        modifier = modifier
            .width(NewArrivalsUIData.itemWidth)
            .height(NewArrivalsUIData.itemHeight)
            .clip(RoundedCornerShape(12.dp))
            .background(WhiteFFFFFFFF)
            .clickable {
                onClick(item)
            },
    ) {
        Box(
            modifier = Modifier.size(NewArrivalsUIData.itemWidth),
            contentAlignment = Alignment.TopStart,
        ) {
            // The loading and error slots both show the same placeholder, so a failed URL looks
            // like one still loading. FillBounds stretches the image to the square without keeping
            // its aspect ratio.
            SubcomposeAsyncImage(
                modifier = Modifier
                    .size(NewArrivalsUIData.itemWidth)
                    .align(Alignment.Center),
                model = withImageUrl(item),
                contentDescription = null,
                contentScale = ContentScale.FillBounds,
                loading = { DefaultNewArrivalsImage() },
                success = { SubcomposeAsyncImageContent() },
                error = { DefaultNewArrivalsImage() },
            )

            // ProductTags is drawn after the image in the same square Box, so it sits on top of
            // it. It receives the promotion image URL and three tag flags from the extractors.
            ProductTags(
                modifier = Modifier
                    .size(NewArrivalsUIData.itemWidth)
                    .align(Alignment.Center),
                withPromotionImageUrl(item),
                withFirstTag(item),
                withSecondTag(item),
                withThirdTag(item),
            )
        }
        Spacer(modifier = Modifier.height(height = 4.dp))
        // The text area has a fixed 82.dp height, with its content centered vertically inside the
        // horizontal padding.
        Column(
            modifier = Modifier.width(NewArrivalsUIData.itemWidth).height(82.dp).padding(horizontal = 8.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // minLines and maxLines are both 2, so a one-line title still takes two lines. The
            // price therefore lands at the same height on every card, and longer titles end in an
            // ellipsis.
            Text(
                modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                text = withTitle(item),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                minLines = 2,
                textAlign = TextAlign.Start,
                style = TextStyle(
                    fontSize = 14.sp,
                    lineHeight = 1.4.em,
                    fontWeight = FontWeight.W400,
                    color = GrayFF757575,
                ),
            )
            Spacer(Modifier.height(8.dp))
            // The price is limited to one line with an ellipsis, so a long value cannot push the
            // card past its fixed height.
            Text(
                modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                text = withPrice(item),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                textAlign = TextAlign.Start,
                style = TextStyle(
                    fontSize = 16.sp,
                    lineHeight = 1.4.em,
                    fontWeight = FontWeight.W600,
                    color = RedFFE75923,
                ),
            )
        }
    }
}

/**
 * The tile uses NewArrivalsUIData.moreItemWidth rather than itemWidth and the card height
 * itemHeight. The whole column is clickable and calls onClicked with no arguments.
 */
@Composable
fun NewArrivalsMoreItem(
    modifier: Modifier = Modifier,
    onClicked: () -> Unit,
) {
    Column(
        modifier = modifier
            .width(NewArrivalsUIData.moreItemWidth)
            .height(NewArrivalsUIData.itemHeight)
            .clickable {
                onClicked()
            },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Color.Unspecified disables tinting, so the drawable keeps its own colors.
        Icon(
            painter = painterResource(R.drawable.icon_more_orange_stroke),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = Color.Unspecified,
        )
        Spacer(modifier = Modifier.height(12.dp))
        Text(
            modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(horizontal = 8.dp),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            text = stringResource(R.string.topic_item_check_more),
            style = TextStyle(
                fontSize = 12.sp,
                color = OrangeFFFF6C00,
                textAlign = TextAlign.Center,
            ),
        )
    }
}

/**
 * A square of itemWidth filled by the bundled placeholder drawable. It is used for the image's
 * loading and error states.
 */
@Composable
fun DefaultNewArrivalsImage(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier.size(NewArrivalsUIData.itemWidth),
        contentAlignment = Alignment.Center,
    ) {
        Image(
            modifier = Modifier.fillMaxSize(),
            painter = painterResource(R.drawable.default_image_holder),
            contentDescription = null,
            contentScale = ContentScale.FillBounds,
        )
    }
}

@Preview(showBackground = false)
@Composable
private fun NewArrivalsItemPreview() {
    // Renders three cards from one fake item, each with exactly one of the three tag flags set.
    val item = RecommendProductsItem.getFakeData()
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Repeating the product name five times forces the two-line ellipsis. The price is
        // prefixed with a literal dollar sign, written as "${"$"}" inside the template, only when
        // sellPrice is not empty.
        NewArrivalsItem(
            item = item,
            withTitle = { it.productName.repeat(5) },
            withPrice = { if (it.sellPrice.isNotEmpty()) "${"$"}${it.sellPrice}" else "" },
            withImageUrl = { it.imgUrl },
            withPromotionImageUrl = { it.promotionImageUrl },
            withFirstTag = { false },
            withSecondTag = { true },
            withThirdTag = { false },
        )
        NewArrivalsItem(
            item = item,
            withTitle = { it.productName.repeat(5) },
            withPrice = { if (it.sellPrice.isNotEmpty()) "${"$"}${it.sellPrice}" else "" },
            withImageUrl = { it.imgUrl },
            withPromotionImageUrl = { it.promotionImageUrl },
            withFirstTag = { true },
            withSecondTag = { false },
            withThirdTag = { false },
            onClick = {},
        )
        NewArrivalsItem(
            item = item,
            withTitle = { it.productName.repeat(5) },
            withPrice = { if (it.sellPrice.isNotEmpty()) "${"$"}${it.sellPrice}" else "" },
            withImageUrl = { it.imgUrl },
            withPromotionImageUrl = { it.promotionImageUrl },
            withFirstTag = { false },
            withSecondTag = { false },
            withThirdTag = { true },
            onClick = {},
        )
    }
}

@Preview(showBackground = false)
@Composable
private fun NewArrivalsViewPreview() {
    // Preview of the normal branch, with the grid, more tile and scroll bar built from fakeData.
    NewArrivalsView(
        latestReleaseProductsResult = LatestReleaseProductsResult.getFakeData(),
        onRetry = {},
        onMoreClick = { _, _ -> },
        onViewAllClick = { _, _ -> },
        onItemClick = { _, _ -> },
    )
}

@Preview(showBackground = false)
@Composable
private fun NewArrivalsViewPreview1() {
    // Preview of the error branch. errorData makes isError() true, so the header hides view-all
    // and NetworkErrorView replaces the grid.
    NewArrivalsView(
        latestReleaseProductsResult = LatestReleaseProductsResult.getErrorData(),
        onRetry = {},
        onMoreClick = { _, _ -> },
        onViewAllClick = { _, _ -> },
        onItemClick = { _, _ -> },
    )
}
