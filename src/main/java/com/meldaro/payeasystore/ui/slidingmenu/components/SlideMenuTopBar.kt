/*
 * The side menu's 44dp title bar: a back arrow on the left that calls onBack, and the message
 * centred on one line. A spacer as wide as the arrow button on the right keeps the title centred.
 */
package com.meldaro.payeasystore.ui.slidingmenu.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.meldaro.payeasystore.R
import com.meldaro.payeasystore.ui.theme.BlackFF1E1E1E

@Composable
fun SlideMenuTopBar(
    modifier: Modifier = Modifier,
    message: String,
    onBack: () -> Unit = {},
) {
    Row(
        modifier = modifier.height(44.dp).padding(horizontal = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconButton(onClick = onBack, modifier = Modifier.size(32.dp)) {
            // Color.Unspecified keeps the drawable's own colours.
            Icon(
                painter = painterResource(R.drawable.nav_arrow_black),
                contentDescription = "back",
                modifier = Modifier.size(24.dp),
                tint = Color.Unspecified,
            )
        }
        Text(
            text = message,
            modifier = Modifier.weight(1f),
            style = TextStyle(
                color = BlackFF1E1E1E,
                fontSize = 16.sp,
                fontWeight = FontWeight.W600,
                textAlign = TextAlign.Center,
            ),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        Spacer(Modifier.size(32.dp))
    }
}
