/*
 * A one-line text field without Material decoration, for the search bar: the caller owns the text
 * (value in, onValueChanged out), a grey placeholder shows while it is empty, trailingIcon sits at
 * the end, and the keyboard's search action calls onSearchText.
 */
package com.meldaro.payeasystore.ui.search.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import com.meldaro.payeasystore.ui.theme.BlackFF1E1E1E
import com.meldaro.payeasystore.ui.theme.GrayFF999999

@Composable
fun CustomTextField(
    modifier: Modifier = Modifier,
    value: String,
    trailingIcon: @Composable () -> Unit = {},
    placeHolder: String = "",
    textSize: TextUnit,
    onValueChanged: (String) -> Unit,
    onSearchText: () -> Unit = {},
) {
    // BasicTextField draws nothing around the text, so the placeholder and the icon are laid out
    // by hand in decorationBox. The typed text and the placeholder share textSize.
    BasicTextField(
        value = value,
        onValueChange = onValueChanged,
        modifier = modifier,
        singleLine = true,
        textStyle = TextStyle(color = BlackFF1E1E1E, fontSize = textSize),
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions(onSearch = { onSearchText() }),
        decorationBox = { innerTextField ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                // weight(1f) gives the box all the width left after trailingIcon, so the icon
                // stays at the end however long the text is.
                Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.CenterStart) {
                    // Only a truly empty value shows the placeholder; a single space hides it. The
                    // placeholder and the text share the box, so the cursor sits over the
                    // placeholder.
                    if (value.isEmpty()) {
                        Text(
                            text = placeHolder,
                            style = TextStyle(color = GrayFF999999, fontSize = textSize),
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                        )
                    }
                    // This is the editable text itself; decorationBox must call it exactly once or
                    // the field has no input.
                    innerTextField()
                }
                // With the default empty lambda nothing is drawn and the text box takes the full
                // width.
                trailingIcon()
            }
        },
    )
}
