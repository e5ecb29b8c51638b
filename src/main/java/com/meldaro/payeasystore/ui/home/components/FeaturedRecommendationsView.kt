/*
 * Shows a home-screen block of recommended products grouped under tabs.
 * FeaturedRecommendationsView reads a RecommendProductsResult and draws a header, then one of two
 * things: a tab row with a horizontally scrolling row of product cards, a trailing "more" card and
 * a scroll indicator, or, when the result reports an error, a network error view with retry. The
 * selected tab index is local state; changing it looks the group up again by its title, which
 * swaps the products shown. The cards are generic and take accessor lambdas, so any item type can
 * supply its title, price, image and badges. The previews feed in fake data and error data.
 */
package com.meldaro.payeasystore.ui.home.components

import androidx.compose.foundation.Image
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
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
import com.meldaro.payeasystore.domain.entity.v2.RecommendProductsItem
import com.meldaro.payeasystore.domain.entity.v2.RecommendProductsResult
import com.meldaro.payeasystore.domain.entity.v2.types.LinkType
import com.meldaro.payeasystore.ui.theme.GrayFF757575 as grayFF757575
import com.meldaro.payeasystore.ui.theme.GrayFFBDBDBD as grayFFBDBDBD
import com.meldaro.payeasystore.ui.theme.OrangeFFFF6C00 as orangeFFFF6C00
import com.meldaro.payeasystore.ui.theme.RedFFE75923 as redFFE75923
import com.meldaro.payeasystore.ui.theme.WhiteFFFFFFFF as whiteFFFFFFFF

@Composable
fun FeaturedRecommendationsView(
    modifier: Modifier = Modifier,
    recommendProductsResult: RecommendProductsResult,
    onRetry: () -> Unit = {},
    onMoreItemClick: (LinkType, String) -> Unit = { _, _ -> },
    onViewAllClick: (LinkType, String) -> Unit = { _, _ -> },
    onProductClick: (LinkType, String) -> Unit = { _, _ -> },
) {
    // The remember key is the current isError() result, so the wrapped state is rebuilt whenever
    // that result differs between recompositions.
    val isError by remember(recommendProductsResult.isError) {
        derivedStateOf { recommendProductsResult.isError }
    }
    // Keyed on the result object, so a new result instance refreshes the titles. The same instance
    // keeps the list it was first given.
    val groupTitlesState =
        remember(recommendProductsResult) { mutableStateOf(recommendProductsResult.groupTitleList) }
    val groupTitlesStateValue = groupTitlesState.value
    // Not keyed on the result, so the index survives when a new result arrives, even if the new
    // title list is shorter.
    val selectedTabIndex = remember { mutableIntStateOf(0) }
    val selectedTabIndexValue = selectedTabIndex.intValue
    // Recomputed when the result or the selected index changes. With titles ["A","B"] and index 1
    // it looks up "B"; with index 3, getOrNull yields null and the lookup uses "".
    val groupState =
        remember(recommendProductsResult, selectedTabIndexValue) {
            mutableStateOf(
                recommendProductsResult.getGroupByName(
                    groupTitlesStateValue.getOrNull(selectedTabIndexValue) ?: ""
                )
            )
        }
    val groupStateValue = groupState.value
    // Re-reads the item list whenever the group value changes, compared by equality as the
    // remember key.
    val productsState = remember(groupStateValue) { mutableStateOf(groupStateValue.itemList) }
    // One list state is shared by the LazyRow and the ListScrollBar so the bar follows the row's
    // scrolling. It is remembered without keys, so the scroll position is kept across tab changes.
    val productListState = rememberLazyListState()
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 0.dp)
    ) {
        // The view-all link is hidden in the error state. A click forwards the result-level link
        // type and URL, not those of the selected group.
        ShowMoreHeader(
            modifier = Modifier.fillMaxWidth(),
            title = stringResource(R.string.title_featured_recommendations),
            showViewAll = !isError,
            onViewAllClick = {
                onViewAllClick(
                    recommendProductsResult.viewAllType,
                    recommendProductsResult.viewAllUrl
                )
            },
        )
        Spacer(modifier = Modifier.height(12.dp))
        if (!isError) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Writing the index triggers recomposition, which re-runs the groupState lookup
                // and, through it, the product list.
                RoundedTabsLayout(
                    modifier = Modifier
                        .fillMaxWidth(),
                    tabs = groupTitlesStateValue,
                    selectedIndex = selectedTabIndexValue,
                    onTabSelected = { tab ->
                        selectedTabIndex.intValue = tab
                    }
                )
                Spacer(modifier = Modifier.height(12.dp))
                // The fixed 200dp height matches the 200dp height of each card and of the more
                // card.
                LazyRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(200.dp),
                    state = productListState,
                    horizontalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    // Each product becomes its own lazy item with no stable key. A tap forwards
                    // that product's linkType and linkUrl.
                    productsState.value.forEach { item ->
                        item {
                            FeaturedRecommendationsItem(
                                item = item,
                                withTitle = { it.title },
                                withPrice = { it.price },
                                withImageUrl = { it.imgUrl },
                                onClick = {
                                    onProductClick(
                                        it.linkType,
                                        it.linkUrl
                                    )
                                }
                            )
                        }
                    }
                    // The more card is added only after at least one product, so an empty group
                    // shows an empty row with no more card.
                    if (productsState.value.isNotEmpty()) {
                        item {
                            // Reads groupState.value at click time, so the link belongs to
                            // whichever group is selected when the card is tapped.
                            FeaturedRecommendationsMoreItem(
                                onClicked = {
                                    onMoreItemClick(
                                        groupState.value.showMoreType,
                                        groupState.value.showMoreUrl
                                    )
                                })
                        }
                    }
                }
                Spacer(modifier = Modifier.height(18.dp))
                // productsState is a new state object each time the group changes, so this key
                // throws away the scroll bar's composition and rebuilds it, resetting anything it
                // remembers internally.
                key(productsState) {
                    // The width argument matches the 64dp set on the modifier.
                    ListScrollBar(
                        modifier = Modifier
                            .width(64.dp)
                            .height(4.dp),
                        state = productListState,
                        moreItemWidth = 64.dp,
                        thumbColor = orangeFFFF6C00,
                        trackColor = grayFFBDBDBD,
                    )
                }
                Spacer(modifier = Modifier.height(6.dp))
            }
        } else {
            // The error branch keeps a fixed 246dp error view plus a 28dp spacer in place of the
            // tabs and the list.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                NetworkErrorView(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(246.dp),
                    onRetry = onRetry
                )
                Spacer(modifier = Modifier.height(28.dp))
            }
        }
    }
}

/**
 * Draws one product card at a fixed 120x200dp. Each accessor lambda is applied to the item on
 * every composition. The optional badge accessors default to no tag and all flags false, so
 * callers need supply only the title, price and image.
 */
@Composable
fun <T> FeaturedRecommendationsItem(
    modifier: Modifier = Modifier,
    item: T,
    withTitle: (T) -> String,
    withPrice: (T) -> String,
    withImageUrl: (T) -> String,
    withTag: (T) -> String = { "" },
    withIsNew: (T) -> Boolean = { false },
    withIsHot: (T) -> Boolean = { false },
    withIsSoldOut: (T) -> Boolean = { false },
    onClick: (T) -> Unit = {},
) {
    // clip comes before background and clickable, so both the white fill and the click ripple get
    // the rounded corners.
    Column(
        modifier = modifier
            .width(120.dp)
            .height(200.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(whiteFFFFFFFF)
            .clickable(onClick = {
                onClick(item)
            }),
    ) {
        Box(
            modifier = Modifier.size(120.dp)
        ) {
            // The placeholder shows both while loading and on failure. FillBounds stretches the
            // image to the 120dp square without keeping its aspect ratio.
            SubcomposeAsyncImage(
                model = withImageUrl(item),
                contentDescription = null,
                modifier = Modifier
                    .size(120.dp)
                    .align(Alignment.Center),
                loading = { DefaultFeaturedRecommendationsImage() },
                success = { SubcomposeAsyncImageContent() },
                error = { DefaultFeaturedRecommendationsImage() },
                contentScale = ContentScale.FillBounds,
            )
            // Declared after the image in the Box, so the tags are drawn over it at the same 120dp
            // size.
            ProductTags(
                modifier = Modifier
                    .size(120.dp)
                    .align(Alignment.Center),
                promotionImageUrl = withTag(item),
                isSaleEnd = withIsNew(item),
                isWine = withIsHot(item),
                isAdultProduct = withIsSoldOut(item)
            )
        }
        Column(
            modifier = Modifier
                .width(120.dp)
                .height(82.dp)
                .padding(
                    horizontal = 8.dp,
                    vertical = 0.dp,
                ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(8.dp))
            // With minLines and maxLines both at 2, every title takes two lines, so prices line up
            // across cards even when a title is short.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                text = withTitle(item),
                style = TextStyle(
                    fontSize = 14.sp,
                    fontWeight = FontWeight.W400,
                    color = grayFF757575,
                    lineHeight = 1.4.em
                ),
                textAlign = TextAlign.Start,
                maxLines = 2,
                minLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
            Spacer(modifier = Modifier.height(8.dp))
            // The price stays on one line and is cut with an ellipsis if too long.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                text = withPrice(item),
                style = TextStyle(
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W600,
                    color = redFFE75923,
                    lineHeight = 1.4.em
                ),
                textAlign = TextAlign.Start,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            Spacer(modifier = Modifier.height(8.dp))
        }
    }

}

/**
 * The trailing "more" card: 64dp wide and 200dp tall, the same height as the product cards so the
 * row stays even.
 */
@Composable
fun FeaturedRecommendationsMoreItem(
    modifier: Modifier = Modifier,
    onClicked: () -> Unit
) {
    Column(
        modifier = modifier
            .width(64.dp)
            .height(200.dp)
            .clickable(onClick = { onClicked() }),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Color.Unspecified leaves the drawable's own colors untouched instead of tinting it.
        Icon(
            modifier = Modifier.size(24.dp),
            painter = painterResource(R.drawable.icon_more_orange_stroke),
            tint = Color.Unspecified,
            contentDescription = null,
        )
        Spacer(modifier = Modifier.height(12.dp))
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = 8.dp),
            text = stringResource(R.string.topic_item_check_more),
            style = TextStyle(
                fontSize = 12.sp,
                color = orangeFFFF6C00,
                textAlign = TextAlign.Center,
            ),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

/**
 * Placeholder used by the card's image loading and error slots. The 120dp size is appended to the
 * caller's modifier.
 */
@Composable
fun DefaultFeaturedRecommendationsImage(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier.size(120.dp), contentAlignment = Alignment.Center
    ) {
        // The placeholder fills its box and is stretched the same way as loaded images, so the
        // card looks the same either way.
        Image(
            painter = painterResource(R.drawable.default_image_holder),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )
    }
}


/**
 * Three cards side by side: a plain one marked new, a long repeated title with a tag image, and a
 * sold-out one, to check badges and two-line ellipsis.
 */
@Preview(showBackground = true, widthDp = 375)
@Composable
private fun FeaturedRecommendationsItemPreview() {
    val item = RecommendProductsItem.getFakeData()
    Row {
        FeaturedRecommendationsItem(
            modifier = Modifier
                .width(120.dp)
                .height(200.dp),
            item = item,
            withTitle = { it.title },
            withPrice = { item.price },
            withImageUrl = { it.imgUrl },
            withIsNew = { true },
            withIsHot = { false },
            withIsSoldOut = { false },
            onClick = { _ -> },
        )
        FeaturedRecommendationsItem(
            modifier = Modifier
                .width(120.dp)
                .height(200.dp),
            item = item,
            withTitle = { it.productName.repeat(5) },
            withPrice = { if (item.sellPrice.isNotEmpty()) "$" + item.sellPrice else "" },
            withImageUrl = { it.imgUrl },
            withTag = { item.promotionImageUrl },
            withIsNew = { true },
            withIsHot = { false },
            withIsSoldOut = { false },
            onClick = { _ -> },
        )
        FeaturedRecommendationsItem(
            modifier = Modifier
                .width(120.dp)
                .height(200.dp),
            item = item,
            withTitle = { it.productName.repeat(5) },
            withPrice = { if (item.sellPrice.isNotEmpty()) "$" + item.sellPrice else "" },
            withImageUrl = { it.imgUrl },
            withTag = { item.promotionImageUrl },
            withIsNew = { false },
            withIsHot = { false },
            withIsSoldOut = { true },
            onClick = { _ -> },
        )
    }
}

/**
 * Preview of the normal branch with tabs and products from fake data.
 */
@Preview(showBackground = true, widthDp = 375)
@Composable
private fun FeaturedRecommendationsViewPreview() {
    val item = RecommendProductsResult.getFakeData()
    FeaturedRecommendationsView(
        recommendProductsResult = item,
        onRetry = { },
        onMoreItemClick = { _, _ -> },
        onViewAllClick = { _, _ -> },
        onProductClick = { _, _ -> },
    )
}

/**
 * Preview of the error branch, using error data so isError() selects the retry view.
 */
@Preview(showBackground = true, widthDp = 375)
@Composable
private fun FeaturedRecommendationsViewPreview1() {
    val item = RecommendProductsResult.getErrorData()
    FeaturedRecommendationsView(
        recommendProductsResult = item,
        onRetry = { },
        onMoreItemClick = { _, _ -> },
        onViewAllClick = { _, _ -> },
        onProductClick = { _, _ -> },
    )
}
