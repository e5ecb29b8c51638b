/*
 * Provides the app's dialog composables: two thin wrappers around Material3 AlertDialog, a custom
 * card dialog, and a full-screen loading spinner. The AlertDialog wrappers do not track whether
 * they are visible. They show whenever they are composed, and the caller hides them by no longer
 * composing them. The card dialog instead reads a caller-owned MutableState<Boolean> and sets it
 * to false itself when any button is tapped or the dialog is dismissed. The preview functions at
 * the end render each variant with sample text.
 */
package com.meldaro.payeasystore.util

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.meldaro.payeasystore.ui.theme.BlackFF1E1E1E as blackFF1E1E1E
import com.meldaro.payeasystore.ui.theme.BlackFF2C2C2C as blackFF2C2C2C
import com.meldaro.payeasystore.ui.theme.Gray993C3C43 as gray993C3C43
import com.meldaro.payeasystore.ui.theme.GrayFF757575 as grayFF757575
import com.meldaro.payeasystore.ui.theme.GrayFFE6E6E6 as grayFFE6E6E6
import com.meldaro.payeasystore.ui.theme.OrangeFFFF6C00 as orangeFFFF6C00

/**
 * Tapping Ok only calls onConfirmation and does not close anything, so the caller must stop
 * composing this dialog from inside that callback or onDismissRequest. There is no cancel button,
 * so back press and outside taps reach only onDismissRequest.
 */
@Composable
fun AlertDialogConfirm(
    title: String?,
    text: String?,
    onDismissRequest: () -> Unit,
    onConfirmation: () -> Unit,
) {

    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            TextButton(onClick = onConfirmation) { Text("Ok") }
        },
        title = title?.let {
            {
                Text(
                    text = it,
                    color = Color.Black,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Medium
                )
            }
        },
        text = text?.let {
            {
                Text(
                    text = it,
                    color = gray993C3C43,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal
                )
            }
        },
        shape = RoundedCornerShape(0.dp),
        containerColor = Color.White,
    )
}

/**
 * Cancel is wired to the same onDismissRequest that back press and outside taps use, so the caller
 * cannot tell those three actions apart.
 */
@Composable
fun AlertDialogConfirmAndCancel(
    title: String?,
    text: String?,
    onDismissRequest: () -> Unit,
    onConfirmation: () -> Unit,
) {

    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            TextButton(onClick = onConfirmation) { Text("Ok") }
        },
        dismissButton = {
            TextButton(onClick = onDismissRequest) { Text("Cancel") }
        },
        title = title?.let {
            {
                Text(
                    text = it,
                    color = Color.Black,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Medium
                )
            }
        },
        text = text?.let {
            {
                Text(
                    text = it,
                    color = gray993C3C43,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal
                )
            }
        },
        shape = RoundedCornerShape(0.dp),
        containerColor = Color.White,
    )
}

/**
 * This overload is chosen over the one above by the named arguments showDialog and contentText.
 * With the default empty button texts it shows no buttons at all, so only a system dismiss can
 * close it.
 */
@Composable
fun AlertDialogConfirmAndCancel(
    showDialog: () -> MutableState<Boolean>,
    modifier: Modifier = Modifier,
    properties: DialogProperties = DialogProperties(),
    title: String?,
    contentText: String?,
    cancelButtonText: String = "",
    confirmButtonText: String = "",
    onDismissRequest: () -> Unit,
    onConfirmation: () -> Unit,
) {

    // The lambda is invoked on every recomposition. Reading .value below subscribes this
    // composable to the state, so writing false anywhere removes the Dialog on the next frame.
    val mShowDialog: MutableState<Boolean> = showDialog.invoke()

    if (mShowDialog.value) {
        // The callback runs before the flag is cleared, so it still sees the dialog as shown.
        // Whether back press or outside taps reach this handler depends on the passed
        // DialogProperties.
        Dialog(onDismissRequest = {
            onDismissRequest.invoke()
            mShowDialog.value = false
        }, properties = properties) {
            Card(
                shape = RoundedCornerShape(12.dp),
                colors = CardDefaults.cardColors(containerColor = Color.White),
                elevation = CardDefaults.cardElevation(defaultElevation = 6.dp),
            ) {
                Column(
                    Modifier.padding(horizontal = 32.dp, vertical = 24.dp)
                ) {
                    if (title != null) {
                        // A long title is cut to a single line rather than wrapping.
                        Text(
                            text = title,
                            Modifier.align(Alignment.CenterHorizontally),
                            color = blackFF2C2C2C,
                            fontSize = 16.sp,
                            maxLines = 1,
                        )
                        // The gap is added only when a title exists, so a missing title leaves no
                        // empty band at the top.
                        Spacer(Modifier.size(12.dp))
                    }
                    if (contentText != null) {
                        // The text grows past 48dp for long content but never drops below it.
                        Text(
                            text = contentText,
                            Modifier
                                .defaultMinSize(minHeight = 48.dp)
                                .align(Alignment.CenterHorizontally),
                            color = grayFF757575,
                            fontSize = 14.sp
                        )
                    } else {
                        // With no content text, this 48dp blank matches the minimum height of the
                        // text above. The card keeps the same height either way, for example 24 +
                        // 48 + 12 + 48 + 24 dp with no title.
                        Spacer(modifier = Modifier.fillMaxWidth().height(48.dp))
                    }
                    Spacer(modifier = Modifier.size(12.dp))
                    Row(
                        modifier = Modifier.fillMaxWidth().height(48.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // Cancel
                        val hasCancelButton =cancelButtonText.isNotEmpty()
                        // Confirm
                        val hasConfirmButton = confirmButtonText.isNotEmpty()
                        // Each button takes weight(1f). With two buttons they split the row width
                        // minus the 8dp spacer. A single button fills the whole row.
                        if (hasCancelButton) {
                            TextButton(
                                onClick = {
                                    onDismissRequest.invoke()
                                    mShowDialog.value = false
                                },
                                modifier = Modifier.weight(1f),
                                shape = RoundedCornerShape(24.dp),
                                colors = ButtonDefaults.buttonColors(containerColor = grayFFE6E6E6),
                            ) {
                                Text(
                                    modifier = Modifier.align(alignment = Alignment.CenterVertically),
                                    text = cancelButtonText,
                                    color = blackFF1E1E1E,
                                    fontSize = 16.sp
                                )
                            }
                        }
                        // The spacer exists only between two buttons, so a lone button has no
                        // stray margin.
                        if (hasCancelButton && hasConfirmButton) {
                            Spacer(modifier = Modifier.size(8.dp))
                        }
                        if (hasConfirmButton) {
                            TextButton(
                                onClick = {
                                    onConfirmation.invoke()
                                    mShowDialog.value = false
                                },
                                modifier = Modifier.weight(1f),
                                shape = RoundedCornerShape(24.dp),
                                colors = ButtonDefaults.buttonColors(containerColor = orangeFFFF6C00),
                            ) {
                                Text(
                                    modifier = Modifier.align(alignment = Alignment.CenterVertically),
                                    text = confirmButtonText,
                                    color = Color.White,
                                    fontSize = 16.sp
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**弹出加载框*/
@Composable
fun LoadingDialog() {
    // Back press and outside taps are both disabled and the dismiss callback is empty. The spinner
    // stays until the caller stops composing LoadingDialog.
    Dialog(onDismissRequest = {}, properties = DialogProperties(
        dismissOnBackPress = false,
        dismissOnClickOutside = false
    )) {
        // The indicator is the whole dialog content, drawn with no card or background behind it.
        CircularProgressIndicator()
    }
}


@Preview
@Composable
fun AlertDialogConfirmPreview() {
    AlertDialogConfirm(title = "Title", text = "Text", onDismissRequest = {}, onConfirmation = {})
}

@Preview(widthDp = 800, heightDp = 500)
@Composable
fun AlertDialogConfirmAndCancelPreview() {
    // The arguments text and no showDialog select the first AlertDialogConfirmAndCancel overload,
    // not the state-driven one.
    AlertDialogConfirmAndCancel(title = "Title", text = "Text", onDismissRequest = {}, onConfirmation = {})
}

@Preview(widthDp = 800, heightDp = 500)
@Composable
fun AlertDialogConfirmAndCancelPreview2() {
    // Starting at true makes the dialog visible on first render. In interactive mode, tapping
    // either button sets it false and the dialog disappears.
    val mShowDialog: MutableState<Boolean> = remember { mutableStateOf(true) }

    AlertDialogConfirmAndCancel(
        showDialog = { mShowDialog },
        title = "Title",
        contentText = "Text",
        cancelButtonText = "Cancel",
        confirmButtonText = "Confirm",
        onDismissRequest = {},
        onConfirmation = {})
}

@Preview(widthDp = 800, heightDp = 500)
@Composable
fun LoadingDialogPreview() {
    // The loading dialog cannot be dismissed here either, because its properties block both back
    // press and outside taps.
    LoadingDialog()
}
