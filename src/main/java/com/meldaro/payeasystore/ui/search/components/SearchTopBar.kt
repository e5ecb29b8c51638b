/*
 * Builds the search screen's top bar: a back button, a pill-shaped search field and a round
 * recently-viewed button in one 48dp row. The caller owns the query as a MutableState and passes
 * it down. The field only reads text.value and reports edits, clears and submits through
 * callbacks, so the caller must write new values back before the field shows them. The trailing
 * icon switches between a scan button and a clear button depending on whether the text is empty.
 * Two previews render the field alone and the whole bar with sample text.
 */
package com.meldaro.payeasystore.ui.search.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.meldaro.payeasystore.R
import com.meldaro.payeasystore.ui.theme.Black101010 as black101010
import com.meldaro.payeasystore.ui.theme.GrayFFF5F5F5 as grayFFF5F5F5

@Composable
fun SearchTopBar(
    modifier: Modifier = Modifier,
    text: MutableState<String>,
    onBack: () -> Unit,
    onScanClicked: () -> Unit,
    onRecentlyViewedClicked: () -> Unit,
    onSearchTextChanged: (String) -> Unit,
    onClearText: () -> Unit,
    onSearchText: () -> Unit
) {
    // Only the end gets padding, so the 48dp back button sits flush at the start edge and sets the
    // row's height visually.
    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .height(48.dp)
                .padding(end = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 24dp arrow sits centred inside a 48dp touch target.
        IconButton(
            onClick = { onBack.invoke() },
            modifier = Modifier.size(48.dp)
        ) {
            Image(
                painter = painterResource(R.drawable.ic_black_back_arrow),
                contentDescription = stringResource(R.string.back_up_navigation_desc),
                modifier = Modifier.size(24.dp)
            )
        }
        // Inside the Row, weight(1f) lets the field take whatever width is left after the 48dp
        // back button, the 8dp spacer and the 40dp recently-viewed button.
        SearchTextField(
            modifier = Modifier.weight(1f),
            text = text,
            onScanClicked = onScanClicked,
            onSearchTextChanged = onSearchTextChanged,
            onClearText = onClearText,
            onSearchText = onSearchText
        )
        Spacer(modifier = Modifier.width(8.dp))
        // The grey circle is 40dp, so it is 8dp shorter than the row and is centred by the row's
        // vertical alignment.
        IconButton(
            onClick = { onRecentlyViewedClicked.invoke() },
            modifier = Modifier
                .background(
                    color = grayFFF5F5F5,
                    shape = CircleShape
                ).size(40.dp)
        ) {
            Image(
                painter = painterResource(R.drawable.ic_recently_viewed),
                contentDescription = "Recently reviewed",
                modifier = Modifier.size(24.dp)
            )
        }
    }
}

/**
 * Draws a rounded grey field whose value always comes from text.value and never from local state.
 * Typing, clearing and submitting are all forwarded to the caller's callbacks.
 */
@Composable
fun SearchTextField(
    modifier: Modifier = Modifier,
    text: MutableState<String>,
    onScanClicked: ()->Unit,
    onSearchTextChanged: (text: String) -> Unit,
    onClearText: () -> Unit,
    onSearchText: () -> Unit
) {

    // True while the field is empty: show the scan button instead of the clear button
    val trailingIconState by remember(text.value) {
        // Because remember is keyed on text.value, a fresh derived state is built whenever the
        // text changes, so the flag always matches the current text. For example, "" gives true
        // and shows scan, while "a" gives false and shows clear.
        derivedStateOf {
            text.value.isEmpty()
        }
    }

    // The 24dp corner radius is more than half of the 40dp height, so both ends are fully rounded.
    Surface(
        modifier = modifier
            .height(40.dp),
        shape = RoundedCornerShape(24.dp),
        color = grayFFF5F5F5
    ) {

        // The edits from onValueChanged only reach the screen if the caller updates text. Until
        // then, the field keeps showing the old value.
        CustomTextField(
            modifier = Modifier
                .fillMaxHeight()
                .padding(start = 16.dp, end = 8.dp)
                .background(Color.Transparent),
            value = text.value,
            trailingIcon =  {
                if(trailingIconState){
                    // The padding is applied before the size, so the icon itself is 20dp and the
                    // button takes 36dp of width in total.
                    IconButton(
                        onClick = {
                            onScanClicked.invoke()
                        },
                        modifier = Modifier
                            .padding(
                                start = 8.dp,
                                end = 8.dp
                            )
                            .size(20.dp)
                    ) {
                        Image(
                            painter = painterResource(R.drawable.ic_scan),
                            contentDescription = "Scan",
                            modifier = Modifier.fillMaxSize()
                        )
                    }
                }else{
                    // Shown only for non-empty text. It calls onClearText and does not reset text
                    // itself, so the caller must empty it for the scan button to return.
                    IconButton(
                        onClick = {
                            onClearText.invoke()
                        },
                        modifier = Modifier
                            .padding(
                                start = 8.dp,
                                end = 8.dp
                            )
                            .size(20.dp)
                    ) {
                        Icon(
                            imageVector = Icons.Filled.Close,
                            tint = black101010,
                            contentDescription = "clear",
                            modifier = Modifier
                                .fillMaxSize()
                                .background(Color.Transparent)
                        )
                    }
                }
            },
            placeHolder = stringResource(R.string.search_hint),
            textSize = 14.sp,
            onValueChanged = {
                onSearchTextChanged(it)
            },
            onSearchText = {
                onSearchText()
            },
        )

    }
}

/**
 * The non-empty sample text makes the clear icon appear. Because the callbacks do nothing, the
 * preview never changes state.
 */
@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
fun SearchTextFieldPreview() {
    val text = remember { mutableStateOf("Android") }

    SearchTextField(
        text = text,
        onScanClicked = {

        },
        onSearchTextChanged = {

        },
        onClearText = {

        },
        onSearchText = {

        }
    )
}

@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
fun SearchAppBarPreview() {
    // The preview owns the state here because a MutableState is needed to render the bar.
    val text = remember { mutableStateOf("Android") }

    SearchTopBar(
        text = text,
        onBack = {

        },
        onScanClicked = {

        },
        onRecentlyViewedClicked = {

        },
        onSearchTextChanged = {

        },
        onClearText = {

        },
        onSearchText = {}
    )
}
