/*
 * Shows a white rounded card of welfare icons, or a horizontal network-error view with retry when
 * the result is flagged as an error. The item list is split into pages of five. A horizontal pager
 * draws one page per row, and a linear indicator below it tracks the current page. Each icon is
 * drawn by a generic item composable that reads the URL, the title and the badge flag through
 * lambdas. It loads the image with Coil and shows a fixed placeholder while loading or on error.
 * Previews render fake data for a single item, a full card and the error state.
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
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil3.compose.SubcomposeAsyncImage
import coil3.compose.SubcomposeAsyncImageContent

import com.meldaro.payeasystore.R
import com.meldaro.payeasystore.domain.entity.v2.WelfareIcon
import com.meldaro.payeasystore.domain.entity.v2.WelfareIconsResult
import com.meldaro.payeasystore.ui.theme.BlackFF303030
import com.meldaro.payeasystore.ui.theme.GrayFFBDBDBD
import com.meldaro.payeasystore.ui.theme.OrangeFFFF6C00
import com.meldaro.payeasystore.ui.theme.WhiteFFFFFFFF

/**
 * The page list and the pager state are created before the error check, so they are remembered on
 * every composition whichever branch is shown. onRetry defaults to a no-op, so the retry button
 * does nothing unless a caller supplies it.
 */
@Composable
fun WelfareIconPagerView(
    modifier: Modifier = Modifier,
    welfareIconsResult: WelfareIconsResult,
    onRetry: () -> Unit = {},
    iconClicked: (WelfareIcon) -> Unit,
) {

    // region remembers
    val pageList = remember(welfareIconsResult.itemList) {
        // Keyed on itemList, so the pages are rebuilt only when a list that is not equal to the
        // previous one arrives. Example: 12 items split into [0,5), [5,10) and [10,12), giving
        // three pages with 5, 5 and 2 items. An empty list gives zero pages.
        derivedStateOf {
            // 按每页 5 个分页
            val itemList = welfareIconsResult.itemList
            val pages = ArrayList<List<WelfareIcon>>()
            val size = itemList.size
            var start = 0
            while (start < size) {
                val end = start + 5
                // The last chunk is clamped to size so subList never runs past the end. Each page
                // is a subList view over itemList, not a copy.
                pages.add(if (end < size) itemList.subList(start, end) else itemList.subList(start, size))
                start = end
            }
            pages.toList()
        }
    }
    // The page count is read from the derived page list, so the pager's page count follows the
    // list whenever it is rebuilt.
    val pagerState = rememberPagerState(
        pageCount = { pageList.value.size }
    )
    // endregion

    if (welfareIconsResult.isError) {
        // The error card has a fixed 82.dp height and the same white 12.dp rounded background as
        // the content card. No pager or indicator is drawn in this case.
        NetworkErrorViewHorizontal(
            onRetry = onRetry,
            modifier = modifier
                .fillMaxWidth()
                .height(82.dp)
                .background(
                    WhiteFFFFFFFF,
                    RoundedCornerShape(12.dp)
                )
        )
    } else {
        // contents
        Column(
            modifier = modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .clip(RoundedCornerShape(12.dp))
                .background(WhiteFFFFFFFF),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // + 8.dp
            Spacer(Modifier.height(8.dp))
            HorizontalPager(
                state = pagerState,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(54.dp)
            ) { page ->
                Row(
                    modifier = Modifier.fillMaxSize(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The pager passes page indices from 0 up to pageCount - 1, which is exactly
                    // the range of pageList.
                    val itemList = pageList.value[page]
                    // 绘制 itemCount 个项 和 (5 - itemCount) 个空项
                    repeat(5) {
                        // Every row always has five weighted cells, so each icon takes one fifth
                        // of the width even on a short last page. For example, a page with two
                        // items draws two icons and three empty spacers.
                        if (it < itemList.size) {
                            WelfareIconItem(
                                modifier = Modifier
                                    .weight(1f)
                                    .height(54.dp),
                                item = itemList[it],
                                withIconUrl = {
                                    it.imgUrl
                                },
                                withIconName = {
                                    it.title
                                },
                                showBadge = {
                                    it.showBadge
                                },
                                iconClicked = iconClicked
                            )
                        } else {
                            // 空项
                            Spacer(
                                modifier = Modifier
                                    .weight(1f)
                                    .fillMaxHeight()
                            )
                        }
                    }
                }
            }

            // + 8.dp
            Spacer(Modifier.height(8.dp))

            // 指示器
            val indicatorWidth = remember(pageList.value.size) {
                // This is the width of one indicator segment, so that segment width times the page
                // count fills the fixed 24.dp track. For example, 3 pages give 8.dp per segment.
                // With zero or one page, the full 24.dp is used.
                if (pageList.value.size > 1) 24.dp / pageList.value.size else 24.dp
            }
            // The track width is fixed at 24.dp, independent of the page count. Only the segment
            // width, indicatorWidth, changes with the number of pages.
            LinearIndicator(
                modifier = Modifier.shadow(
                    1.dp,
                    RoundedCornerShape(2.dp)
                ),
                state = pagerState,
                width = 24.dp,
                height = 4.dp,
                indicatorWidth = indicatorWidth,
                color = OrangeFFFF6C00,
                trackColor = GrayFFBDBDBD,
            )

            // + 8.dp
            Spacer(Modifier.height(8.dp))
        }
    }
}

/**
 * 一个分组按钮 Item
 * @param item 数据
 * @param withIconUrl 获取 icon url
 * @param withIconName 获取按钮 name 名
 * @param showBadge 是否显示 badge
 * @param iconClicked [item] 点击事件回调
 * */
@Composable
fun <T>WelfareIconItem(
    modifier: Modifier = Modifier,
    item: T,
    withIconUrl: (T) -> String,
    withIconName: (T) -> String,
    showBadge: (T) -> Boolean,
    iconClicked: (T) -> Unit,
) {
    // padding comes before clickable, so the 6.dp on each side is outside the click area.
    Column(
        modifier = modifier
            .padding(horizontal = 6.dp)
            .clickable {
                // The callback receives the item itself, not its position in the page.
                iconClicked(item)
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The Box centres its children and stacks them, so the badge is drawn on top of the icon.
        Box(contentAlignment = Alignment.Center) {
            // The URL string is the Coil model. Loading and error states both show
            // DefaultWelfareIcon, and success draws the loaded image stretched to fill 32.dp.
            val iconUrl = withIconUrl(item)
            // 按钮 Image
            SubcomposeAsyncImage(
                model = iconUrl,
                contentDescription = null,
                modifier = Modifier.size(32.dp),
                loading = {
                    DefaultWelfareIcon()
                },
                success = {
                    SubcomposeAsyncImageContent()
                },
                error = {
                    DefaultWelfareIcon()
                },
                contentScale = ContentScale.FillBounds
            )
            // The badge is an 8.dp dot whose centre is shifted 12.dp right and 12.dp up from the
            // icon's centre. Since the icon's half-width is 16.dp, the dot ends flush with the
            // icon's right and top edges.
            if (showBadge(item)) {
                // 按钮 Badge
                Spacer(
                    modifier = Modifier
                        .size(8.dp)
                        .offset(12.dp, (-12).dp)
                        .background(
                            OrangeFFFF6C00,
                            CircleShape,
                        )
                )
            }
        }

        // + 4.dp
        Spacer(Modifier.height(4.dp))
        // The text sits in an 18.dp box on one line, ellipsized when too long. Together, 32.dp for
        // the icon, 4.dp of spacing and 18.dp for the text add up to the pager's 54.dp row height.
        Text(
            text = withIconName(item),
            modifier = Modifier
                .height(18.dp)
                .wrapContentHeight(align = Alignment.CenterVertically),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TextStyle(
                color = BlackFF303030,
                fontSize = 13.sp,
                textAlign = TextAlign.Center
            )
        )
    }
}

/**
 * The 24.dp placeholder is centred in a 32.dp box, so it takes the same space as a loaded icon and
 * the layout does not shift when the image arrives.
 */
@Composable
fun DefaultWelfareIcon() {
    Box(
        modifier = Modifier.size(32.dp),
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painterResource(id = R.drawable.default_image_holder),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            contentScale = ContentScale.FillBounds
        )
    }
}

/**
 * showBadge is forced to true on the fake item, so the preview shows the badge dot.
 */
@Preview
@Composable
private fun WelfareIconItemPreview() {
    WelfareIconItem(
        modifier = Modifier
            .height(54.dp),
        item =  WelfareIcon.getFakeData(0).copy(showBadge = true),
        withIconUrl = {
            it.imgUrl
        },
        withIconName = {
            it.title
        },
        showBadge = {
            it.showBadge
        },
        iconClicked = {}
    )
}


/**
 * Uses fake data to preview the normal paged content.
 */
@Preview
@Composable
fun WelfareIconPagerViewPreView() {
    WelfareIconPagerView(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp),
        welfareIconsResult = WelfareIconsResult.getFakeData(),
        iconClicked = {}
    )
}

/**
 * Uses error data, so this preview shows the network-error branch instead of the pager.
 */
@Preview
@Composable
fun WelfareIconPagerViewPreView1() {
    WelfareIconPagerView(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp),
        welfareIconsResult = WelfareIconsResult.getErrorData(),
        iconClicked = {}
    )
}
