/*
 * Renders a home-screen popular-recommendations section. It shows a header with a view-all action,
 * then either a retry error panel or a tab row, a horizontally scrolling row of fixed-size cards
 * for the selected tab, a trailing "more" tile and a scroll bar. PopularRecommendationsView owns
 * all state: it keeps the result, uses the caller's withTabList and withRecommendList to pull tab
 * names and the selected tab's items, and stores the index written by the tab row.
 * PopularRecommendationsItem reads every shown value through caller lambdas, and
 * DefaultPopularRecommendationsImage fills its image slot while loading or on failure. Every click
 * is passed back as a link type and URL.
 */
package com.meldaro.payeasystore.ui.home.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import coil3.compose.SubcomposeAsyncImage
import coil3.compose.SubcomposeAsyncImageContent
import com.meldaro.payeasystore.R
import com.meldaro.payeasystore.domain.entity.v2.PopularRecommend
import com.meldaro.payeasystore.domain.entity.v2.TravelPopularRecommendResult
import com.meldaro.payeasystore.domain.entity.v2.types.LinkType
import com.meldaro.payeasystore.ui.theme.BlackFF333333 as blackFF333333
import com.meldaro.payeasystore.ui.theme.GrayFF757575 as grayFF757575
import com.meldaro.payeasystore.ui.theme.GrayFFBDBDBD as grayFFBDBDBD
import com.meldaro.payeasystore.ui.theme.OrangeFFFF6C00 as orangeFFFF6C00
import com.meldaro.payeasystore.ui.theme.RedFFE75923 as redFFE75923
import com.meldaro.payeasystore.ui.theme.WhiteFFFFFFFF as whiteFFFFFFFF

/**
 * 热门推荐组件
 **/
@Composable
fun PopularRecommendationsView(
    modifier: Modifier = Modifier,
    popularRecommendResult: TravelPopularRecommendResult,
    withTabList: (TravelPopularRecommendResult) -> List<String>,
    withRecommendList: (String, TravelPopularRecommendResult) -> List<PopularRecommend>,
    onRetry: () -> Unit = {},
    onViewAllClick: (linkType: LinkType, linkUrl: String) -> Unit = { _, _ -> },
    onMoreClicked: (linkType: LinkType, linkUrl: String) -> Unit = { _, _ -> },
    onItemClicked: (linkType: LinkType, linkUrl: String) -> Unit = { _, _ -> },
) {
    // The result is wrapped in a state keyed on popularRecommendResult, so a new result produces a
    // new state object; that identity change is what the tab-list remember below is keyed on.
    val resultState = remember(popularRecommendResult) { mutableStateOf(popularRecommendResult) }
    // derivedStateOf reads no Compose state here, so the flag is computed once per
    // popularRecommendResult and refreshed only through the remember key.
    val isErrorState = remember(popularRecommendResult) {
        derivedStateOf {
            popularRecommendResult.isError
        }
    }
    // Keyed on the resultState object rather than its value, so withTabList runs again only when a
    // new result replaces that object.
    val tabListState = remember(resultState) {
        mutableStateOf(
            withTabList(resultState.value)
        )
    }
    // Unkeyed, so the selected index survives a new result; it starts at 0, the first tab.
    val currentTabSelected = remember {
        mutableIntStateOf(0)
    }
    // Keyed on the selected index and the result state: when the tab row writes a new index or a
    // new result arrives, this block reruns and asks withRecommendList for that tab's items. If the
    // index has no tab, getOrNull yields null and an empty string is passed instead of throwing.
    val recommendListState = remember(currentTabSelected.intValue, resultState) {
        mutableStateOf(
            withRecommendList(
                tabListState.value.getOrNull(currentTabSelected.intValue) ?: "",
                resultState.value
            )
        )
    }
    // One list state is shared by the LazyRow and ListScrollBar, so the bar follows the row's
    // scroll position.
    val listState = rememberLazyListState()
    // 主体
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp),
    ) {
        Spacer(Modifier.height(12.dp))
        // Remembered so the header gets a stable lambda; it reads resultState.value at click time,
        // not when the lambda is built.
        val onViewAll = remember(resultState, onViewAllClick) {
            {
                onViewAllClick(
                    resultState.value.viewAllType,
                    resultState.value.viewAllUrl
                )
            }
        }
        // The show-more action is hidden in the error state, so a view-all click can only come
        // from a loaded result.
        ShowMoreHeader(
            modifier = Modifier.fillMaxWidth(),
            title = stringResource(R.string.title_popular_Recommendations),
            showViewAll = !isErrorState.value,
            onViewAllClick = onViewAll,
        )
        // In the error state the tabs, list and scroll bar are replaced by a retry panel with the
        // same 310dp height as the list.
        if (isErrorState.value) {
            NetworkErrorView(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(310.dp),
                verticalArrangement = Arrangement.Top,
                onRetry = onRetry
            )
        } else {
            // 标签、推荐列表与滚动条
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(Modifier.height(12.dp))
                // The tab row is given currentTabSelected as its selected index; writing the
                // tapped index changes the remember key of recommendListState, which swaps the
                // row contents.
                RoundedTabsLayout(
                    modifier = Modifier.fillMaxWidth(),
                    tabs = tabListState.value,
                    selectedIndex = currentTabSelected.intValue,
                ) { index ->
                    currentTabSelected.intValue = index
                }
                Spacer(Modifier.height(12.dp))
                LazyRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(310.dp),
                    state = listState,
                    horizontalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    // One lazy item per recommendation, each a 200dp by 310dp card.
                    for (item in recommendListState.value) {
                        item {
                            // Price example: "199" becomes "$199起"; an empty price gives empty
                            // text rather than a bare "$起".
                            PopularRecommendationsItem(
                                modifier = Modifier
                                    .width(200.dp)
                                    .height(310.dp),
                                item = item,
                                withTitle = { it.title },
                                withDescription = { it.description },
                                withPrice = { if (it.price.isNotEmpty()) "$" + it.price + "起" else "" },
                                withImageUrl = { it.imgUrl },
                            ) {
                                // The card reports its own linkType and linkUrl, not the tab's.
                                onItemClicked(it.linkType, it.linkUrl)
                            }
                        }
                    }
                    // The trailing "more" tile is added only when the tab has items, so an empty
                    // tab leaves an empty row.
                    if (recommendListState.value.isNotEmpty()) {
                        item {
                            PopularRecommendationsMoreItem {
                                // The selected tab index is paired with groupList by position, so
                                // groupList must follow the tab list's order; an index past
                                // groupList's end makes the click do nothing.
                                resultState.value.groupList.getOrNull(currentTabSelected.intValue)?.let {
                                    onMoreClicked(it.showMoreType, it.showMoreUrl)
                                }
                            }
                        }
                    }
                }
                Spacer(Modifier.height(18.dp))
                // The key restarts ListScrollBar whenever the list object changes, as on a tab
                // switch, so any state remembered inside it is dropped and rebuilt for the new
                // contents.
                key(recommendListState.value) {
                    ListScrollBar(
                        modifier = Modifier
                            .width(64.dp)
                            .height(4.dp),
                        state = listState,
                        trackColor = grayFFBDBDBD,
                        thumbColor = orangeFFFF6C00
                    )
                }
                Spacer(Modifier.height(14.dp))
            }
        }
    }
}

/**
 * Draws one recommendation card for any item type T, taking every shown value from the caller's
 * lambdas and making the whole card one click target that returns the item. The 200dp square image
 * plus the 110dp text block add up to the 310dp card height.
 */
@Composable
fun <T> PopularRecommendationsItem(
    modifier: Modifier = Modifier,
    item: T,
    withTitle: (T) -> String,
    withDescription: (T) -> String = { "" },
    withPrice: (T) -> String,
    withImageUrl: (T) -> String,
    onItemClick: (T) -> Unit = {},
) {
    // clip comes before background and clickable, so both the white fill and the press ripple stay
    // inside the 8dp rounded corners.
    Column(
        modifier = modifier
            .width(200.dp)
            .height(310.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(whiteFFFFFFFF)
            .clickable { onItemClick(item) }
    ) {
        // While loading and on failure the placeholder fills the same slot, so the text below
        // never shifts; FillBounds stretches the image to the 200dp square without keeping its
        // aspect ratio.
        SubcomposeAsyncImage(
            model = withImageUrl(item),
            contentDescription = null,
            modifier = Modifier.size(Dp(200f)),
            contentScale = ContentScale.FillBounds,
            loading = { DefaultPopularRecommendationsImage() },
            success = { SubcomposeAsyncImageContent() },
            error = { DefaultPopularRecommendationsImage() },
        )
        Column(
            modifier = Modifier
                .width(Dp(200f))
                .height(Dp(110f))
                .padding(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The title is limited to one line and ends with an ellipsis when it is too long for
            // the 200dp card.
            Text(
                text = withTitle(item),
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                style = TextStyle(
                    color = blackFF333333,
                    fontSize = 14.sp,
                    fontWeight = FontWeight(600),
                    lineHeight = 1.4f.em
                ),
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // minLines and maxLines are both 2, reserving two lines even for short or empty
            // descriptions, which keeps titles and prices aligned across cards.
            Text(
                text = withDescription(item),
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                style = TextStyle(
                    color = grayFF757575,
                    fontSize = 14.sp,
                    fontWeight = FontWeight(400),
                    lineHeight = 1.4f.em
                ),
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                minLines = 2
            )
            Text(
                text = withPrice(item),
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                style = TextStyle(
                    color = redFFE75923,
                    fontSize = 14.sp,
                    fontWeight = FontWeight(600),
                    lineHeight = 1.4f.em
                ),
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}

/**
 * Trailing tile as tall as a card (310dp), so its centred icon and label line up with the cards'
 * middle; the whole tile is the click target.
 */
@Composable
fun PopularRecommendationsMoreItem(
    modifier: Modifier = Modifier,
    onClicked: () -> Unit
) {
    Column(
        modifier = modifier
            .width(64.dp)
            .height(310.dp)
            .clickable {
                onClicked()
            },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Color.Unspecified leaves the drawable's own colours untinted.
        Icon(
            painter = painterResource(R.drawable.icon_more_orange_stroke),
            modifier = Modifier.size(24.dp),
            contentDescription = null,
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
                color = orangeFFFF6C00,
                fontSize = 12.sp,
                textAlign = TextAlign.Center,
            ),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

/**
 * Placeholder sized to the same 200dp square as the card image, so swapping it for the loaded
 * image keeps the layout stable.
 */
@Composable
fun DefaultPopularRecommendationsImage(
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .size(Dp(200f)),
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painterResource(R.drawable.default_image_holder),
            contentScale = ContentScale.FillBounds,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
        )
    }
}

@Preview
@Composable
private fun PopularRecommendationsItemPreview() {
    // The title is repeated five times to exercise the single-line ellipsis.
    val fakeData = PopularRecommend.getFakeData(itemIndex = 0, groupIndex = 0)
    PopularRecommendationsItem(
        modifier = Modifier
            .width(200.dp)
            .height(310.dp),
        item = fakeData,
        withTitle = { it.title.repeat(5) },
        withDescription = { it.description },
        withPrice = { if (it.price.isNotEmpty()) "$" + it.price + "起" else "" },
        withImageUrl = { it.imgUrl },
        onItemClick = {
        }
    )
}

@Preview
@Composable
private fun PopularRecommendationsViewPreview() {
    // Preview of the loaded state, taking tab names and items from the fake result's own
    // accessors.
    val fakeData = TravelPopularRecommendResult.getFakeData()

    PopularRecommendationsView(
        popularRecommendResult = fakeData,
        withTabList = { it.recommendTitleList },
        withRecommendList = { tab, data -> data.getRecommendItemListByGroup(tab) },
        onViewAllClick = { _, _ ->
        },
        onMoreClicked = { _, _ ->
        },
        onItemClicked = { _, _ ->
        }
    )
}

@Preview
@Composable
private fun PopularRecommendationsViewPreview1() {
    // Preview fed getErrorData, with onRetry supplied for the error branch.
    val fakeData = TravelPopularRecommendResult.getErrorData()

    PopularRecommendationsView(
        popularRecommendResult = fakeData,
        withTabList = { it.recommendTitleList },
        withRecommendList = { tab, data -> data.getRecommendItemListByGroup(tab) },
        onRetry = {
        }
    )
}
