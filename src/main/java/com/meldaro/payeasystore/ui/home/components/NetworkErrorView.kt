/*
 * Shows a compact error placeholder made of a 24dp icon, the api_error_occurred message and a
 * pill-shaped retry button. Both public composables are stateless: a click goes straight to the
 * caller's onRetry, so retry logic and any loading state live with the caller. The two
 * variants share the same sizes, colours and text style. One stacks the icon above the message,
 * and the other puts them side by side to use less height. The previews render each variant at a
 * fixed height.
 */
package com.meldaro.payeasystore.ui.home.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

import com.meldaro.payeasystore.R
import com.meldaro.payeasystore.ui.theme.BlackFF1E1E1E
import com.meldaro.payeasystore.ui.theme.GrayFFEDEEF0
import com.meldaro.payeasystore.ui.theme.WhiteFFFFFFFF

/**
 * Stacked variant. The caller's modifier is applied first and fillMaxWidth after it, so the column
 * fills whatever width the caller's own constraints leave.
 */
@Composable
fun NetworkErrorView(
    modifier: Modifier = Modifier,
    verticalArrangement: Arrangement.Vertical = Arrangement.Center,
    horizontalAlignment: Alignment.Horizontal = Alignment.CenterHorizontally,
    onRetry: () -> Unit,
) {

    // verticalArrangement only has a visible effect when the caller gives the column more height
    // than its content needs, as the previews do.
    Column(modifier = modifier.fillMaxWidth(), verticalArrangement = verticalArrangement, horizontalAlignment = horizontalAlignment) {
        Spacer(Modifier.height(10.dp))
        // A null contentDescription makes screen readers skip the icon, so the message text
        // carries the meaning. FillBounds stretches the drawable to exactly 24 by 24dp, even when
        // its aspect ratio differs.
        Image(
            modifier = Modifier.size(24.dp),
            painter = painterResource(R.drawable.icon_network_error),
            contentDescription = null,
            contentScale = ContentScale.FillBounds
        )

        // The vertical gaps are 10dp at the top, 2dp between icon and text, and 8dp above the
        // button.
        Spacer(Modifier.height(2.dp))

        Text(
            text = stringResource(R.string.api_error_occurred),
            style = TextStyle(
                color = BlackFF1E1E1E,  // 黑色
                fontSize = 13.sp,
                fontWeight = FontWeight.W400,
                textAlign = TextAlign.Center,
                lineHeight = 1.4.em
            )
        )

        Spacer(Modifier.height(8.dp))

        // RoundedCornerShape(50) is a percentage, so each corner radius is half the button's
        // height and the ends are fully round.
        TextButton(
            modifier = Modifier.wrapContentSize(),
            shape = RoundedCornerShape(50),
            onClick = onRetry,
            colors = ButtonDefaults.buttonColors(
                containerColor = WhiteFFFFFFFF,
            ),
            border = BorderStroke(1.dp, GrayFFEDEEF0),
            contentPadding = PaddingValues(horizontal = 10.dp, vertical = 6.dp)
        ) {
        }
    }

}

/**
 * Horizontal variant with the same parts and styling. Putting icon and text in one line is why its
 * preview needs only 82dp against 200dp.
 */
@Composable
fun NetworkErrorViewHorizontal(
    modifier: Modifier = Modifier,
    verticalArrangement: Arrangement.Vertical = Arrangement.Center,
    horizontalAlignment: Alignment.Horizontal = Alignment.CenterHorizontally,
    onRetry: () -> Unit,
) {

    Column(modifier = modifier.fillMaxWidth(), verticalArrangement = verticalArrangement, horizontalAlignment = horizontalAlignment) {
        Spacer(Modifier.height(10.dp))

        // The Row wraps its content, so its position across the width comes from the column's
        // horizontalAlignment, not from its own Center arrangement.
        Row(horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
            Image(
                modifier = Modifier.size(24.dp),
                painter = painterResource(R.drawable.icon_network_error),
                contentDescription = null,
                contentScale = ContentScale.FillBounds
            )
            // A 4dp gap separates the icon from the message.
            Spacer(Modifier.width(4.dp))
            Text(
                text = stringResource(R.string.api_error_occurred),
                style = TextStyle(
                    color = BlackFF1E1E1E,  // 黑色
                    fontSize = 13.sp,
                    fontWeight = FontWeight.W400,
                    textAlign = TextAlign.Center,
                    lineHeight = 1.4.em
                )
            )
        }

        Spacer(Modifier.height(8.dp))

        TextButton(
            modifier = Modifier.wrapContentSize(),
            shape = RoundedCornerShape(50),
            onClick = onRetry,
            colors = ButtonDefaults.buttonColors(
                containerColor = WhiteFFFFFFFF,
            ),
            border = BorderStroke(1.dp, GrayFFEDEEF0),
            contentPadding = PaddingValues(horizontal = 10.dp, vertical = 6.dp)
        ) {
        }
    }

}

@Preview
@Composable
private fun NetworkErrorViewPreview() {
    // The fixed 200dp height leaves spare space, so the default Center arrangement visibly centres
    // the content.
    NetworkErrorView(modifier = Modifier.fillMaxWidth().height(200.dp), onRetry = {})
}

@Preview
@Composable
private fun NetworkErrorViewHorizontalPreview() {
    NetworkErrorViewHorizontal(modifier = Modifier.fillMaxWidth().height(82.dp), onRetry = {})
}
