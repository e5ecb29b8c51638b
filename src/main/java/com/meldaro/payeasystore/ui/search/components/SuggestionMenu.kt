/*
 * Shows an animated list of search suggestions. Each row is a full-width button that passes its
 * suggestion text to onItemClick. The query and the list are passed as lambdas and read again at
 * each use, so every read gets the current values. Rows after the first begin with a thin divider
 * line.
 */
package com.meldaro.payeasystore.ui.search.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.meldaro.payeasystore.ui.theme.BlackFF303030 as blackFF303030
import com.meldaro.payeasystore.ui.theme.GrayFFB3B3B3 as grayFFB3B3B3
import com.meldaro.payeasystore.ui.theme.GrayFFEDEEF0 as grayFFEDEEF0
import com.meldaro.payeasystore.ui.theme.WhiteFFFFFFFF as whiteFFFFFFFF

@Composable
fun SuggestionMenu(
    queryString: () -> String,
    suggestionList: () -> List<String>,
    onItemClick: (String) -> Unit
) {
    // The menu expands and fades in when the list gains items, and shrinks and fades out when the
    // list becomes empty.
    androidx.compose.animation.AnimatedVisibility(
        visible = suggestionList().isNotEmpty(),
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        enter = androidx.compose.animation.expandVertically() + androidx.compose.animation.fadeIn(),
        exit = androidx.compose.animation.shrinkVertically() + androidx.compose.animation.fadeOut()
    ) {
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(top = 4.dp)
        ) {
            // Rows are indexed, and the list is read again inside each row, so the list must not
            // change between the size read and the index read.
            items(suggestionList().size) { idx ->
                val item = suggestionList()[idx]
                // Content padding is zero so that the text's 12dp horizontal padding is the only
                // inset, and each row is a fixed 44dp tall.
                Button(
                    onClick = { onItemClick(item) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(44.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = whiteFFFFFFFF),
                    contentPadding = PaddingValues(0.dp, 0.dp)
                ) {
                    // For the query "Android" and the item "Android手機殼", the gray part is
                    // "Android" and the black part is " 手機殼". If the query is not in the item, the
                    // whole item is shown in black after the gray query.
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Matched query part in gray, the rest of the suggestion in black
                        MultiStyleText(
                            queryString(),
                            grayFFB3B3B3,
                            " ${item.replaceFirst(queryString(), "")}",
                            blackFF303030,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 12.dp),
                        )
                        // The divider is drawn only after rows that are not the last one. With
                        // three items, rows 0 and 1 get one and row 2 does not.
                        if (idx < suggestionList().size - 1)
                            Spacer(
                                Modifier
                                    .height(1.dp)
                                    .fillMaxWidth()
                                    .background(grayFFEDEEF0)
                            )
                    }
                }
            }
        }
    }
}

@Preview
@Composable
fun SuggestionMenuPreview() {
    val list = listOf(
        "Android16",
        "Android充電線",
        "Android手機殼"
    )

    // The preview uses a fixed query that is the prefix of every item, so each row splits into a
    // gray part and a black part.
    SuggestionMenu({
        "Android"
    }, {
        list
    }) { }
}
