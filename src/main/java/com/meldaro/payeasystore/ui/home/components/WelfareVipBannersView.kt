/*
 * Shows a horizontally swipeable strip of welfare VIP banners, one pager page per list entry.
 * WelfareVipBannersView sizes the pager from the list and passes each page's item to the generic
 * WelfareVipBannerItem. That row reads its image URL, texts and colors through accessor lambdas.
 * It loads the header image with Coil and shows DefaultWelfareHeaderImage while loading or on
 * error. Only the white pill button at the row's right end reports the item back through
 * onItemClick. Two previews draw single rows and the whole pager from fake data.
 */
package com.meldaro.payeasystore.ui.home.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil3.compose.SubcomposeAsyncImage
import coil3.compose.SubcomposeAsyncImageContent

import com.meldaro.payeasystore.R
import com.meldaro.payeasystore.domain.entity.v2.WelfareVipBanner
import com.meldaro.payeasystore.domain.entity.v2.WelfareVipBannersResult
import com.meldaro.payeasystore.extension.fromHex
import com.meldaro.payeasystore.ui.theme.GrayFFBDBDBD
import com.meldaro.payeasystore.ui.theme.ImageHolderBackgroundColor
import com.meldaro.payeasystore.ui.theme.WhiteFFFFFFFF

/**
 * 福利VIP横幅视图
 * 支持横向滑动切换不同的福利VIP横幅
 */
@Composable
fun WelfareVipBannersView(
    modifier: Modifier = Modifier,
    list: List<WelfareVipBanner> = listOf(),
    onItemClick: (WelfareVipBanner) -> Unit
) {
    // An empty list gives zero pages, so the page lambda never runs and only the padded, clipped
    // box is laid out.
    val pageCount = list.size
    val pagerState = rememberPagerState { pageCount }
    // Padding comes before clip, so the 12dp rounded clip applies to the area inside the 7.5dp
    // vertical padding. Pages sliding during a swipe are cut at those rounded corners.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(vertical = 7.5.dp)
            .clip(RoundedCornerShape(size = 12.dp))
    ) {
        // The pager is fixed at 65dp, the same height as the item row, so fillMaxSize on the item
        // yields exactly one full row per page.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxWidth()
                .height(65.dp)
        ) { page ->
            val item = list[page]

            // The lambdas map WelfareVipBanner fields onto the generic row. Both colors are parsed
            // from hex strings with fromHex each time the row composes.
            WelfareVipBannerItem(
                modifier = Modifier.fillMaxSize(),
                item = item,
                withHeaderImage = { it.logoImgUrl } ,
                withTitle = { it.title } ,
                withContent = { it.subTitle },
                withBGColor = { Color.fromHex(it.color) },
                withContentTextColor = { Color.fromHex(it.contentTextColor) },
                onItemClick = onItemClick
            )
        }
    }
}

/**
 * Generic over T so any model can fill the row. Every accessor is invoked during composition, and
 * withContentTextColor colors both the title and the subtitle.
 */
@Composable
fun <T> WelfareVipBannerItem(
    modifier: Modifier = Modifier,
    item: T,
    withHeaderImage: (T) -> String,
    withTitle: (T) -> String,
    withContent: (T) -> String,
    withBGColor: (T) -> Color,
    withContentTextColor: (T) -> Color,
    onItemClick: (T) -> Unit
) {
    // The background is applied after the clip, so the color fills only the 12dp rounded shape.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(65.dp)
            .clip(RoundedCornerShape(size = 12.dp))
            .background(withBGColor.invoke(item)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The image takes the row's full height, and aspectRatio with matchHeightConstraintsFirst
        // set derives the width from it. With the 65dp row, the width is 65 × 360 / 325 = 72dp.
        // FillBounds stretches the loaded bitmap to exactly that box.
        SubcomposeAsyncImage(
            model = withHeaderImage.invoke(item),
            loading = { DefaultWelfareHeaderImage(modifier = Modifier.fillMaxHeight()) },
            success = { SubcomposeAsyncImageContent() },
            error = { DefaultWelfareHeaderImage(modifier = Modifier.fillMaxHeight()) },
            contentDescription = null,
            modifier = Modifier
                .fillMaxHeight()
                .aspectRatio(360f / 325f, true),
            contentScale = ContentScale.FillBounds
        )
        // weight(1f) gives the text column whatever width the image and button leave. SpaceEvenly
        // spreads the two lines within the padded 65dp height.
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight()
                .padding(start = 6.dp, end = 6.dp, top = 11.dp, bottom = 10.dp),
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.Start
        ) {
            // The title is kept to a single line and ellipsized, so long text cannot push the row
            // taller than 65dp.
            Text(
                text = withTitle.invoke(item),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyle(
                    color = withContentTextColor.invoke(item),
                    fontSize = 14.sp
                )
            )
            Text(
                text = withContent.invoke(item),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyle(
                    color = withContentTextColor.invoke(item),
                    fontSize = 14.sp
                )
            )
        }
        // The button has empty content, so it draws as a plain white pill and is the only click
        // target in the row. Because the end padding follows width(72.dp), the visible pill is 72
        // − 14 = 58dp wide and 28dp tall.
        TextButton(
            onClick = { onItemClick(item) },
            modifier = Modifier
                .height(28.dp)
                .width(72.dp)
                .padding(end = 14.dp),
            shape = RoundedCornerShape(size = 14.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = WhiteFFFFFFFF,
            ),
            contentPadding = PaddingValues(horizontal = 10.dp, vertical = 0.dp),
        ) {}
    }
}

/**
 * The placeholder uses the same 360:325 ratio and full height as the loaded image. This keeps the
 * text column from shifting when loading ends or fails.
 */
@Composable
fun DefaultWelfareHeaderImage(
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .fillMaxHeight()
            .aspectRatio(360f / 325f, true)
            .background(ImageHolderBackgroundColor),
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
 * Two fake banners are stacked with an 8dp gap on a gray background, so each row's rounded corners
 * and colors stand out.
 */
@Preview(widthDp = 360, heightDp = 100)
@Composable
fun WelfareVipBannerItemPreview() {
    val fakeWelfareVipBanner = WelfareVipBanner.getFakeData(0, "1")
    val fakeWelfareVipBanner2 = WelfareVipBanner.getFakeData(1, "2")
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(GrayFFBDBDBD),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        WelfareVipBannerItem(
            item = fakeWelfareVipBanner,
            withHeaderImage = { it.logoImgUrl } ,
            withTitle = { it.title } ,
            withContent = { it.subTitle },
            withBGColor = { Color.fromHex(it.color) },
            withContentTextColor = { Color.fromHex(it.contentTextColor) },
            onItemClick = { }
        )
        Spacer(Modifier.height(8.dp))
        WelfareVipBannerItem(
            item = fakeWelfareVipBanner2,
            withHeaderImage = { it.logoImgUrl } ,
            withTitle = { it.title } ,
            withContent = { it.subTitle },
            withBGColor = { Color.fromHex(it.color) },
            withContentTextColor = { Color.fromHex(it.contentTextColor) },
            onItemClick = { }
        )
    }
}

/**
 * Previews the full pager with the fake result's item list and a no-op click handler.
 */
@Preview(widthDp = 360, heightDp = 100)
@Composable
fun WelfareVipBannersViewPreview() {
    WelfareVipBannersView(list = WelfareVipBannersResult.getFakeData().itemList, onItemClick = {})
}
