/*
 * Defines a reusable text chip. RoundedCornerShape(50) rounds each corner by half the height,
 * giving fully round ends. The widthIn cap lets the ellipsis work: 202dp minus 32dp of horizontal
 * padding leaves at most 170dp for the text.
 */
package com.meldaro.payeasystore.ui.home.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.meldaro.payeasystore.ui.theme.WhiteFFFFFFFF

// Pill-shaped card showing a single line of text, at most 202dp wide.
internal val FixedSizeGridCardLambda: @Composable (String) -> Unit = { text ->
    Card(
        modifier = Modifier
            .widthIn(min = 0.dp, max = 202.dp)
            .background(color = WhiteFFFFFFFF, shape = RoundedCornerShape(50)),
        shape = RoundedCornerShape(50),
        colors = CardDefaults.cardColors(containerColor = WhiteFFFFFFFF),
    ) {
        // Padding is added around the wrapped text, so a short label such as "Milk" gives a card
        // only its text width plus 32dp wide.
        Text(
            text = text,
            modifier = Modifier
                .wrapContentSize()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}
