/*
 * Shows a price-comparison section: a header with a view-all action, then either a network error
 * view with a retry button, or a two-row, horizontally scrolling grid of product cards. The grid
 * ends with a "more" cell spanning both rows, and a scrollbar indicator sits below it.
 * ComparePriceView takes the items of the result's first group, renders each through
 * ComparePriceViewItem, and shares one LazyGridState between the grid and the GridScrollBar.
 * ComparePriceItem is a generic card that pulls title, price, image and tag data through accessor
 * lambdas and stacks the image, DiscountRateTag and ProductTags in one square box. Clicks never
 * navigate here; they are passed up as callbacks carrying a LinkType and url. Sizes come from
 * ComparePriceUIData, so grid height, card size and scrollbar key size are derived from the same
 * values.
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
import androidx.compose.foundation.layout.fillMaxHeight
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
import com.meldaro.payeasystore.domain.entity.v2.types.LinkType
import com.meldaro.payeasystore.ui.theme.GrayFF757575
import com.meldaro.payeasystore.ui.theme.GrayFFBDBDBD
import com.meldaro.payeasystore.ui.theme.OrangeFFFF6C00
import com.meldaro.payeasystore.ui.theme.RedFFE75923
import com.meldaro.payeasystore.ui.theme.WhiteFFFFFFFF

@Composable
fun ComparePriceView(
    modifier: Modifier = Modifier,
    comparePriceResult: ComparePriceResult,
    onRetry: () -> Unit = {},
    onMoreClick: (type: LinkType, url: String) -> Unit = { _, _ -> },
    onViewAllClick: (type: LinkType, url: String) -> Unit = { _, _ -> },
    onItemClick: (type: LinkType, url: String) -> Unit = { _, _ -> }
) {
    // The remember key is the current isError() value, so the derived state is rebuilt whenever
    // the result flips between error and success. Both the header flag and the branch below read
    // it.
    val showError = remember(comparePriceResult.isError) { derivedStateOf { comparePriceResult.isError } }
    // Reset to the new result's firstGroup whenever a comparePriceResult that is not equal
    // arrives. It is passed as the MutableState itself to ComparePriceViewMoreItem rather than as
    // a plain value, and itemList is keyed on firstGroup.value, so a different group value yields
    // a fresh item list.
    val firstGroup = remember(comparePriceResult) { mutableStateOf(comparePriceResult.firstGroup) }
    val itemList = remember(firstGroup.value) {
        mutableStateOf(firstGroup.value.itemList)
    }
    // Remembered without a key, so the scroll position survives a new comparePriceResult. The same
    // state object drives the GridScrollBar below, which is how the bar follows the grid.
    val lazyGridState = rememberLazyGridState()
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(8.dp))
        // Tapping the header's more action forwards the result's viewAllType and viewAllUrl.
        // invisibleShowMore gets the negation of showError, so it is true whenever the grid branch
        // is shown and false in the error branch.
        ShowMoreHeader(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp),
            title = stringResource(R.string.title_compare_price),
            showViewAll = !showError.value,
            onViewAllClick = {
                onViewAllClick(comparePriceResult.viewAllType, comparePriceResult.viewAllUrl)
            }
        )
        Spacer(Modifier.height(16.dp))
        // In the error state the grid, the "more" cell and the scrollbar are not composed, so the
        // shared grid state is not driven by any grid here.
        if (showError.value) {
            NetworkErrorView(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(168.dp),
                onRetry = onRetry
            )
            Spacer(Modifier.height(42.dp))
        } else {
            // The height fits exactly two card rows plus the one gap between them. For example, an
            // itemHeight of 80dp and a verticalSpace of 8dp give 80 * 2 + 8 = 168dp.
            LazyHorizontalGrid(
                rows = GridCells.Fixed(2),
                modifier = Modifier
                    .fillMaxWidth()
                    .height(ComparePriceUIData.itemHeight * 2 + ComparePriceUIData.verticalSpace),
                state = lazyGridState,
                contentPadding = PaddingValues(horizontal = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(ComparePriceUIData.horizontalSpace),
                verticalArrangement = Arrangement.spacedBy(ComparePriceUIData.verticalSpace)
            ) {
                // A horizontal grid fills each column top to bottom before moving right. Item 0
                // goes in the top row and item 1 in the bottom row of the first column, item 2
                // starts the second column, and so on.
                items(itemList.value.size) { index ->
                    ComparePriceGridItemContent(itemList.value, onItemClick)(this, index)
                }
                // The "more" cell spans maxLineSpan, which is both rows, so it always takes a full
                // column of its own after the last card. With an empty list it is skipped, leaving
                // an empty grid of fixed height.
                if (itemList.value.isNotEmpty()) {
                    item(span = {
                        GridItemSpan(maxLineSpan)
                    }) {
                        ComparePriceMoreButtonContent(onMoreClick, firstGroup)(this)
                    }
                }
            }
            Spacer(Modifier.height(22.dp))
            // keyLineSpan 2 and keyItemSize moreItemWidth match the grid's two rows and the width
            // of the spanning "more" cell. The colours mark the key part in orange and the rest in
            // light gray.
            GridScrollBar(
                modifier = Modifier
                    .width(64.dp)
                    .height(4.dp)
                    .align(Alignment.CenterHorizontally),
                state = lazyGridState,
                spanCount = 2,
                moreItemWidth = ComparePriceUIData.moreItemWidth,
                thumbColor = OrangeFFFF6C00,
                trackColor = GrayFFBDBDBD
            )
            Spacer(Modifier.height(14.dp))
        }
    }
}

/**
 * A generic card: the accessor lambdas let any item type supply its title, price, image url,
 * discount and tags. The optional extras default to an empty string or false, so callers can leave
 * them out. The whole clipped, white rounded row is clickable and hands the item itself to
 * onItemClick.
 */
@Composable
fun <T> ComparePriceItem(
    modifier: Modifier = Modifier,
    item: T,
    withTitle: (T) -> String,
    withPrice: (T) -> String,
    withImageUrl: (T) -> String,
    withDiscountRate: (T) -> String = { "" },
    withTags: (T) -> String = { "" },
    hasTagOne: (T) -> Boolean = { false },
    hasTagTwo: (T) -> Boolean = { false },
    hasTagThree: (T) -> Boolean = { false },
    onItemClick: (T) -> Unit = {}
) {
    Row(
        modifier = modifier
            .width(ComparePriceUIData.itemWidth)
            .height(ComparePriceUIData.itemHeight)
            .clip(RoundedCornerShape(12.dp))
            .background(WhiteFFFFFFFF)
            .clickable { onItemClick(item) },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Box(
            modifier = Modifier.size(ComparePriceUIData.itemHeight),
            contentAlignment = Alignment.TopStart
        ) {
            // The placeholder image appears both while loading and on failure, so the square never
            // shows empty. FillBounds stretches the image to the square without keeping its aspect
            // ratio.
            SubcomposeAsyncImage(
                model = withImageUrl(item),
                contentDescription = null,
                modifier = Modifier
                    .size(ComparePriceUIData.itemHeight)
                    .align(Alignment.Center),
                loading = {
                    DefaultComparePriceImage()
                },
                success = {
                    SubcomposeAsyncImageContent()
                },
                error = {
                    DefaultComparePriceImage()
                },
                contentScale = ContentScale.FillBounds
            )

            // Drawn after the image so it sits on top of it in the top-start corner. ProductTags
            // comes last and is therefore the topmost layer, covering the whole square.
            DiscountRateTag(
                modifier = Modifier.align(Alignment.TopStart),
                discountRate = withDiscountRate(item)
            )

            ProductTags(
                modifier = Modifier
                    .size(ComparePriceUIData.itemHeight)
                    .align(Alignment.Center),
                promotionImageUrl = withTags(item),
                isSaleEnd = hasTagOne(item),
                isWine = hasTagTwo(item),
                isAdultProduct = hasTagThree(item)
            )
        }
        Spacer(Modifier.width(8.dp))
        // Weight 1f gives this row all the width left after the image square and the spacers.
        // Inside it, the title is weighted too while the price box is a fixed 87dp. A long title
        // is cut to two lines with an ellipsis instead of pushing the price aside.
        Row(
            modifier = Modifier
                .weight(1f)
                .height(ComparePriceUIData.itemHeight),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                modifier = Modifier
                    .weight(1f)
                    .wrapContentHeight(),
                text = withTitle(item),
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = TextStyle(
                    color = GrayFF757575,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W400,
                    lineHeight = 1.4.em
                )
            )
            Spacer(Modifier.width(8.dp))
            Box(
                modifier = Modifier
                    .width(87.dp)
                    .fillMaxHeight(),
                contentAlignment = Alignment.CenterEnd
            ) {
                // An empty price gives empty text rather than the save-price format filled with
                // nothing, so the price box stays blank. withPrice is called once for the check
                // and again for the value.
                Text(
                    modifier = Modifier.wrapContentHeight(),
                    text = if (withPrice(item).isNotEmpty()) stringResource(
                        R.string.save_price_text,
                        withPrice(item)
                    ) else "",
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    style = TextStyle(
                        color = RedFFE75923,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.W600,
                        lineHeight = 1.4.em
                    )
                )
            }
        }
        Spacer(Modifier.width(16.dp))
    }
}

@Composable
fun DiscountRateTag(
    modifier: Modifier = Modifier,
    discountRate: String = ""
) {
    // This shadows the parameter. Keying remember on the incoming value re-creates the state
    // whenever a different discountRate is passed, so the text always shows the latest value.
    val discountRate = remember(discountRate) {
        mutableStateOf(discountRate)
    }
    Box(
        modifier = modifier.size(48.dp),
        contentAlignment = Alignment.TopStart
    ) {
        if (discountRate.value.isNotEmpty()) Image(
            painter = painterResource(R.drawable.img_discount_rate_tag_bg),
            contentDescription = null,
            modifier = Modifier
                .size(48.dp)
                .align(Alignment.Center),
            contentScale = ContentScale.FillBounds
        )
        // The 48dp tag background and the label are drawn only for a non-empty rate. An item with
        // no discount shows no tag image.
        if (discountRate.value.isNotEmpty()) {
            Text(
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(start = 2.dp, top = 4.dp),
                text = stringResource(R.string.discount_rate_text, discountRate.value),
                textAlign = TextAlign.Center,
                maxLines = 1,
                style = TextStyle(
                    color = WhiteFFFFFFFF,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.W600,
                    lineHeight = 1.4.em
                )
            )
        }
    }
}

@Composable
fun ComparePriceMoreItem(
    modifier: Modifier = Modifier,
    onClicked: () -> Unit
) {
    // The cell is exactly moreItemWidth by itemHeight, the same width the scrollbar uses as
    // keyItemSize. Its whole area, icon and label included, runs onClicked.
    Column(
        modifier = modifier
            .width(ComparePriceUIData.moreItemWidth)
            .height(ComparePriceUIData.itemHeight)
            .clickable { onClicked() },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Color.Unspecified applies no tint, so the drawable keeps its own colours.
        Icon(
            painter = painterResource(R.drawable.icon_more_orange_stroke),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = Color.Unspecified
        )
        Spacer(Modifier.height(12.dp))
        // The label is limited to one line and ellipsized, because its width is fixed by
        // moreItemWidth minus 8dp of padding on each side.
        Text(
            text = stringResource(R.string.topic_item_check_more),
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = 8.dp),
            style = TextStyle(
                color = OrangeFFFF6C00,
                fontSize = 12.sp,
                textAlign = TextAlign.Center
            ),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

/**
 * The caller's modifier is applied before the size, so by default the placeholder fills the same
 * itemHeight square as the card image it replaces.
 */
@Composable
fun DefaultComparePriceImage(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier.size(ComparePriceUIData.itemHeight),
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painterResource(R.drawable.default_image_holder),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )
    }
}

/**
 * Previews a single card built from fake data with a discount, using the default empty tags.
 */
@Preview(showBackground = true, widthDp = 360)
@Composable
private fun ComparePriceItemPreview() {
    ComparePriceItem(
        item = ComparePrice.getFakeData(0, 0),
        withTitle = { it.title },
        withPrice = { it.sellPrice },
        withImageUrl = { it.imgUrl },
        withDiscountRate = { it.discountRate },
        onItemClick = {}
    )
}

@Preview(showBackground = true, widthDp = 360)
@Composable
private fun ComparePriceViewPreview() {
    // Previews the success state, with the grid, the "more" cell and the scrollbar.
    ComparePriceView(
        comparePriceResult = ComparePriceResult.getFakeData(),
        onRetry = {},
        onMoreClick = { _, _ -> },
        onViewAllClick = { _, _ -> },
        onItemClick = { _, _ -> }
    )
}

@Preview(showBackground = true, widthDp = 360)
@Composable
private fun ComparePriceViewPreview1() {
    // Previews the error state, with NetworkErrorView in place of the grid.
    ComparePriceView(
        comparePriceResult = ComparePriceResult.getErrorData(),
        onRetry = {},
        onMoreClick = { _, _ -> },
        onViewAllClick = { _, _ -> },
        onItemClick = { _, _ -> }
    )
}
