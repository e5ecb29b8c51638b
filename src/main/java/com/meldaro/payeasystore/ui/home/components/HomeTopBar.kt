/*
 * Draws the home screen's top bar: a remotely loaded logo on the left, a centred one-line title,
 * and three 32dp action buttons on the right, the last being a bell with a count badge. HomeTopBar
 * reads its title, logo and badge count by calling lambdas during its own composition, then hands
 * the count to BadgesButton and the click callbacks straight to the buttons. DefaultHomeTapBarLogo
 * is the bundled image drawn in the logo's place when loading fails. The only state is the badge
 * count remembered inside BadgesButton.
 */
package com.meldaro.payeasystore.ui.home.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.SubcomposeAsyncImage
import coil3.compose.SubcomposeAsyncImageContent
import com.meldaro.payeasystore.R
import com.meldaro.payeasystore.ui.theme.BlackFF1E1E1E
import com.meldaro.payeasystore.ui.theme.OrangeFFFF6C00
import com.meldaro.payeasystore.ui.theme.WhiteFFFFFFFF

@Composable
fun HomeTopBar(
    modifier: Modifier = Modifier,
    title: () -> String,
    logoImage: () -> String,
    badgesAmount: () -> Int,
    searchClicked: () -> Unit,
    scanClicked: () -> Unit,
    notificationClicked: () -> Unit
) {
    // The row is 48dp tall. SpaceBetween together with the weighted title keeps the logo at the
    // left edge and the action group at the right.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(48.dp)
            .padding(horizontal = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With matchHeightConstraintsFirst set to true, the width comes from the height. A 48dp
        // row therefore gives a 48 × 1.875 = 90dp wide logo. On a load error, the bundled logo
        // fills that box.
        SubcomposeAsyncImage(
            logoImage(),
            null,
            modifier = Modifier.aspectRatio(1.875f, true),
            loading = {

            },
            success = {
                SubcomposeAsyncImageContent()
            },
            error = {
                DefaultHomeTapBarLogo()
            },
            contentScale = ContentScale.FillBounds
        )
        // weight(1f) lets the title take only the width left after the logo and the action group
        // are measured. maxLines = 1 keeps a long title on a single line.
        Text(
            text = title(),
            modifier = Modifier
                .weight(1f)
                .padding(start = 9.dp, end = 4.dp),
            textAlign = TextAlign.Center,
            maxLines = 1,
            style = TextStyle(
                color = BlackFF1E1E1E,
                fontSize = 16.sp
            )
        )
        // The action group is always 32 + 4 + 32 + 4 + 32 = 104dp wide.
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
            IconButton(onClick = searchClicked, modifier = Modifier.size(32.dp)) {
                Icon(painterResource(R.drawable.common_navigation_btn_search_black), "search", tint = Color.Unspecified)
            }
            Spacer(modifier = Modifier.width(4.dp))
            IconButton(onClick = scanClicked, modifier = Modifier.size(32.dp)) {
                Icon(painterResource(R.drawable.common_navigation_btn_scan), "scan", tint = Color.Unspecified)
            }
            Spacer(modifier = Modifier.width(4.dp))
            BadgesButton(onClick = notificationClicked, badgesAmount())
        }
    }
}

@Composable
fun BadgesButton(onClick: () -> Unit, amount: Int, modifier: Modifier = Modifier) {
    // Keying remember on amount recreates the state whenever the caller passes a new count.
    // Because nothing here writes to it, the state always mirrors amount.
    val amountState = remember(amount) { mutableIntStateOf(amount) }
    // The whole 32dp box is the click target. TopStart alignment is the anchor for the badge's
    // offset.
    Box(
        modifier = modifier
            .size(32.dp)
            .clickable { onClick() },
        contentAlignment = Alignment.TopStart
    ) {
        // Color.Unspecified keeps the drawable's own colours. The 24dp icon is centred inside the
        // 32dp box.
        Icon(
            painterResource(R.drawable.common_navigation_btn_bell), "bell",
            modifier = Modifier
                .size(24.dp)
                .align(Alignment.Center),
            tint = Color.Unspecified
        )
        // Only a count of exactly zero hides the badge.
        if (amountState.intValue != 0) {
            // The pill is 16dp tall and starts 14dp from the left edge, so it overlaps the bell's
            // upper right. Its width grows from 16dp to at most 32dp as the text widens. The
            // border is applied after the background, so it is drawn over the orange fill.
            Box(
                modifier = Modifier
                    .height(16.dp)
                    .offset(14.dp)
                    .widthIn(min = 16.dp, max = 32.dp)
                    .align(Alignment.TopStart)
                    .background(OrangeFFFF6C00, CircleShape)
                    .border(2.dp, WhiteFFFFFFFF, CircleShape),
                contentAlignment = Alignment.Center
            ) {
                // Counts above 99 are capped for display: 100 shows "99+", while 7 shows "7".
                Text(text = if (amountState.intValue > 99) "99+" else amountState.intValue.toString(),
                    modifier = Modifier.padding(horizontal = 4.dp),
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                    style = TextStyle(
                        color = WhiteFFFFFFFF,
                        fontSize = 10.sp
                    ))
            }
        }
    }
}

@Composable
fun DefaultHomeTapBarLogo(modifier: Modifier = Modifier) {
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Image(
            painterResource(R.drawable.membercenter_comlogo),
            null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
    }
}

@Preview(showSystemUi = true, showBackground = true)
@Composable
private fun HomeTopBarPreview() {
    // The count of 100 makes the preview badge read "99+".
    HomeTopBar(
        title = { "title" },
        logoImage = { "" },
        badgesAmount = { 100 },
        searchClicked = {},
        scanClicked = {},
        notificationClicked = {}
    )
}
