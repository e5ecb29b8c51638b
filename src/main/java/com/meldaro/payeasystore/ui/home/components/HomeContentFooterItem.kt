/*
 * Renders the footer of the home list: one line of company info text picked by the selected tab,
 * then bottom space whose size depends on whether a floating button is shown. The text switches on
 * the shared tabIndexState, so the footer follows the tab row without keeping its own state.
 * hasFloatingButton is a lambda, read again on each composition.
 */
package com.meldaro.payeasystore.ui.home.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

import com.meldaro.payeasystore.R
import com.meldaro.payeasystore.ui.home.components.HomeComposeViewModel.HomeAreaTab
import com.meldaro.payeasystore.ui.theme.GrayFF828282 as grayFF828282

internal class HomeContentFooterItem(
    private val hasFloatingButton: () -> Boolean,
    private val tabIndexState: MutableIntState,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Spacer(modifier = Modifier.height(8.dp))
        // The Box is 28dp tall including its 8dp top padding, which leaves 20dp for the text. The
        // text is centered there and cut to one line with an ellipsis.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(28.dp)
                .padding(top = 8.dp),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = when (tabIndexState.intValue) {
                    HomeAreaTab.SHOPPING.index -> {
                        stringResource(id = R.string.payeasy_company_info)
                    }

                    else -> {
                        stringResource(id = R.string.travel_company_info)
                    }
                },
                style = TextStyle(
                    color = grayFF828282,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W400,
                    textAlign = TextAlign.Start,
                    lineHeight = 1.4.em,
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
        // Leave extra room at the bottom when a floating button overlaps the list
        if (hasFloatingButton()) {
            // With the button shown, the list ends 96dp below the text, twice the 48dp used
            // otherwise.
            Spacer(modifier = Modifier.height(96.dp))
        } else {
            Spacer(modifier = Modifier.height(48.dp))
        }
    }
}
