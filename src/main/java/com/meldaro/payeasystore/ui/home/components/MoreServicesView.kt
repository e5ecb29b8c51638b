/*
 * Builds a home-screen section with a one-line heading and two fixed, tappable service cards.
 * MoreServicesView stacks the header above the cards and passes each card its own click callback.
 * Each callback defaults to a no-op, so the section renders with nothing wired up.
 * MoreServicesItem lays out one card: a text column on the left takes the leftover width, and an
 * 80 dp image sits on the right. The two previews test text overflow and the full section.
 */
package com.meldaro.payeasystore.ui.home.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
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
import com.meldaro.payeasystore.ui.theme.BlackFF1E1E1E
import com.meldaro.payeasystore.ui.theme.BlackFF2C2C2C
import com.meldaro.payeasystore.ui.theme.GrayFF757575
import com.meldaro.payeasystore.ui.theme.WhiteFFFFFFFF

@Composable
fun MoreServicesView(
    modifier: Modifier = Modifier,
    onCustomTravelClick: () -> Unit = {},
    onCustomerServiceClick: () -> Unit = {}
) {
    // The caller's modifier comes first in the chain, so any padding it carries sits outside the
    // 12 dp horizontal inset. For example, the preview's 8 dp top padding stacks with the 8 dp
    // spacer below to give 16 dp above the header.
    Column(modifier = modifier.padding(horizontal = 12.dp)) {
        Spacer(modifier = Modifier.height(8.dp))
        MoreServicesHeader()
        Spacer(modifier = Modifier.height(12.dp))
        // spacedBy puts 8 dp only between the cards, not before the first card or after the last
        // one.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Card order in this column is the on-screen order, and each card gets its own
            // callback.
            MoreServicesItem(
                title = stringResource(R.string.custom_travel_title),
                description = stringResource(R.string.custom_travel_desc),
                iconRes = R.drawable.img_custom_travel,
                onClick = onCustomTravelClick,
                modifier = Modifier.fillMaxWidth()
            )
            MoreServicesItem(
                title = stringResource(R.string.customer_service_title),
                description = stringResource(R.string.customer_service_desc),
                iconRes = R.drawable.img_customer_service,
                onClick = onCustomerServiceClick,
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}

@Composable
fun MoreServicesHeader(modifier: Modifier = Modifier) {
    // The fixed 28 dp height keeps the heading row the same size whatever the font metrics are,
    // and a long title is cut to one line with an ellipsis.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(28.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Text(
            text = stringResource(R.string.title_more_service),
            modifier = Modifier,
            style = TextStyle(
                color = BlackFF1E1E1E,
                fontSize = 18.sp,
                fontWeight = FontWeight.W600
            ),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
        // The weighted spacer takes whatever width the unweighted title leaves, which keeps the
        // title pinned to the start.
        Spacer(modifier = Modifier.weight(1f))
    }
}

@Composable
fun MoreServicesItem(
    modifier: Modifier = Modifier,
    title: String,
    description: String,
    iconRes: Int,
    onClick: () -> Unit
) {
    // The card height is fixed at 96 dp, and clickable covers the whole row, including the image
    // and the spacers around it.
    Row(
        modifier = modifier
            .height(96.dp)
            .background(WhiteFFFFFFFF, RoundedCornerShape(12.dp))
            .clickable { onClick() },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // weight(1f) gives the text column all the width left after the two 12 dp spacers and the
        // 80 dp image. On a 360 dp card that is 360 − 12 − 80 − 12 = 256 dp, minus 24 dp of
        // horizontal padding, leaving 232 dp for text.
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight()
                .padding(horizontal = 12.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.Center
        ) {
            // The title is capped at one line and the description at two. At a 1.4em line height
            // that is 22.4 + 4 + 2 × 19.6 = 65.6 sp of text, which fits inside the 80 dp left
            // after vertical padding at the default font scale.
            Text(
                text = title,
                style = TextStyle(
                    color = BlackFF2C2C2C,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W600,
                    textAlign = TextAlign.Start,
                    lineHeight = 1.4.em,
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = description,
                style = TextStyle(
                    color = GrayFF757575,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.W400,
                    textAlign = TextAlign.Start,
                    lineHeight = 1.4.em,
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
        }
        Spacer(modifier = Modifier.width(12.dp))
        Image(
            painter = painterResource(id = iconRes),
            contentDescription = null,
            modifier = Modifier.size(80.dp)
        )
        Spacer(modifier = Modifier.width(12.dp))
    }
}

@Preview
@Composable
private fun MoreServicesItemPreview() {
    // The repeated strings are long enough to force both the title and the description to
    // ellipsize.
    MoreServicesItem(
        title = "More Services".repeat(5),
        description = "Description of the service".repeat(10),
        iconRes = R.drawable.img_customer_service,
        onClick = {},
        modifier = Modifier.fillMaxWidth()
    )
}

@Preview
@Composable
private fun MoreServicesViewPreview() {
    // Renders the whole section with the default no-op click handlers.
    MoreServicesView(modifier = Modifier.padding(top = 8.dp))
}
