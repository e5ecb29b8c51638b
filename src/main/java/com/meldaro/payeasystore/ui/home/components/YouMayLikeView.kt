/*
 * Renders the home screen's "you may like" block: a titled header with a show-more action,
 * followed by either a network error panel with retry or a three-product grid built from the first
 * group of a YouMayLikeResult. YouMayLikeView chooses the state, takes the first three items and
 * hands each one to the generic YouMayLikeItem card. That card draws a square image with a tag
 * overlay and a title, plus a price in Big mode. Clicks leave through callbacks as a link type and
 * URL, and the composables keep no state beyond remembered copies of their input. Previews show a
 * card in both modes and the block with sample and error data.
 */
package com.meldaro.payeasystore.ui.home.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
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
import com.meldaro.payeasystore.ui.theme.RedFFE75923
import com.meldaro.payeasystore.ui.theme.WhiteFFFFFFFF

/**
 * Callers handle retry and navigation. Both click callbacks receive the link type and URL exactly
 * as stored on the result or item, and both default to no-ops. When the list has fewer than three
 * items, the slots for missing indexes stay as empty boxes that still take their share of the
 * layout, so the grid keeps its shape.
 */
@Composable
fun YouMayLikeView(
    modifier: Modifier = Modifier,
    youMayLikeResult: YouMayLikeResult,
    onRetry: () -> Unit = {},
    onViewAllClick: (LinkType, String) -> Unit = { _, _ -> },
    onItemClick: (LinkType, String) -> Unit = { _, _ -> }
) {
    // The key is the flag itself, so the derived state is rebuilt whenever isError changes between
    // recompositions and its value always matches the current flag.
    val isError = remember(youMayLikeResult.isError) {
        derivedStateOf {
            youMayLikeResult.isError
        }
    }

    // The key is the whole result, so passing a result that is not equal to the previous one
    // replaces the group. An equal result keeps the existing state.
    val firstGroup = remember(youMayLikeResult) {
        mutableStateOf(youMayLikeResult.firstGroup)
    }

    // This is keyed on the group held above, so the item list refreshes exactly when the group
    // does.
    val itemList = remember(firstGroup.value) {
        mutableStateOf(firstGroup.value.itemList)
    }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The 8dp spacers at the top and bottom and the 12dp gap under the header frame the block
        // the same way in both the error and data states.
        Spacer(Modifier.height(8.dp))

        // Show More Header
        ShowMoreHeader(
            modifier = Modifier,
            title = stringResource(R.string.title_you_may_like),
            showViewAll = !isError.value,
            onViewAllClick = { onViewAllClick(youMayLikeResult.viewAllType, youMayLikeResult.viewAllUrl) }
        )

        Spacer(Modifier.height(12.dp))

        // The header's show-more action is disabled in this same case, so in the error state retry
        // is the only action left.
        if (isError.value) {
            // The panel shares the 328dp minimum height with the grid row, so switching between
            // error and data does not collapse the block.
            NetworkErrorView(
                modifier = Modifier
                    .defaultMinSize(minHeight = 328.dp)
                    .fillMaxWidth(), onRetry = onRetry
            )
        } else {
            // The 8dp spacing comes out of the width first, the two weights split what remains,
            // and each child then derives its height from its width through aspectRatio. With
            // 360dp of width, 352dp is shared. The big box gets 352×228/360 ≈ 222.9dp wide and
            // 222.9/0.689 ≈ 323.5dp tall. The right column gets ≈ 129.1dp wide and 129.1/0.402 ≈
            // 320.7dp tall. Both are top-aligned, and the 328dp minimum keeps the row at least
            // that tall.
            Row(
                modifier = Modifier
                    .defaultMinSize(minHeight = 328.dp)
                    .fillMaxWidth()
                    .wrapContentHeight(),
                horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.Top
            ) {
                // Weights and aspect ratios of the big item and the right-hand column
                val bigImageRatio = 0.68902439.toFloat()
                // Only the ratio between the two weights matters: 228 to 132 gives the big item
                // about 63% of the shared width.
                val bigImageWeight = 228F
                val leftWeight = 132F
                val leftImageRatio = 0.40243903.toFloat()
                // This box holds index 0 of the list, the large card on the left.
                Box(
                    modifier = Modifier
                        .weight(bigImageWeight)
                        .aspectRatio(bigImageRatio)
                ) {
                    // The card receives an empty string as its item, so T is String and each
                    // lambda ignores its receiver and reads the captured item instead. onClick
                    // likewise forwards the captured item's link, not the receiver.
                    itemList.value.getOrNull(0)?.let { item ->
                        YouMayLikeItem(
                            modifier = Modifier.fillMaxSize(),
                            item = "",
                            uiMode = YouMayLikeUIMode.Big,
                            withTitle = { item.title },
                            withPrice = { item.sellPrice },
                            withImageUrl = { item.imgUrl },
                            withPromotion = { item.promotionImageUrl },
                            isSaleEnd = { item.isSaleEnd },
                            isWine = { item.isWine },
                            isAdultProduct = { item.isAdultProduct },
                            onClick = { onItemClick(item.linkType, item.linkUrl) }
                        )
                    }
                }
                // The tall aspect ratio makes this column nearly as high as the big box. The two
                // weight-1 boxes inside split its height minus the 8dp gap equally. Continuing the
                // 360dp example, each right-hand slot is about (320.7 − 8)/2 ≈ 156.4dp tall.
                Column(
                    modifier = Modifier
                        .weight(leftWeight)
                        .aspectRatio(leftImageRatio),
                    verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
                    horizontalAlignment = Alignment.Start
                ) {
                    // 右侧第一个
                    Box(
                        modifier = Modifier
                            .weight(1F)
                    ) {
                        // Index 1 uses Small mode, so it shows only a one-line title inside the
                        // smaller slot.
                        itemList.value.getOrNull(1)?.let { item ->
                            YouMayLikeItem(
                                modifier = Modifier.fillMaxSize(),
                                item = "",
                                uiMode = YouMayLikeUIMode.Small,
                                withTitle = { item.title },
                                withPrice = { item.sellPrice },
                                withImageUrl = { item.imgUrl },
                                withPromotion = { item.promotionImageUrl },
                                isSaleEnd = { item.isSaleEnd },
                                isWine = { item.isWine },
                                isAdultProduct = { item.isAdultProduct },
                                onClick = { onItemClick(item.linkType, item.linkUrl) }
                            )
                        }
                    }
                    // 右侧第二个
                    Box(
                        modifier = Modifier
                            .weight(1F)
                    ) {
                        // Index 2 follows the same pattern. getOrNull leaves this slot empty when
                        // the list has fewer than three items, instead of throwing.
                        itemList.value.getOrNull(2)?.let { item ->
                            YouMayLikeItem(
                                modifier = Modifier.fillMaxSize(),
                                item = "",
                                uiMode = YouMayLikeUIMode.Small,
                                withTitle = { item.title },
                                withPrice = { item.sellPrice },
                                withImageUrl = { item.imgUrl },
                                withPromotion = { item.promotionImageUrl },
                                isSaleEnd = { item.isSaleEnd },
                                isWine = { item.isWine },
                                isAdultProduct = { item.isAdultProduct },
                                onClick = { onItemClick(item.linkType, item.linkUrl) }
                            )
                        }
                    }
                }
            }
        }

        Spacer(Modifier.height(8.dp))

    }
}

/**
 * Renders one product card for any item type T. Every displayed value is pulled from item through
 * the accessor lambdas, so callers decide how fields are read. The optional accessors default to
 * an empty promotion URL and false flags, and the click handler is also invoked with item as its
 * receiver. Big mode shows a two-line title and a price, while Small mode shows only a one-line
 * title.
 */
@Composable
fun <T> YouMayLikeItem(
    modifier: Modifier = Modifier,
    item: T,
    uiMode: YouMayLikeUIMode,
    withTitle: T.() -> String,
    withPrice: T.() -> String,
    withImageUrl: T.() -> String,
    withPromotion: T.() -> String = { "" },
    isSaleEnd: T.() -> Boolean = { false },
    isWine: T.() -> Boolean = { false },
    isAdultProduct: T.() -> Boolean = { false },
    onClick: T.() -> Unit = {}
) {
    // Clipping comes before background and clickable, so the white fill and the click ripple both
    // follow the 12dp rounded corners. The whole card, image and text together, is a single click
    // target.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(12.dp))
            .background(WhiteFFFFFFFF)
            .clickable { onClick(item) },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // This is a square area whose side equals the card width. The loading and error slots are
        // empty, so only the white background shows until the image succeeds. FillBounds stretches
        // the image to the square without keeping its own proportions. ProductTags is declared
        // after the image, so its overlay draws on top.
        Box(modifier = Modifier.fillMaxWidth().aspectRatio(1F)) {
            // Product image
            SubcomposeAsyncImage(
                model = withImageUrl(item),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .align(Alignment.Center),
                loading = {},
                success = { SubcomposeAsyncImageContent() },
                error = {},
                contentScale = ContentScale.FillBounds
            )
            // promotion | adult product | sale end
            ProductTags(
                modifier = Modifier
                    .fillMaxSize()
                    .align(Alignment.Center),
                promotionImageUrl = withPromotion(item),
                isSaleEnd = isSaleEnd(item),
                isWine = isWine(item),
                isAdultProduct = isAdultProduct(item)
            )
        }

        // Any mode other than Small falls through to the else branch, which is the Big layout.
        if (YouMayLikeUIMode.Small == uiMode) {
            // Product title
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 4.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(Modifier.height(4.dp))

                // Title
                Text(
                    text = withTitle(item),
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    style = TextStyle(
                        color = GrayFF757575,
                        fontWeight = FontWeight.W500,
                        fontSize = 13.sp,
                        lineHeight = 1.4.em
                    ),
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                Spacer(Modifier.height(6.dp))
            }
        } else {
            // Product title | price
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // In Big mode, minLines and maxLines are both 2, which reserves exactly two lines
                // for the title. Cards with short and long titles therefore keep the price at the
                // same height, and longer titles end in an ellipsis.
                Spacer(Modifier.height(8.dp))

                // Title
                Text(
                    text = withTitle(item),
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    style = TextStyle(
                        color = GrayFF757575,
                        fontWeight = FontWeight.W400,
                        fontSize = 16.sp,
                        lineHeight = 1.4.em
                    ),
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    minLines = 2,
                    maxLines = 2
                )
                // The price sits 8dp below the title block in red W600 text and is limited to one
                // line with an ellipsis.
                Spacer(Modifier.height(8.dp))

                // Price
                Text(
                    text = withPrice(item),
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    style = TextStyle(
                        color = RedFFE75923,
                        fontWeight = FontWeight.W600,
                        fontSize = 16.sp,
                        lineHeight = 1.4.em
                    ),
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                // The 20dp bottom gap is larger than Small mode's 6dp, which leaves more room
                // under the price.
                Spacer(Modifier.height(20.dp))
            }
        }
    }
}

/**
 * Previews a 160dp-wide Big card with the title repeated five times, so the two-line limit and
 * ellipsis are visible. The image URL is empty.
 */
@Preview(
    name = "YouMayLikeItem - Big",
    showBackground = true
)
@Composable
private fun YouMayLikeItemPreviewBig() {
    YouMayLikeItem(
        modifier = Modifier
            .padding(top = 8.dp)
            .width(160.dp),
        item = "",
        uiMode = YouMayLikeUIMode.Big,
        withTitle = { "Product Title".repeat(5) },
        withPrice = { "$99.99" },
        withImageUrl = { "" },
        withPromotion = { "" },
        isSaleEnd = { false },
        isWine = { false },
        isAdultProduct = { false },
        onClick = {}
    )
}

/**
 * Previews the Small card at the same 160dp width. Only the title is drawn here, so the price
 * lambda goes unused.
 */
@Preview(
    name = "YouMayLikeItem - Small",
    showBackground = true
)
@Composable
private fun YouMayLikeItemPreviewSmall() {
    YouMayLikeItem(
        modifier = Modifier
            .padding(top = 8.dp)
            .width(160.dp),
        item = "",
        uiMode = YouMayLikeUIMode.Small,
        withTitle = { "Product Title" },
        withPrice = { "$99.99" },
        withImageUrl = { "" },
        withPromotion = { "" },
        isSaleEnd = { false },
        isWine = { false },
        isAdultProduct = { false },
        onClick = {}
    )
}

/**
 * Previews the full block fed with YouMayLikeResult.getFakeData(), using top padding and no-op
 * callbacks.
 */
@Preview(
    name = "YouMayLikeView - Loading",
    showBackground = true
)
@Composable
private fun YouMayLikeViewPreview(
) {
    val youMayLikeResult = YouMayLikeResult.getFakeData()
    YouMayLikeView(
        modifier = Modifier
            .padding(top = 8.dp),
        youMayLikeResult = youMayLikeResult,
        onRetry = {},
        onViewAllClick = { _, _ -> },
        onItemClick = { _, _ -> }
    )
}

/**
 * Previews the block fed with YouMayLikeResult.getErrorData(), with the same padding and no-op
 * callbacks as the preview above.
 */
@Preview(
    name = "YouMayLikeView - Error",
    showBackground = true
)
@Composable
private fun YouMayLikeViewPreview1(
) {
    val youMayLikeResult = YouMayLikeResult.getErrorData()
    YouMayLikeView(
        modifier = Modifier
            .padding(top = 8.dp),
        youMayLikeResult = youMayLikeResult,
        onRetry = {},
        onViewAllClick = { _, _ -> },
        onItemClick = { _, _ -> }
    )
}
