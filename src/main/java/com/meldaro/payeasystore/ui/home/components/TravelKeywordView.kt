/*
 * Renders a home-screen card of travel keyword chips from a TravelKeywordResult, or a
 * NetworkErrorView wired to onRetry when the result reports an error. In the normal case,
 * TravelKeywordView stacks a background image, TravelKeywordHeader and a FixedSizeFlowGrid of
 * TravelKeywordItem chips inside a clipped 188dp box. Each clicked keyword is turned into an
 * onItemClicked call carrying its linkType and linkUrl. The header and the generic item composable
 * keep no state of their own, and the previews cover a single chip, the data state and the error
 * state.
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
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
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

import com.meldaro.payeasystore.R
import com.meldaro.payeasystore.domain.entity.v2.TravelKeyword
import com.meldaro.payeasystore.domain.entity.v2.TravelKeywordResult
import com.meldaro.payeasystore.domain.entity.v2.types.LinkType
import com.meldaro.payeasystore.ui.theme.BlackFF2C2C2C as blackFF2C2C2C
import com.meldaro.payeasystore.ui.theme.WhiteFFF3F3F3 as whiteFFF3F3F3
import com.meldaro.payeasystore.ui.theme.WhiteFFFFFFFF as whiteFFFFFFFF

@Composable
fun TravelKeywordView(
    modifier: Modifier = Modifier,
    travelKeywordResult: TravelKeywordResult,
    onRetry: () -> Unit = {},
    onItemClicked: (LinkType, String) -> Unit = { _, _ -> }
) {
    // Keyed on travelKeywordResult, so the list is read again only when a result that is not equal
    // to the previous one is passed in; otherwise the first itemList reference is kept across
    // recompositions.
    val list by remember(travelKeywordResult) { mutableStateOf(travelKeywordResult.itemList) }
    // Also keyed on the result, so a new result object gets a fresh derived state; within one key
    // it recomputes only if isError() reads snapshot state.
    val isError by remember(travelKeywordResult) { derivedStateOf { travelKeywordResult.isError } }
    if (isError) {
        // The error branch ignores the caller's modifier and builds its own, matching the 188dp
        // height and 12dp side padding of the normal card so the section keeps the same footprint
        // in both states.
        NetworkErrorView(
            modifier = Modifier
                .fillMaxWidth()
                .height(188.dp)
                .padding(horizontal = 12.dp)
                .background(
                    color = whiteFFFFFFFF,
                    shape = RoundedCornerShape(12.dp)
                ),
            onRetry = onRetry,
        )
    } else {
        // The caller's modifier is applied only on this branch, before the fixed horizontal
        // padding.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // main
            Box(
                modifier = Modifier
                    .height(188.dp)
                    .clip(shape = RoundedCornerShape(12.dp)),
                contentAlignment = Alignment.Center
            ) {
                // FillBounds stretches the drawable to exactly the box size, so the image may be
                // distorted rather than cropped or letterboxed.
                Image(
                    painter = painterResource(id = R.drawable.img_travel_keyword_bg),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.FillBounds,
                )
                // title + round box
                Column(
                    modifier = Modifier.fillMaxSize(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // title
                    TravelKeywordHeader(
                        modifier = Modifier
                            .padding(horizontal = 10.dp)
                            .fillMaxWidth()
                    )
                    // The vertical budget inside the 188dp box is 40 (header) + 7.6 + 124 (grid) +
                    // 16 = 187.6dp. The 124dp grid fits exactly three rows of 36dp chips with 8dp
                    // gaps (3×36 + 2×8 = 124). Growing any of these pushes content past the box,
                    // where the clip cuts it off.
                    Spacer(modifier = Modifier.height(7.6.dp))
                    // 固定大小网格布局
                    FixedSizeFlowGrid(
                        modifier = Modifier
                            .height(124.dp)
                            .fillMaxWidth()
                            .padding(horizontal = 10.dp),
                        items = list,
                        horizontal = Arrangement.spacedBy(
                            8.dp,
                            alignment = Alignment.CenterHorizontally
                        ),
                        vertical = Arrangement.spacedBy(
                            8.dp,
                            alignment = Alignment.Top
                        )
                    ) { item ->
                        TravelKeywordItem(
                            modifier = Modifier.height(36.dp),
                            item = item,
                            withTitle = { item -> item.title },
                            onItemClicked = { onItemClicked(it.linkType, it.linkUrl) }
                        )
                    }
                    // Bottom spacing leaves only 0.4dp of the 188dp box unused.
                    Spacer(modifier = Modifier.height(16.dp))
                }
            }
        }
    }
}

@Composable
fun TravelKeywordHeader(modifier: Modifier = Modifier) {
    // A fixed 40dp row height keeps the header in step with the 40dp title box and with the height
    // budget of the card.
    Row(
        modifier = modifier.height(40.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // title
        Box(
            modifier = Modifier.size(132.dp, 40.dp),
            contentAlignment = Alignment.Center
        ) {
            // Drawn first, so the title text sits on top of it; with no contentScale given, the
            // default Fit scaling applies inside the 132×40dp box.
            Image(
                painter = painterResource(id = R.drawable.img_travel_keyword_title_bg),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
            )
            // title
            Text(
                text = stringResource(id = R.string.title_travel_keyword),
                style = TextStyle(
                    color = whiteFFF3F3F3,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W700,
                    textAlign = TextAlign.Center,
                    lineHeight = 1.4.em,
                )
            )
        }
        // The weighted spacer takes all width left after the 132dp title box, keeping the title
        // pinned to the start edge.
        Spacer(modifier = Modifier.weight(1f))
    }
}

/**
 * Generic over T so the chip knows nothing about TravelKeyword; withTitle and onItemClicked both
 * receive the same item passed in.
 */
@Composable
fun <T> TravelKeywordItem(
    modifier: Modifier = Modifier,
    item: T,
    withTitle: (item: T) -> String,
    onItemClicked: (item: T) -> Unit,
) {
    // Width is capped at 212dp, and together with maxLines = 1 and Ellipsis a long title is
    // truncated instead of widening the chip. RoundedCornerShape(50) is a 50% corner, so a
    // 36dp-high chip gets 18dp radii, giving pill ends.
    Box(
        modifier = modifier
            .widthIn(min = 0.dp, max = 212.dp)
            .background(
                color = Color.White,
                shape = RoundedCornerShape(50)
            )
            .clickable { onItemClicked.invoke(item) },
        contentAlignment = Alignment.Center
    ) {
        // Padding of 16dp left/right and 8dp top/bottom sits inside the chip's width cap, so the
        // text itself has at most 180dp before it ellipsizes.
        Text(
            modifier = Modifier
                .wrapContentHeight(
                    align = Alignment.CenterVertically
                )
                .wrapContentWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            text = withTitle.invoke(item),
            style = TextStyle(
                color = blackFF2C2C2C,
                fontSize = 14.sp,
                fontWeight = FontWeight.W500,
            ),
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}


@Composable
@Preview
private fun TravelKeywordItemPreview() {
    // Builds a single sample keyword with argument 0 to preview one chip on its own.
    val fakeDate = TravelKeyword.getFakeDate(0)
    TravelKeywordItem(
        item = fakeDate,
        withTitle = { item -> item.title },
        onItemClicked = {}
    )
}

@Composable
@Preview
private fun TravelKeywordViewPreview() {
    // Previews the normal data state with a no-op click handler.
    TravelKeywordView(
        modifier = Modifier.fillMaxWidth(),
        travelKeywordResult = TravelKeywordResult.fakeData,
        onItemClicked = { _, _ -> }
    )
}

@Composable
@Preview
private fun TravelKeywordViewPreview1() {
    // Previews the error branch; onItemClicked keeps its no-op default because no chips are shown.
    TravelKeywordView(
        modifier = Modifier.fillMaxWidth(),
        travelKeywordResult = TravelKeywordResult.getErrorData(),
        onRetry = {},
    )
}
