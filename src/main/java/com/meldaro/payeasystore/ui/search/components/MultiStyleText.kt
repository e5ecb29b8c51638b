/*
 * One line of text in two colours, for example a search suggestion with the typed part in grey
 * and the rest in black: firstText in firstColor directly followed by secondText in secondColor.
 */
package com.meldaro.payeasystore.ui.search.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp

@Composable
fun MultiStyleText(
    firstText: String,
    firstColor: Color,
    secondText: String,
    secondColor: Color,
    modifier: Modifier = Modifier,
) {
    Text(
        text = buildAnnotatedString {
            withStyle(SpanStyle(color = firstColor)) { append(firstText) }
            withStyle(SpanStyle(color = secondColor)) { append(secondText) }
        },
        modifier = modifier,
        fontSize = 14.sp,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )
}
