/*
 * Title row above a home section: the section title on the left and, while showViewAll is true, a
 * "see all" link with an arrow on the right whose tap calls onViewAllClick. The sections hide the
 * link while they show their error view.
 */
package com.meldaro.payeasystore.ui.home.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.meldaro.payeasystore.R
import com.meldaro.payeasystore.ui.theme.BlackFF1E1E1E
import com.meldaro.payeasystore.ui.theme.GrayFF757575

/**
 * The link shows by default (showViewAll is true) and onViewAllClick defaults to doing nothing, so
 * a caller that passes no handler gets a link whose tap has no effect.
 */
@Composable
fun ShowMoreHeader(
    modifier: Modifier = Modifier,
    title: String,
    showViewAll: Boolean = true,
    onViewAllClick: () -> Unit = {},
) {
    // The fixed 28dp height bounds both children, and fillMaxHeight on the link below resolves
    // against it.
    Row(
        modifier = modifier.height(28.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) makes the title take only the width left after the link is measured, so a
        // long title is cut with an ellipsis instead of pushing the link off the row.
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            style = TextStyle(color = BlackFF1E1E1E, fontSize = 18.sp, fontWeight = FontWeight.W600),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        // With the link hidden, the weighted title spans the whole row.
        if (showViewAll) {
            // fillMaxHeight stretches the tap area to the full 28dp row, taller than the 16dp
            // arrow or the label alone.
            Row(
                modifier = Modifier
                    .fillMaxHeight()
                    .clickable { onViewAllClick() },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The label keeps to one line, so the row never grows beyond its fixed height.
                Text(
                    text = stringResource(R.string.topic_see_all),
                    style = TextStyle(color = GrayFF757575, fontSize = 13.sp),
                    maxLines = 1,
                )
                // The 6dp gap separates the label from the 16dp arrow inside the same tap area.
                Spacer(modifier = Modifier.width(6.dp))
                // Color.Unspecified keeps the drawable's own colours.
                Icon(
                    painter = painterResource(R.drawable.icon_more_orange_white_arrow),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = Color.Unspecified,
                )
            }
        }
    }
}
