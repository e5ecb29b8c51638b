/*
 * Renders a tabbed, horizontally scrolling product list with a trailing "more" tile and a scroll
 * indicator, or a retry view when the result reports an error. ListGroupView holds the selected
 * tab index and derives from it the current group and its item list. It also owns one
 * LazyListState, which is shared by the LazyRow and ListScrollBar. Each item is drawn by the
 * generic ListGroupItem through accessor lambdas, so it never touches the item type directly.
 * ListGroupMoreItem and DefaultListGroupImage reuse the sizes in ListGroupUIData, so tiles,
 * placeholders and the scroll bar's unit width stay consistent.
 */
package com.meldaro.payeasystore.ui.home.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.runtime.setValue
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
import com.meldaro.payeasystore.ui.theme.GrayFF757575 as grayFF757575
import com.meldaro.payeasystore.ui.theme.GrayFFBDBDBD as grayFFBDBDBD
import com.meldaro.payeasystore.ui.theme.OrangeFFFF6C00 as orangeFFFF6C00
import com.meldaro.payeasystore.ui.theme.RedFFE75923 as redFFE75923
import com.meldaro.payeasystore.ui.theme.WhiteFFFFFFFF as whiteFFFFFFFF

/**
 * 列表組件，例如爆款商品推薦、您可能喜歡組件
 *
 * @param modifier 裝飾修飾符
 * @param listGroupResult 列表數據
 * @param onRetry 網絡錯誤重試監聽
 * @param onMoreClicked 更多按鈕點選監聽
 * @param onItemClicked 單個商品項點選監聽
 */
@Composable
fun ListGroupView(
    modifier: Modifier = Modifier,
    listGroupResult: ListGroupResult,
    onRetry: () -> Unit = {},
    onMoreClicked: (linkType: LinkType, linkUrl: String) -> Unit = { _, _ -> },
    onItemClicked: (linkType: LinkType, linkUrl: String) -> Unit = { _, _ -> },
) {
    // Decides the whole lower half of the view: when true, the retry view replaces both the row
    // and the scroll bar.
    val hasError by
        remember(listGroupResult.isError) { derivedStateOf { listGroupResult.isError } }
    // tab字符串列表
    val tabList by remember(listGroupResult) {
        // Rebuilt only when a different listGroupResult arrives, so tab titles are read once per
        // result, not on every recomposition.
        mutableStateOf(listGroupResult.groupTitleList)
    }

    // 當前選中的選項卡索引
    var currTabIndex by remember {
        // Not keyed to listGroupResult, so the chosen index survives a new result and is only
        // changed by tab clicks.
        mutableIntStateOf(0)
    }

    // 切換選中索引，獲取當前選中
    val listGroup by
        remember(listGroupResult, currTabIndex) {
            // getOrNull turns an out-of-range index into null, and an empty name is then passed
            // on. For example, with two tabs and index 2, the lookup uses "" rather than throwing.
            val tabName = tabList.getOrNull(currTabIndex)?.tabName ?: ""
            // Keyed on both the result and the index, so switching tabs or receiving new data
            // selects the matching group again.
            mutableStateOf(listGroupResult.getGroupByName(tabName))
        }
    // 要現實的item列表
    val itemList = remember(listGroup) { mutableStateOf(listGroup.itemList) }

    // One state object drives the LazyRow and is read by ListScrollBar, so the bar follows the
    // row's scroll position.
    val listState = rememberLazyListState()

    // Vertical order is fixed: tabs, a 12dp gap, then either the error block or the row, the
    // scroll bar and their spacers.
    Column(modifier = modifier) {
        // 選項卡
        ColorTab(modifier = Modifier.fillMaxWidth(), tabList = tabList) {
            // Writing the index invalidates the keyed remember above, which swaps listGroup and,
            // through it, itemList.
            currTabIndex = it
            // Jumps back to the first item so a newly chosen tab does not open at the old tab's
            // scroll offset.
            listState.requestScrollToItem(0)
        }
        Spacer(modifier = Modifier.height(12.dp))
        if (hasError) {
            // Fixed 182dp height plus the 30dp spacer below keeps this block's footprint steady
            // when it replaces the list.
            NetworkErrorView(modifier = Modifier.fillMaxWidth().height(182.dp), onRetry = onRetry)
            Spacer(modifier = Modifier.height(30.dp))
        } else {
            // 商品列表
            LazyRow(
                modifier = Modifier.fillMaxWidth().height(ListGroupUIData.itemHeight),
                state = listState,
                contentPadding = PaddingValues(horizontal = ListGroupUIData.horizontalSpace),
                horizontalArrangement = Arrangement.spacedBy(ListGroupUIData.horizontalSpace),
            ) {
                // Adds one lazy item per entry, in list order, with no stable keys. The lambdas
                // below map the entry's fields onto ListGroupItem's generic accessors.
                for (item in itemList.value) {
                    item {
                        ListGroupItem(
                            item = item,
                            withTitle = { it.title },
                            withPrice = { if (it.sellPrice.isNotEmpty()) "$${it.sellPrice}" else "" },
                            withImageUrl = { it.imgUrl },
                            withPromotionImage = { it.promotionImageUrl },
                            isSaleEnd = { it.isSaleEnd },
                            isWine = { it.isWine },
                            isAdultProduct = { it.isAdultProduct },
                            onItemClicked = {
                                onItemClicked(it.linkType, it.linkUrl)
                            }
                        )
                    }
                }
                // The "more" tile is appended only when there is at least one product, so an empty
                // group shows an empty row without it. Its click passes the group's showMoreType
                // and showMoreUrl.
                if (itemList.value.isNotEmpty()) {
                    item {
                        ListGroupMoreItem(onClicked = {
                            onMoreClicked.invoke(
                                listGroup.showMoreType,
                                listGroup.showMoreUrl
                            )
                        })
                    }
                }
            }
            Spacer(modifier = Modifier.height(18.dp))
            // itemList is a new state holder whenever listGroup changes, so this key discards and
            // recreates ListScrollBar, and any state it remembers, on each tab or data switch.
            key(itemList) {
                // The unit width passed is the "more" tile's width, so the bar's sizing takes that
                // trailing tile into account along with the scroll state.
                ListScrollBar(
                    modifier = Modifier
                        .width(64.dp)
                        .height(4.dp)
                        .align(alignment = Alignment.CenterHorizontally),
                    state = listState,
                    // 加上一個moreitem的寬度
                    moreItemWidth = ListGroupUIData.moreItemWidth,
                    thumbColor = orangeFFFF6C00,
                    trackColor = grayFFBDBDBD
                )
            }
            Spacer(modifier = Modifier.height(6.dp))
        }
    }
}

/**
 * Draws one product card for any item type T. The title, price, image, tag flags and click are all
 * read through the supplied lambdas. Optional extractors default to an empty string or false, so
 * callers without promotions or restrictions can omit them.
 */
@Composable
fun <T> ListGroupItem(
    modifier: Modifier = Modifier,
    item: T,
    withTitle: (T) -> String,
    withPrice: (T) -> String,
    withImageUrl: (T) -> String,
    withPromotionImage: (T) -> String = { "" },
    isSaleEnd: (T) -> Boolean = { false },
    isWine: (T) -> Boolean = { false },
    isAdultProduct: (T) -> Boolean = { false },
    onItemClicked: (T) -> Unit = {}
) {

    // Clip is applied before background and clickable, so the white fill and the click ripple both
    // stay inside the 12dp rounded corners.
    Column(
        modifier = modifier
            .width(ListGroupUIData.itemWidth)
            .height(ListGroupUIData.itemHeight)
            // 邊框圓角
            .clip(RoundedCornerShape(12.dp))
            .background(whiteFFFFFFFF)
            .clickable(
                onClick = {
                    onItemClicked(item)
                }
            ),

        ) {
        // A square of itemWidth on each side. Children are stacked in declaration order, so the
        // tag overlay is drawn on top of the product image.
        Box(modifier = Modifier.size(ListGroupUIData.itemWidth)) {
            // Loading and error both show the same placeholder, so a card never appears blank
            // while its image loads or after it fails. FillBounds stretches the loaded image to
            // the square.
            SubcomposeAsyncImage(
                // 商品圖片
                model = withImageUrl(item),
                contentDescription = null,
                modifier = Modifier
                    // 正方形，寬高一樣
                    .size(ListGroupUIData.itemWidth)
                    .align(Alignment.Center),
                loading = {
                    DefaultListGroupImage(
                        // 正方形，寬高一樣
                        modifier = Modifier
                            .size(ListGroupUIData.itemWidth)
                            .align(Alignment.Center)
                    )
                },
                success = {
                    SubcomposeAsyncImageContent()
                },
                // 加載失敗顯示默認圖片
                error = {
                    DefaultListGroupImage(
                        // 正方形，寬高一樣
                        modifier = Modifier
                            .size(ListGroupUIData.itemWidth)
                            .align(Alignment.Center)
                    )
                },
                contentScale = ContentScale.FillBounds
            )
            // 商品標簽
            ProductTags(
                modifier = Modifier
                    // 正方形，寬高一樣
                    .size(ListGroupUIData.itemWidth)
                    .align(Alignment.Center),
                promotionImageUrl = withPromotionImage(item),
                isSaleEnd = isSaleEnd(item),
                isWine = isWine(item),
                isAdultProduct = isAdultProduct(item),
            )
        }

        // Text area under the image. Its 8dp spacers and the two single-line, ellipsized texts
        // keep every card's text block the same height.
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // withPrice may return an empty string; the price Text then still takes its line, so
            // cards with and without a price stay aligned.
            Spacer(modifier = Modifier.height(8.dp))
            // 商品描述
            Text(
                modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                text = withTitle(item),
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyle(
                    color = grayFF757575,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.W400,
                    lineHeight = 1.4.em
                )
            )
            // Gap between title and price. The title is gray at weight 400; the price below is red
            // at weight 600.
            Spacer(modifier = Modifier.height(8.dp))
            // 商品價格
            Text(
                text = withPrice(item),
                modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyle(
                    color = redFFE75923,
                    fontWeight = FontWeight.W600,
                    fontSize = 14.sp,
                    lineHeight = 1.4.em
                )
            )
            // Bottom padding inside the fixed-height card.
            Spacer(modifier = Modifier.height(8.dp))
        }
    }
}

/**
 * 更多按鈕陳列項，放在顯示的列表最後
 *
 * @param modifier 裝飾
 * @param onClicked 點選監聽
 */
@Composable
fun ListGroupMoreItem(modifier: Modifier = Modifier, onClicked: () -> Unit) {
    // Uses the same itemHeight as product cards, so it lines up in the row. Its width is the
    // moreItemWidth that is also handed to the scroll bar.
    Column(
        modifier = modifier
            .width(ListGroupUIData.moreItemWidth)
            .height(ListGroupUIData.itemHeight)
            .clickable(
                onClick = {
                    onClicked()
                }
            ),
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
        // Separates the icon from the centered, single-line label below.
        Spacer(modifier = Modifier.height(12.dp))
        // Padding and ellipsis keep a long translated label inside the narrow tile.
        Text(
            text = stringResource(R.string.topic_item_check_more),
            modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(horizontal = 8.dp),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TextStyle(
                color = orangeFFFF6C00,
                fontSize = 13.sp,
                textAlign = TextAlign.Center
            )
        )
    }
}

/**
 * 圖片獲取失敗的默認占位圖片
 *
 * @param modifier 裝飾修飾符
 */
@Composable
fun DefaultListGroupImage(modifier: Modifier = Modifier) {
    // Sized to itemWidth on each side so it fills the same square as a loaded image. The picture
    // uses FillBounds and is stretched without keeping its aspect ratio.
    Box(
        modifier = modifier
            // 正方形，寬高一樣
            .size(ListGroupUIData.itemWidth),
        contentAlignment = Alignment.Center
    ) {
        // 加載失敗顯示默認圖片
        Image(
            painter = painterResource(R.drawable.default_image_holder),
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize(),
            // 填充寬高，會導致圖片內容拉伸
            contentScale = ContentScale.FillBounds
        )
    }
}

/**
 * Preview of the normal branch, showing tabs, cards, the "more" tile and the scroll bar using the
 * sample data.
 */
@Preview
@Composable
private fun ListGroupViewPreview() {
    ListGroupView(
        modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
        listGroupResult = ListGroupResult.getFakeData(),
        onRetry = {},
        onMoreClicked = { _, _ -> },
        onItemClicked = { _, _ -> }
    )
}

/**
 * Preview of the error branch, where hasError is true and NetworkErrorView replaces the row and
 * the scroll bar.
 */
@Preview
@Composable
private fun ListGroupViewPreview1() {
    ListGroupView(
        modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
        listGroupResult = ListGroupResult.getErrorData(),
        onRetry = {},
        onMoreClicked = { _, _ -> },
        onItemClicked = { _, _ -> }
    )
}
