/*
 * Renders one home-screen section: a rounded gradient card with a title header and a "see all"
 * link, a horizontal row of product cards with a trailing "more" tile, and a scroll indicator
 * under the row. When the result is flagged as an error, a retry panel replaces the card.
 * AllBuyProductsView takes the first group's item list from the result and passes link types and
 * URLs up through the click callbacks. One LazyListState is shared by the row and the scroll bar,
 * so the indicator follows the row's scrolling. AllBuyProductItem is generic: callers pass
 * accessor lambdas for price, image URL and tags, and DefaultAllBuyProductsImage is shown while an
 * image loads or when it fails.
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
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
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
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

import coil3.compose.SubcomposeAsyncImage
import coil3.compose.SubcomposeAsyncImageContent

import com.meldaro.payeasystore.R
import com.meldaro.payeasystore.domain.entity.v2.AllBuyProductsItem
import com.meldaro.payeasystore.domain.entity.v2.AllBuyProductsResult
import com.meldaro.payeasystore.domain.entity.v2.types.LinkType
import com.meldaro.payeasystore.ui.theme.GrayFF757575
import com.meldaro.payeasystore.ui.theme.GrayFFBDBDBD
import com.meldaro.payeasystore.ui.theme.OrangeFFFF6C00
import com.meldaro.payeasystore.ui.theme.RedFFE64C2B
import com.meldaro.payeasystore.ui.theme.WhiteFFF3F3F3
import com.meldaro.payeasystore.ui.theme.WhiteFFFFFFFF

/**
 * Shows either the error panel or the product card, chosen by the result's isError flag; the
 * header, item and more callbacks each receive a LinkType and a URL string.
 */
@Composable
fun AllBuyProductsView(
    modifier: Modifier = Modifier,
    allBuyProductsResult: AllBuyProductsResult,
    onRetry: () -> Unit = {},
    onMoreClick: (LinkType, String) -> Unit = { _, _ -> },
    onViewAllClick: (LinkType, String) -> Unit = { _, _ -> },
    onItemClick: (LinkType, String) -> Unit = { _, _ -> }
) {
    // The remember key is the current isError value, so a new derived state is built whenever the
    // flag differs between recompositions.
    val hasError by remember(allBuyProductsResult.isError) {
        derivedStateOf { allBuyProductsResult.isError }
    }
    // Keyed on the whole result, so a new result (by equality) resets the group to its firstGroup;
    // nothing writes to this state, so the key alone controls it.
    val initGroup by remember(allBuyProductsResult) {
        mutableStateOf(allBuyProductsResult.firstGroup)
    }
    // Also cached by key: the item list changes only when initGroup changes, which happens only
    // when the result does.
    val content by remember(initGroup) {
        mutableStateOf(initGroup.itemList)
    }
    // Remembered without a key, so the scroll position is kept even when a new result arrives; the
    // row and the scroll bar both read this one instance.
    val state: LazyListState = rememberLazyListState()
    Box(
        modifier = modifier
            .padding(horizontal = 12.dp)
    ) {
        // The error panel keeps the card's 12 dp corner radius but has a fixed height of 263 dp,
        // and it forwards onRetry unchanged.
        if (hasError) {
            NetworkErrorView(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(263.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .background(WhiteFFFFFFFF),
                onRetry = onRetry
            )
        } else {
            // The gradient is painted inside a 12 dp rounded shape; the Column itself is not
            // clipped.
            Column(
                modifier = Modifier
                    .background(
                        brush = Brush.verticalGradient(
                            listOf(
                                Color(0xFFFFD3C5),
                                Color(0xFFFFA768), Color(0xFFE9DBDB)
                            )
                        ),
                        RoundedCornerShape(12.dp)
                    ),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Clicking the header passes the result's own viewAllType and viewAllUrl, not the
                // group's, to onViewAllClick.
                AllBuyProductsHeader(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 10.dp, end = 18.dp),
                    onClick = { onViewAllClick(allBuyProductsResult.viewAllType, allBuyProductsResult.viewAllUrl) }
                )
                Spacer(modifier = Modifier.height(8.dp))
                // The 173 dp height matches the 173 dp height of AllBuyProductItem and
                // AllBuyProductsMoreItem, so the cards fill the row exactly.
                LazyRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(173.dp),
                    state = state,
                    contentPadding = PaddingValues(horizontal = 12.dp),
                    reverseLayout = false,
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // Each product becomes one lazy item with no key, so Compose tracks these
                    // items by position in the list.
                    content.forEach { item ->
                        item {
                            AllBuyProductItemContent(productItem = item, onItemClicked = onItemClick)(this)
                        }
                    }
                    // The more tile is added only when the list has products; an empty group gives
                    // an empty row with no trailing tile.
                    if (content.isNotEmpty())
                        item {
                            AllBuyProductsMoreItemContent(onMoreClick, remember(initGroup) { mutableStateOf(initGroup) })(this)
                        }
                }
                Spacer(modifier = Modifier.height(14.dp))
                // The bar reads the same LazyListState as the row above, so it moves as the row
                // scrolls.
                ListScrollBar(
                    modifier = Modifier
                        .width(64.dp)
                        .height(4.dp),
                    state = state,
                    moreItemWidth = 64.dp,
                    thumbColor = OrangeFFFF6C00,
                    trackColor = GrayFFBDBDBD
                )
                Spacer(modifier = Modifier.height(14.dp))
            }
        }


    }
}

/**
 * Puts a 132 by 40 dp title badge on the left and a "see all" link on the right, inside a 48 dp
 * tall row.
 */
@Composable
fun AllBuyProductsHeader(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    Row(
        modifier = modifier.height(48.dp)
    ) {
        Box(
            modifier = Modifier.size(132.dp, 40.dp),
            contentAlignment = Alignment.Center
        ) {
            // The badge image fills the Box and is drawn first, so the title text sits on top of
            // it, centred.
            Image(
                modifier = Modifier.fillMaxSize(),
                painter = painterResource(id = R.drawable.img_all_buy_title_bg),
                contentDescription = null
            )
            Text(
                text = stringResource(R.string.title_all_buy),
                style = TextStyle(
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W700,
                    color = WhiteFFF3F3F3,
                    textAlign = TextAlign.Center,
                    lineHeight = 1.4.em
                )
            )
        }
        // Takes all the width left over, which pushes the link to the right edge of the row the
        // caller sized.
        Spacer(modifier = Modifier.weight(1f))
        // The top padding comes before clickable in the modifier chain, so the top 8 dp strip does
        // not respond to taps; the rest of the row's height, text and arrow included, does.
        Row(
            modifier = Modifier
                .fillMaxHeight()
                .padding(top = 8.dp)
                .clickable { onClick() },
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.topic_see_all),
                style = TextStyle(
                    fontSize = 13.sp,
                    color = GrayFF757575
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            Spacer(modifier = Modifier.width(6.dp))
            // Color.Unspecified keeps the drawable's own colours instead of tinting the icon.
            Icon(
                modifier = Modifier
                    .size(16.dp),
                painter = painterResource(R.drawable.icon_more_orange_white_arrow),
                contentDescription = null,
                tint = Color.Unspecified
            )
        }
    }
}

/**
 * A 173 dp square card for any item type T; every accessor is called during composition, and the
 * defaults give no promotion image and all tag flags false.
 */
@Composable
fun <T> AllBuyProductItem(
    modifier: Modifier = Modifier,
    item: T,
    withPrice: (T) -> String,
    withImageUrl: (T) -> String,
    withPromotionImageUrl: (T) -> String = { "" },
    isSaleEnd: (T) -> Boolean = { false },
    isWine: (T) -> Boolean = { false },
    isAdultProduct: (T) -> Boolean = { false },
    onClick: (T) -> Unit = {},
) {
    // The card is clipped before its background and click are applied, so both the white fill and
    // the ripple follow the 12 dp rounded corners.
    Column(
        modifier = modifier
            .size(173.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(WhiteFFFFFFFF)
            .clickable {
                onClick(item)
            },
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier.size(173.dp)
        ) {
            // Loads withImageUrl(item) with Coil; loading and error both show the default
            // placeholder, and FillBounds stretches the image to the square without keeping its
            // aspect ratio.
            SubcomposeAsyncImage(
                model = withImageUrl(item),
                modifier = Modifier
                    .size(173.dp)
                    .align(Alignment.Center),
                contentDescription = null,
                loading = {
                    DefaultAllBuyProductsImage()
                },
                success = {
                    SubcomposeAsyncImageContent()
                },
                error = {
                    DefaultAllBuyProductsImage()
                },
                contentScale = ContentScale.FillBounds
            )
            // Overlays the price on the bottom of the image, inset 8 dp from the top and bottom
            // and 3.5 dp from each side.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp, bottom = 8.dp, start = 3.5.dp, end = 3.5.dp)
                    .align(Alignment.BottomCenter),
                contentAlignment = Alignment.Center
            ) {

                // An empty price string hides the pill completely; withPrice is called twice, once
                // for this check and once for the text. RoundedCornerShape(50) means 50 percent
                // corners, which gives the pill its round ends.
                if (withPrice(item).isNotEmpty())
                    Column(
                        modifier = Modifier
                            .wrapContentWidth()
                            .wrapContentHeight()
                            .background(RedFFE64C2B, RoundedCornerShape(50)),
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.Center
                    ) {
                        // The text is limited to one line with an ellipsis. The most width it can
                        // get is 173 − 7 = 166 dp, minus 32 dp of horizontal padding, so a long
                        // value such as "$888,888,888,888,888" can be cut off.
                        Text(
                            text = withPrice(item),
                            modifier = Modifier
                                .wrapContentSize()
                                .padding(top = 5.dp, bottom = 5.dp, start = 16.dp, end = 16.dp),
                            textAlign = TextAlign.Start,
                            style = TextStyle(
                                fontSize = 14.sp,
                                fontWeight = FontWeight.W600,
                                color = WhiteFFFFFFFF
                            ),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }
            }
            // ProductTags is drawn last in the Box, so it covers the whole square on top of both
            // the image and the price pill.
            ProductTags(
                modifier = Modifier
                    .size(173.dp)
                    .align(Alignment.Center),
                promotionImageUrl = withPromotionImageUrl(item),
                isSaleEnd = isSaleEnd(item),
                isWine = isWine(item),
                isAdultProduct = isAdultProduct(item)
            )
        }
    }
}

/**
 * A 64 by 173 dp tile whose whole area responds to clicks, with an icon and a label stacked in its
 * centre.
 */
@Composable
fun AllBuyProductsMoreItem(
    modifier: Modifier = Modifier,
    onClicked: () -> Unit
) {
    Column(
        modifier = modifier
            .width(64.dp)
            .height(173.dp)
            .clickable {
                onClicked()
            },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            modifier = Modifier
                .size(24.dp),
            painter = painterResource(R.drawable.icon_more_white_stroke),
            contentDescription = null,
            tint = Color.Unspecified
        )
        Spacer(modifier = Modifier.height(12.dp))
        // The label keeps only 64 − 16 = 48 dp of width after padding, so it stays on one line
        // with an ellipsis.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = 8.dp),
            text = stringResource(R.string.topic_item_check_more),
            style = TextStyle(
                fontSize = 13.sp,
                color = WhiteFFFFFFFF,
                textAlign = TextAlign.Center
            ),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

/**
 * The placeholder for the product image: the holder drawable stretched over a 173 dp square,
 * applied after any modifier from the caller.
 */
@Composable
fun DefaultAllBuyProductsImage(
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier.size(173.dp),
        contentAlignment = Alignment.Center,
    ) {
        Image(
            painter = painterResource(id = R.drawable.default_image_holder),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )
    }
}

/**
 * Preview of the normal card state with the result's fake data.
 */
@Composable
@ThemePreviews
private fun AllBuyProductsViewPreview() {
    with(AllBuyProductsResult.getFakeData()) {
        AllBuyProductsView(
            modifier = Modifier.padding(top = 8.dp),
            allBuyProductsResult = this,
        )
    }
}

/**
 * Preview of the error branch, where the retry panel replaces the card.
 */
@Composable
@ThemePreviews
private fun AllBuyProductsViewPreview1() {
    with(AllBuyProductsResult.getErrorData()) {
        AllBuyProductsView(
            modifier = Modifier.padding(top = 8.dp),
            allBuyProductsResult = this,
        )
    }
}

/**
 * Preview with a fixed, very long price to check the one-line ellipsis; here `this` and `it` are
 * the same item because item is the receiver.
 */
@Composable
@ThemePreviews
private fun AllBuyProductsItemPreview() {
    with(AllBuyProductsItem.getFakeData(0, 0))
    {
        AllBuyProductItem(
            item = this,
            withPrice = { "$888,888,888,888,888" },
            withImageUrl = { it.imgUrl },
            withPromotionImageUrl = { this.promotionImageUrl },
            isSaleEnd = { it.isSaleEnd },
            isWine = { it.isWine },
            isAdultProduct = { it.isAdultProduct }
        )
    }
}

/**
 * Preview with the price built from the item's sell price, prefixed with a dollar sign.
 */
@Composable
@ThemePreviews
private fun AllBuyProductsItemPreview2() {
    with(AllBuyProductsItem.getFakeData(0, 0))
    {
        AllBuyProductItem(
            item = this,
            withPrice = { "$${this.sellPrice}" },
            withImageUrl = { it.imgUrl },
            withPromotionImageUrl = { this.promotionImageUrl },
            isSaleEnd = { it.isSaleEnd },
            isWine = { it.isWine },
            isAdultProduct = { it.isAdultProduct }
        )
    }
}
