/*
 * Renders a home-screen section of brand coupons with a header, then either a retry view on error
 * or a card with group tabs over a horizontal strip of coupon items. The selected tab index is the
 * only local state the user changes. The group, and then its item list, is looked up again
 * whenever that index or the incoming result changes. Each item, and the trailing "more" tile,
 * reports clicks upward as a link type and URL pair. The screen itself resolves no links. The
 * item, "more" tile and placeholder composables share a 72dp by 93dp footprint so the strip lines
 * up.
 */
package com.meldaro.payeasystore.ui.home.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.SubcomposeAsyncImage
import com.meldaro.payeasystore.R
import com.meldaro.payeasystore.domain.entity.v2.BrandCouponsResult
import com.meldaro.payeasystore.domain.entity.v2.types.LinkType
import com.meldaro.payeasystore.ui.theme.BlackFF303030 as blackFF303030
import com.meldaro.payeasystore.ui.theme.GrayFFEDEEF0 as grayFFEDEEF0
import com.meldaro.payeasystore.ui.theme.OrangeFFFF6C00 as orangeFFFF6C00
import com.meldaro.payeasystore.ui.theme.WhiteFFFFFFFF as whiteFFFFFFFF

/**
 * Shows the retry view whenever brandCouponsResult.isError is true. Otherwise it shows tabs built
 * from groupTitleList and the items of the selected group. Every callback defaults to a no-op, so
 * callers pass only the ones they handle.
 */
@Composable
fun BrandTicketsView(
    modifier: Modifier = Modifier,
    brandCouponsResult: BrandCouponsResult,
    onRetry: () -> Unit = {},
    onMoreClick: (type: LinkType, url: String) -> Unit = { _, _ -> },
    onViewAllClick: (type: LinkType, url: String) -> Unit = { _, _ -> },
    onItemClick: (type: LinkType, url: String) -> Unit = { _, _ -> }
) {
    // region remember
    val isErrorState = remember(brandCouponsResult.isError) { derivedStateOf { brandCouponsResult.isError } }
    // Rebuilt only when a new result instance arrives, so tab clicks reuse the same title list.
    val groupTitles = remember(brandCouponsResult) { mutableStateOf(brandCouponsResult.groupTitleList) }
    // Has no key, so the chosen tab index survives a new brandCouponsResult and is applied to the
    // new title list.
    val selectedIndex = remember { mutableIntStateOf(0) }
    val currentGroup = remember(brandCouponsResult, selectedIndex.intValue) {
        // getOrNull keeps a stale index from throwing. For example, if index 2 was selected and a
        // refreshed result has only two titles, the lookup passes "" to getGroupByName instead of
        // failing.
        mutableStateOf(brandCouponsResult.getGroupByName(groupTitles.value.getOrNull(selectedIndex.intValue) ?: ""))
    }
    // Keyed on the group value, so selecting a tab (index to group to items) refreshes the LazyRow
    // contents in one pass.
    val groupItems = remember(currentGroup.value) { mutableStateOf(currentGroup.value.itemList) }
    val lazyListState = rememberLazyListState()
    // endregion remember

    // UI
    Column(modifier = modifier.fillMaxWidth().padding(horizontal = 12.dp)) {
        Spacer(modifier = Modifier.height(12.dp))
        // The view-all button is hidden in the error state. The view-all link always comes from
        // the result itself, never from the selected group.
        ShowMoreHeader(
            modifier = Modifier.fillMaxWidth(),
            title = stringResource(R.string.title_brand_coupon),
            showViewAll = !isErrorState.value,
            onViewAllClick = { onViewAllClick(brandCouponsResult.viewAllType, brandCouponsResult.viewAllUrl) }
        )
        Spacer(modifier = Modifier.height(8.dp))

        // Error view
        if (isErrorState.value) {
            // Fixed 169dp height, so the section keeps a steady size while the user retries.
            NetworkErrorView(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(169.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .background(whiteFFFFFFFF),
                onRetry = onRetry,
            )
        } else {
            // Data view
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(bottom = 12.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .background(whiteFFFFFFFF),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Spacer(modifier = Modifier.height(16.dp))

                // Tab
                RoundedTabsLayout(
                    modifier = Modifier.fillMaxWidth(),
                    tabs = groupTitles.value,
                    selectedIndex = selectedIndex.intValue,
                    onTabSelected = { selectedIndex.intValue = it }
                )

                Spacer(modifier = Modifier.height(12.dp))

                // LazyRow
                LazyRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(93.dp),
                    state = lazyListState,
                    contentPadding = PaddingValues(horizontal = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    // Adds one list entry per coupon. The accessor lambdas tell the generic item
                    // composable how to read the title, image URL and link from this item type.
                    groupItems.value.forEach { item ->
                        item {
                            BrandTicketItem(
                                item = item,
                                withTitle = { it.title },
                                withImageUrl = { it.imgUrl },
                                onClicked = { onItemClick(it.linkType, it.linkUrl) }
                            )
                        }
                    }
                    // The trailing "more" tile is added only when the group has items. It links to
                    // the selected group's show-more target, so it changes with the tab.
                    if (groupItems.value.isNotEmpty()) {
                        item {
                            BrandTicketsMoreItem(
                                onClicked = {
                                    onMoreClick(
                                        currentGroup.value.showMoreType,
                                        currentGroup.value.showMoreUrl
                                    )
                                }
                            )
                        }
                    }
                }
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    }
}

/**
 * Generic over the item type. The caller supplies the title and image URL extractors, and the
 * whole 72x93 tile is clickable and passes the item back.
 */
@Composable
fun <T> BrandTicketItem(
    modifier: Modifier = Modifier,
    item: T,
    withTitle: (T) -> String,
    withImageUrl: (T) -> String,
    onClicked: (T) -> Unit = {}
) {
    Column(
        modifier = modifier
            .width(72.dp)
            .height(93.dp)
            .clickable { onClicked(item) }
    ) {
        // Both the loading and error slots show the same circular placeholder, so a slow or failed
        // image looks the same as an unloaded one. On success the image is clipped to a circle
        // with the same gray border as the placeholder.
        SubcomposeAsyncImage(
            model = withImageUrl(item),
            contentDescription = null,
            modifier = Modifier.size(72.dp),
            loading = { DefaultBrandTicketImage() },
            success = {
                Image(
                    painter = painter,
                    contentDescription = contentDescription,
                    modifier = Modifier
                        .fillMaxSize()
                        .clip(CircleShape)
                        .border(width = 1.dp, color = grayFFEDEEF0, shape = CircleShape),
                    contentScale = contentScale
                )
            },
            error = { DefaultBrandTicketImage() },
            contentScale = ContentScale.FillBounds
        )
        Spacer(modifier = Modifier.height(4.dp))
        // Kept to one line with an ellipsis and no wrapping, so long titles cannot push the tile
        // past its 93dp height: 72dp image + 4dp spacer + one line of 12sp text.
        Text(
            text = withTitle(item),
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = 8.dp),
            style = TextStyle(
                color = blackFF303030,
                fontSize = 12.sp,
            ),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
        )
    }
}

/**
 * Ends the coupon strip. Its size matches BrandTicketItem, so the row's 12dp spacing and 93dp
 * height stay even.
 */
@Composable
fun BrandTicketsMoreItem(
    modifier: Modifier = Modifier,
    onClicked: () -> Unit
) {
    // Vertical centering places the icon and label in the middle of the 93dp tile, unlike coupon
    // items, which start at the top.
    Column(
        modifier = modifier
            .width(72.dp)
            .height(93.dp)
            .clickable { onClicked() },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // Color.Unspecified leaves the drawable's own colors untinted.
        Icon(
            modifier = Modifier.size(24.dp),
            painter = painterResource(R.drawable.icon_more_orange_stroke),
            contentDescription = null,
            tint = Color.Unspecified
        )
        Spacer(modifier = Modifier.height(12.dp))
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = 8.dp),
            text = stringResource(R.string.topic_item_check_more),
            style = TextStyle(
                color = orangeFFFF6C00,
                fontSize = 12.sp,
                textAlign = TextAlign.Center
            ),
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1
        )
    }
}


@Composable
fun DefaultBrandTicketImage(
    modifier: Modifier = Modifier
) {
    // Draws the same 72dp circular gray border as a loaded image, so swapping placeholder for
    // image causes no layout jump.
    Box(
        modifier = modifier
            .size(72.dp)
            .border(width = 1.dp, color = grayFFEDEEF0, shape = CircleShape),
        contentAlignment = Alignment.Center
    ) {
        // Inside scaling only shrinks the 32dp placeholder icon, never enlarges it.
        Image(
            painter = painterResource(R.drawable.default_ticket_image_holder),
            contentDescription = null,
            modifier = Modifier.size(32.dp),
            contentScale = ContentScale.Inside
        )
    }
}

/**
 * Previews the data branch with tabs and items.
 */
@Preview
@Composable
private fun BrandTicketsViewPreview() {
    BrandTicketsView(
        brandCouponsResult = BrandCouponsResult.getFakeData(),
        onRetry = { },
        onMoreClick = { _, _ -> },
        onViewAllClick = { _, _ -> },
        onItemClick = { _, _ -> }
    )
}

/**
 * Previews the error branch: the retry view shows and the view-all button is hidden.
 */
@Preview
@Composable
private fun BrandTicketsViewPreview1() {
    BrandTicketsView(
        brandCouponsResult = BrandCouponsResult.getErrorData(),
        onRetry = { },
        onMoreClick = { _, _ -> },
        onViewAllClick = { _, _ -> },
        onItemClick = { _, _ -> }
    )
}
