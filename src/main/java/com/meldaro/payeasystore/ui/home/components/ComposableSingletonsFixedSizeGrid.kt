/*
 * Stores reusable composable lambdas that render a given string, either as bare text or inside a
 * width-capped rounded card, so callers can hand them over as slot content.
 */
package com.meldaro.payeasystore.ui.home.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.meldaro.payeasystore.ui.theme.WhiteFFFFFFFF

/**
 * Renders the string with Text's default styling and adds no container or size limit.
 */
val fixedSizeGridLambda1: @Composable (String) -> Unit = {
    Text(text = it)
}

/**
 * Shows the given text inside a white, fully rounded card at most 202dp wide.
 */
internal val fixedSizeGridLambda2: @Composable (String) -> Unit = {
    Card(
        modifier = Modifier
            .widthIn(0.dp, 202.dp)
            .background(WhiteFFFFFFFF, RoundedCornerShape(50)),
        shape = RoundedCornerShape(50),
        colors = CardDefaults.cardColors(containerColor = WhiteFFFFFFFF)
    ) {
        // Long strings wrap within the 202dp cap set by widthIn, and short ones let the card
        // shrink to fit, since the minimum width is 0dp.
        Text(text = it)
    }
}
