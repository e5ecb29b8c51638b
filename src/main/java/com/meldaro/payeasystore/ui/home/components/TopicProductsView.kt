/*
 * Draws the home screen's horizontally scrolling topic sections: a colored, rounded panel with a
 * header row, a row of 166dp cards and a trailing "more" card, or a retry view when the section's
 * data reports an error. TopicProductsView is the generic frame. CountdownProductsView and
 * HotTopicProductsView adapt a CountDownProductsResult or a TravelPopularThemesResult to that
 * frame, choose its colors and icons, and turn every click into a (LinkType, String) pair for the
 * caller. CountdownItem and HotTopicItem draw single cards, and both show DefaultTopicImage while
 * an image loads or after it fails.
 */
package com.meldaro.payeasystore.ui.home.components

import androidx.annotation.DrawableRes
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
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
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
import com.meldaro.payeasystore.domain.entity.v2.CountDownProductsItem
import com.meldaro.payeasystore.domain.entity.v2.CountDownProductsResult
import com.meldaro.payeasystore.domain.entity.v2.PopularThemes
import com.meldaro.payeasystore.domain.entity.v2.TravelPopularThemesResult
import com.meldaro.payeasystore.domain.entity.v2.types.LinkType
import com.meldaro.payeasystore.ui.theme.BlurFF3AC7CC
import com.meldaro.payeasystore.ui.theme.Black14000000
import com.meldaro.payeasystore.ui.theme.Black33000000
import com.meldaro.payeasystore.ui.theme.GrayFF757575
import com.meldaro.payeasystore.ui.theme.GreenFF14AE5C
import com.meldaro.payeasystore.ui.theme.ImageHolderBackgroundColor
import com.meldaro.payeasystore.ui.theme.OrangeFFFF6C00
import com.meldaro.payeasystore.ui.theme.RedFFE75923
import com.meldaro.payeasystore.ui.theme.WhiteFFFFFFFF

/**
 * Generic section frame that knows nothing about T; each cell is drawn by itemContent. With the
 * default state, which is a remembered derivedStateOf that always yields false, the error view is
 * never shown. The content branch is 44dp of header, plus the 166dp row, plus a 12dp spacer, which
 * comes to 222dp. That matches the fixed height of the error branch, so the section does not
 * change height when it switches between the two.
 */
@Composable
fun <T> TopicProductsView(
    modifier: Modifier = Modifier,
    state: State<Boolean> = remember { derivedStateOf { false } },
    title: String = "",
    itemList: List<T>,
    backgroundColor: Color,
    @DrawableRes iconRes: Int,
    @DrawableRes moreIconRes: Int,
    onRetry: () -> Unit = { },
    onHeaderClick: () -> Unit = { },
    onMoreClick: () -> Unit = { },
    itemContent: @Composable LazyItemScope.(T) -> Unit,
) {
    // Called before the branch, so it runs on every recomposition. The scroll position therefore
    // survives a switch to the error view and back while this composable stays in composition.
    val listState = rememberLazyListState()

    // Read through State, so only a change in the flag value makes this branch flip. The error
    // view builds its own modifier (full width, 222dp tall, 12dp side inset, 12dp rounded white
    // background) instead of using the caller's modifier.
    if (state.value) {
        NetworkErrorView(
            modifier = Modifier
                .fillMaxWidth()
                .height(222.dp)
                .padding(horizontal = 12.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(
                    color = WhiteFFFFFFFF
                ),
            onRetry = onRetry,
        )

    } else {
        // The clip comes before background, so backgroundColor is painted inside the 12dp rounded
        // corners and not as a square behind them.
        Column(
            modifier
                .clip(RoundedCornerShape(12.dp))
                .background(
                    color = backgroundColor,
                )
        ) {
            TopicHeader(
                title = title,
                iconRes = iconRes,
                seeAllIconRes = moreIconRes,
                onClick = onHeaderClick,
            )

            // The 166dp height equals the fixed height of CountdownItem, HotTopicItem and
            // TopicMoreItem, so every card fills the row exactly. Only start padding is set, which
            // lets the last card scroll flush to the right edge.
            LazyRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(166.dp),
                state = listState,
                contentPadding = PaddingValues(start = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Items are looked up by index into the current itemList. An empty list produces
                // no cells and, because of the check below, no "more" card, which leaves only the
                // header.
                items(count = itemList.size,
                    itemContent = { index ->
                        val item = itemList[index]

                        itemContent(item)
                    }
                )

                // Trailing "more" card is shown only when there are items
                if (itemList.isNotEmpty()) {
                    item {
                        TopicMoreItem(onClicked = onMoreClick)
                    }
                }
            }

            // Bottom inset under the row. It is part of the 222dp total that matches the error
            // view's height.
            Spacer(Modifier.height(12.dp))

        }
    }
}

/**
 * Shows only the first group of countDownProducts.groupList. The view-all target comes from the
 * result itself, while the show-more target comes from that first group.
 */
@Composable
fun CountdownProductsView(
    modifier: Modifier = Modifier,
    countDownProducts: CountDownProductsResult,
    onRetry: () -> Unit = { },
    onViewAllClick: (LinkType, String) -> Unit = { _, _ -> },
    onShowMoreClick: (LinkType, String) -> Unit = { _, _ -> },
    onItemClick: (LinkType, String) -> Unit = { _, _ -> },
) {
    // derivedStateOf here reads a plain property rather than a State, so it never updates by
    // itself. Keying remember on isError rebuilds it whenever the flag changes, and that is what
    // lets TopicProductsView see the new value.
    val state = remember(countDownProducts.isError) {
        derivedStateOf { countDownProducts.isError }
    }

    // getOrNull(0) gives null when groupList is empty. The state is recreated whenever
    // countDownProducts stops comparing equal to the previous value, so a new result replaces the
    // shown group.
    val group1 = remember(countDownProducts) {
        mutableStateOf(countDownProducts.groupList.getOrNull(index = 0))
    }

    // With a null group, itemList becomes empty, so no cards and no "more" card appear. In that
    // case onMoreClick is also a no-op, because the let block skips the callback. An item click
    // forwards that item's linkType and linkUrl.
    TopicProductsView(
        modifier = modifier,
        state = state,
        title = stringResource(id = R.string.topic_title_countdown),
        itemList = group1.value?.itemList.orEmpty(),
        backgroundColor = OrangeFFFF6C00,
        iconRes = R.drawable.icon_countdown,
        moreIconRes = R.drawable.icon_more_white_bg_orange_arrow,
        onRetry = onRetry,
        onHeaderClick = { onViewAllClick(countDownProducts.viewAllType, countDownProducts.viewAllUrl) },
        onMoreClick = { group1.value?.let { onShowMoreClick(it.showMoreType, it.showMoreUrl) } },
        itemContent = {
            CountdownItem(
                item = it,
                onClick = { bean ->
                    onItemClick(bean.linkType, bean.linkUrl)
                }
            )
        }
    )
}

/**
 * Same frame as the countdown section, but fed directly from travelPopularThemes.itemList. Both
 * the view-all and the show-more targets are read from the result object.
 */
@Composable
fun HotTopicProductsView(
    modifier: Modifier = Modifier,
    travelPopularThemes: TravelPopularThemesResult,
    onRetry: () -> Unit = { },
    onViewAllClick: (LinkType, String) -> Unit = { _, _ -> },
    onShowMoreClick: (LinkType, String) -> Unit = { _, _ -> },
    onItemClick: (LinkType, String) -> Unit = { _, _ -> },
) {
    // Same keyed-remember pattern as in CountdownProductsView. A change of isError creates a new
    // derived state that TopicProductsView reads.
    val state = remember(travelPopularThemes.isError) {
        derivedStateOf { travelPopularThemes.isError }
    }

    // Every click is mapped to a (LinkType, String) pair. The header uses viewAll*, the trailing
    // card uses showMore*, and each item uses its own linkType and linkUrl.
    TopicProductsView(
        modifier = modifier,
        state = state,
        title = stringResource(R.string.topic_title_hot_topic),
        itemList = travelPopularThemes.itemList,
        backgroundColor = BlurFF3AC7CC,
        iconRes = R.drawable.icon_hot_topic,
        moreIconRes = R.drawable.icon_more_white_bg_blue_arrow,
        onRetry = onRetry,
        onHeaderClick = { onViewAllClick(travelPopularThemes.viewAllType, travelPopularThemes.viewAllUrl) },
        onMoreClick = { onShowMoreClick(travelPopularThemes.showMoreType, travelPopularThemes.showMoreUrl) },
        itemContent = {
            HotTopicItem(
                item = it,
                onClick = { bean ->
                    onItemClick(bean.linkType, bean.linkUrl)
                }
            )
        }
    )
}

/**
 * 44dp row: a 12dp inset, a 20dp icon, a 4dp gap and a one-line bold title, then a flexible spacer
 * that pushes the "see all" control to the end.
 */
@Composable
fun TopicHeader(
    modifier: Modifier = Modifier,
    title: String = "",
    @DrawableRes iconRes: Int,
    @DrawableRes seeAllIconRes: Int,
    onClick: () -> Unit = { },
) {
    // Only the "see all" group below is clickable. The title and the icon on the left do not react
    // to taps.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(44.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Spacer(Modifier.width(12.dp))

        // Color.Unspecified disables tinting, so the drawable keeps its own colors.
        Icon(
            modifier = Modifier.size(20.dp),
            painter = painterResource(iconRes),
            contentDescription = null,
            tint = Color.Unspecified
        )

        Spacer(Modifier.width(4.dp))

        Text(
            text = title,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TextStyle(
                color = WhiteFFFFFFFF,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
            ),
        )

        // weight(1F) takes all remaining width, which is what right-aligns the "see all" group.
        Spacer(modifier = Modifier.weight(1F))

        // padding(end) comes before clickable in the chain, so the 12dp end inset lies outside the
        // touch target. The target covers the full 44dp height and the label plus the arrow.
        Row(
            modifier = Modifier
                .wrapContentWidth()
                .fillMaxHeight()
                .padding(end = 12.dp)
                .clickable(onClick = onClick),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(R.string.topic_see_all),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyle(
                    color = WhiteFFFFFFFF,
                    fontSize = 13.sp,
                ),
            )

            Spacer(Modifier.width(6.dp))

            Icon(
                modifier = Modifier.size(16.dp),
                painter = painterResource(seeAllIconRes),
                contentDescription = null,
                tint = Color.Unspecified,
            )
        }
    }
}

/**
 * 96x166dp white card. SpaceBetween spreads the 103dp image area, the two-line title, the price
 * and the 8dp bottom spacer over the fixed height.
 */
@Composable
fun CountdownItem(
    item: CountDownProductsItem,
    onClick: (CountDownProductsItem) -> Unit = { },
) {
    // clip comes before both background and clickable, so the white fill and the ripple both stay
    // inside the 8dp rounded corners.
    Column(
        modifier = Modifier
            .width(96.dp)
            .height(166.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(WhiteFFFFFFFF)
            .clickable { onClick(item) },
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start,
    ) {
        // 103dp tall, which is 7dp taller than the 96dp image. The promotion badge is anchored to
        // this box's bottom, so the 21dp badge spans 82dp to 103dp: it covers the image's lower
        // 14dp and hangs 7dp below it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(103.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            // The image and ProductTags share this 96dp box, so the tags are drawn on top of the
            // image in declaration order.
            Box(Modifier.size(96.dp)) {
                SubcomposeAsyncImage(
                    modifier = Modifier.Companion.size(96.dp),
                    model = item.imgUrl,
                    contentDescription = null,
                    contentScale = ContentScale.FillBounds,
                    loading = {
                        DefaultTopicImage(Modifier.size(96.dp))
                    },
                    success = {
                        SubcomposeAsyncImageContent()
                    },
                    error = {
                        DefaultTopicImage(Modifier.size(96.dp))
                    },
                )

                // Receives the item's promotion image and sale, wine and adult flags, sized to
                // cover the whole image.
                ProductTags(
                    modifier = Modifier.size(96.dp).align(alignment = Alignment.Center),
                    promotionImageUrl = item.promotionImageUrl,
                    isSaleEnd = item.isSaleEnd,
                    isWine = item.isWine,
                    isAdultProduct = item.isAdultProduct,
                )
            }


            // The 8dp end padding keeps a long badge from reaching the card's right edge. Its text
            // is cut with an ellipsis instead.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = 8.dp)
                    .align(Alignment.BottomStart),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // The badge appears only when promotion is not an empty string. An empty value
                // leaves the image uncovered.
                if (item.promotion.isNotEmpty()) {
                    // The end corners have a radius of 10.5dp, half of the 21dp height, so the
                    // right side is a full semicircle while the left edge stays square against the
                    // card.
                    Row(
                        modifier = Modifier
                            .height(21.dp)
                            .clip(
                                RoundedCornerShape(
                                    topStart = 0.dp,
                                    topEnd = 10.5.dp,
                                    bottomEnd = 10.5.dp,
                                    bottomStart = 0.dp
                                )
                            )
                            .background(GreenFF14AE5C),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            modifier = Modifier.padding(horizontal = 8.dp),
                            text = item.promotion,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = TextStyle(
                                color = WhiteFFFFFFFF,
                                fontSize = 13.sp,
                            ),
                        )
                    }
                }
            }
        }

        // minLines = 2 reserves two lines even for a short title, so the price sits at the same
        // height on every card in the row.
        Text(
            text = item.title,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            minLines = 2,
            style = TextStyle(
                color = GrayFF757575,
                fontSize = 12.sp,
            ),
        )

        // Single line with an ellipsis, so a long price string cannot push the card past its 166dp
        // height.
        Text(
            text = item.price,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TextStyle(
                color = RedFFE75923,
                fontSize = 13.sp,
            ),
        )

        // Bottom inset. With SpaceBetween it stays pinned to the card's bottom edge.
        Spacer(Modifier.height(8.dp))
    }
}

/**
 * 128x166dp image card with a darkening overlay and up to two lines of white title text in the
 * bottom-left corner.
 */
@Composable
fun HotTopicItem(
    item: PopularThemes,
    onClick: (PopularThemes) -> Unit = { },
) {
    // The card has no background of its own. The rounded clip shows the image, or
    // DefaultTopicImage, directly.
    Box(
        modifier = Modifier
            .width(128.dp)
            .height(166.dp)
            .clip(RoundedCornerShape(8.dp))
            .clickable { onClick(item) },
        contentAlignment = Alignment.TopStart,
    ) {
        // The loading and error states both show the same DefaultTopicImage, so a failed load
        // looks the same as one still in progress.
        SubcomposeAsyncImage(
            modifier = Modifier.fillMaxSize(),
            model = item.imgUrl,
            contentDescription = null,
            contentScale = ContentScale.FillBounds,
            loading = {
                DefaultTopicImage(Modifier.fillMaxSize())
            },
            success = {
                SubcomposeAsyncImageContent()
            },
            error = {
                DefaultTopicImage(Modifier.fillMaxSize())
            },
        )

        // Box draws its children in declaration order. This translucent layer sits over the image
        // but under the title, which improves contrast for the white text.
        Spacer(modifier = Modifier.fillMaxSize().background(Black33000000))

        // lineHeight 1.4em at 17sp gives lines about 23.8sp tall. The shadow, offset 2px down with
        // a 4px blur, adds further separation from the image.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(12.dp)
                .align(Alignment.BottomStart),
            text = item.title,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = TextStyle(
                color = WhiteFFFFFFFF,
                fontSize = 17.sp,
                fontWeight = FontWeight.W700,
                shadow = Shadow(
                    color = Black14000000,
                    offset = Offset(x = 0F, y = 2F),
                    blurRadius = 4F
                ),
                textAlign = TextAlign.Start,
                lineHeight = 1.4.em,
            ),
        )
    }
}

/**
 * 72dp-wide, 166dp-tall card that closes the row. The icon and the one-line label are centered in
 * both directions.
 */
@Composable
fun TopicMoreItem(
    modifier: Modifier = Modifier,
    onClicked: () -> Unit,
) {
    // The clip comes first, so both the Black14000000 fill and the click ripple follow the 8dp
    // corners.
    Column(
        modifier = modifier
            .width(72.dp)
            .height(166.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(Black14000000)
            .clickable(onClick = onClicked),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Icon(
            modifier = Modifier.size(24.dp),
            painter = painterResource(R.drawable.icon_more_white_stroke),
            contentDescription = null,
            tint = Color.Unspecified,
        )

        Spacer(Modifier.height(12.dp))

        Text(
            text = stringResource(id = R.string.topic_item_check_more),
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = 8.dp),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TextStyle(
                color = WhiteFFFFFFFF,
                fontSize = 12.sp,
                textAlign = TextAlign.Center,
            ),
        )
    }
}

/**
 * Placeholder for an image that is loading or has failed: a drawable stretched over a background
 * color.
 */
@Composable
fun DefaultTopicImage(modifier: Modifier = Modifier) {
    // fillMaxSize is applied after the caller's modifier. Under a fixed size such as size(96.dp)
    // it stays at 96dp, and under fillMaxSize it takes the parent's bounds.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(color = ImageHolderBackgroundColor),
        contentAlignment = Alignment.Center,
    ) {
        // FillBounds stretches the drawable to the box, ignoring its aspect ratio. The background
        // color shows only where the drawable is transparent.
        Image(
            modifier = Modifier.fillMaxSize(),
            painter = painterResource(R.drawable.default_image_holder),
            contentDescription = null,
            contentScale = ContentScale.FillBounds
        )
    }
}

/**
 * Renders the header alone with the countdown icon and the orange arrow.
 */
@Preview
@Composable
private fun TopicHeaderPreview() {
    TopicHeader(
        title = "秒殺倒數",
        iconRes = R.drawable.icon_countdown,
        seeAllIconRes = R.drawable.icon_more_white_bg_orange_arrow,
        onClick = { },
    )
}

/**
 * Two cards side by side, built from getFakeData with the arguments (0, 0) and (0, 1), with the
 * same 8dp gap the LazyRow uses.
 */
@Preview
@Composable
private fun CountdownItemPreview() {
    Row(verticalAlignment = Alignment.Top) {
        CountdownItem(
            item = CountDownProductsItem.getFakeData(0, 0),
        )
        Spacer(Modifier.width(8.dp))
        CountdownItem(
            item = CountDownProductsItem.getFakeData(0, 1),
        )
    }
}

@Preview
@Composable
private fun HotTopicItemPreview() {
    HotTopicItem(
        item = PopularThemes.getFakeData(0)
    )
}

@Preview
@Composable
private fun TopicMoreItemPreview() {
    TopicMoreItem(onClicked = {

    })
}

/**
 * Full countdown section driven by CountDownProductsResult.getFakeData, with no-op callbacks.
 */
@Preview
@Composable
fun CountdownProductsViewPreview() {
    CountdownProductsView(
        countDownProducts = CountDownProductsResult.getFakeData(),
        onViewAllClick = { _, _ -> },
        onShowMoreClick = { _, _ -> },
        onItemClick = { _, _ -> },
    )
}


@Preview
@Composable
fun HotTopicProductsViewPreview() {
    HotTopicProductsView(
        travelPopularThemes = TravelPopularThemesResult.getFakeData(),
        onViewAllClick = { _, _ -> },
        onShowMoreClick = { _, _ -> },
        onItemClick = { _, _ -> },
    )
}

/**
 * Passes getErrorData together with an onRetry handler, the inputs that the error branch of
 * TopicProductsView reads.
 */
@Preview
@Composable
fun HotTopicProductsViewPreview1() {
    HotTopicProductsView(
        travelPopularThemes = TravelPopularThemesResult.getErrorData(),
        onRetry = { },
    )
}
