/*
 * Renders the biometric login setting screen and turns the view model's LiveData flags into
 * dialogs, a password bottom sheet and a biometric prompt. Each flag is observed as state, and
 * while one is true its UI is emitted; that UI's callbacks call back into the view model to clear
 * the flag and take the next step. Tapping the switch only calls toggleBiometricsLoginButton, so
 * what appears next depends on which flags the view model then sets. Enabling ends in
 * setBiometricLogin(true) after a successful prompt, and disabling ends in
 * setBiometricLogin(false) after the confirm dialog. Both success dialogs end with finishActivity,
 * and the password sheet sends its text to checkPassword.
 */
package com.meldaro.payeasystore.ui.setting

import android.content.Intent
import android.os.Bundle
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.meldaro.payeasystore.R
import com.meldaro.payeasystore.ui.theme.BlackFF333333 as blackFF333333
import com.meldaro.payeasystore.ui.theme.GrayFF777777 as grayFF777777
import com.meldaro.payeasystore.ui.theme.GrayFFEEEEEE as grayFFEEEEEE
import com.meldaro.payeasystore.ui.theme.GrayFFF2F2F7 as grayFFF2F2F7
import com.meldaro.payeasystore.ui.theme.GrayFFF4F4F4 as grayFFF4F4F4
import com.meldaro.payeasystore.ui.theme.GrayFFFAFAFA as grayFFFAFAFA
import com.meldaro.payeasystore.ui.theme.OrangeFFFF6C00 as orangeFFFF6C00
import com.meldaro.payeasystore.ui.theme.RedFFD10000 as redFFD10000
import com.meldaro.payeasystore.ui.webview.WebViewActivity
import com.meldaro.payeasystore.util.AlertDialogConfirm
import com.meldaro.payeasystore.util.AlertDialogConfirmAndCancel
import com.meldaro.payeasystore.util.LoadingDialog
import kotlinx.coroutines.launch

/**
 * The host supplies onFinishActivity, which runs when the finishing flag turns true, and
 * showBiometricPrompt, which receives a callback that reports the prompt's outcome back to the
 * view model.
 */
@Composable
fun BiometricsSettingScreen(
    viewModel: BiometricsSettingViewModel,
    modifier: Modifier = Modifier,
    onFinishActivity: () -> Unit,
    showBiometricPrompt: (biometricPromptCallback: BiometricPromptCallback) -> Unit
) {
    // observeAsState has no initial value here, so each state reads null until the LiveData emits.
    // Every check below compares with true, so null counts as hidden or off.
    val isLoading = viewModel.isLoading.observeAsState()
    val isFinishingActivity = viewModel.isFinishingActivity.observeAsState()
    val isBiometricsSwitchOn = viewModel.isBiometricsSwitchOn.observeAsState()
    val isShowingPasswordBottomSheet = viewModel.isShowingPasswordBottomSheet.observeAsState()
    val isShowingTurnOnSuccessDialog = viewModel.isShowingTurnOnSuccessDialog.observeAsState()
    val isShowingTurnOffConfirmDialog = viewModel.isShowingTurnOffConfirmDialog.observeAsState()
    val isShowingTurnOffSuccessDialog = viewModel.isShowingTurnOffSuccessDialog.observeAsState()
    val isShowingBiometricPrompt = viewModel.isShowingBiometricPrompt.observeAsState()

    // Loading Dialog
    if (isLoading.value == true)
        LoadingDialog()

    // Finish Activity
    if (isFinishingActivity.value == true)
        // This is called inline in the composable body, so it runs on each recomposition while the
        // flag stays true, not just once.
        onFinishActivity()

    // Password BottomSheet
    if (isShowingPasswordBottomSheet.value == true)
        PasswordBottomSheet(viewModel)

    // Turn On Biometric Success Dialog
    if (isShowingTurnOnSuccessDialog.value == true)
        // Dismissing and confirming do the same thing here. Both clear the dialog flag and then
        // finish, so after enabling, the user always leaves the screen.
        AlertDialogConfirm(
            title = stringResource(R.string.turn_on_biometric_success),
            text = stringResource(R.string.turn_off_at_setting_page),
            onDismissRequest = { viewModel.dismissTurnOnSuccessDialog()
                viewModel.finishActivity() },
            onConfirmation = { viewModel.dismissTurnOnSuccessDialog()
                viewModel.finishActivity() }
        )

    // Turn Off Biometric Confirm Dialog
    if (isShowingTurnOffConfirmDialog.value == true)
        // Dismissing only clears the dialog flag and leaves biometric login as it was. Confirming
        // clears the flag first and only then turns biometric login off.
        AlertDialogConfirmAndCancel(
            title = stringResource(R.string.please_confirm),
            text = stringResource(R.string.turn_off_biometrics),
            onDismissRequest = viewModel::dismissTurnOffConfirmDialog,
            onConfirmation = {
                viewModel.dismissTurnOffConfirmDialog()
                viewModel.setBiometricLogin(false) }
        )

    // Turn Off Biometric Success Dialog
    if (isShowingTurnOffSuccessDialog.value == true)
        AlertDialogConfirm(
            title = stringResource(R.string.turn_off_biometrics_success),
            text = stringResource(R.string.turn_on_at_setting_page),
            onDismissRequest = {
                viewModel.dismissTurnOffSuccessDialog()
                viewModel.finishActivity() },
            onConfirmation = {
                viewModel.dismissTurnOffSuccessDialog()
                viewModel.finishActivity() }
        )

    // Biometric Prompt
    if (isShowingBiometricPrompt.value == true)
        // This runs during composition, so the prompt is requested again on every recomposition
        // while the flag is true. Both callbacks clear the flag to stop that. Only onSuccess
        // enables biometric login, and a failure just closes the prompt.
        showBiometricPrompt(object : BiometricPromptCallback {
            override fun onSuccess() {
                viewModel.dismissBiometricPrompt()
                viewModel.setBiometricLogin(true)
            }

            override fun onFailure() {
                viewModel.dismissBiometricPrompt()
            }
        })

    Column {
        // The caller's modifier is applied only to this header text, not to the whole column.
        Text(
            text = stringResource(R.string.biometrics_setting),
            modifier = modifier
                .fillMaxWidth()
                .background(grayFFF4F4F4)
                .padding(start = 20.dp, top = 15.dp, bottom = 5.dp),
            color = grayFF777777,
            fontSize = 13.sp
        )
        Column (
            modifier = Modifier.padding(start = 20.dp, top = 10.dp, end = 20.dp)
        ) {
            Row (
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top
            ) {
                // weight(1f) lets the label column take all width the image leaves free, which
                // pushes the switch image to the right edge.
                Column (
                    modifier = Modifier.weight(1f)
                ) {
                    Text(
                        text = stringResource(R.string.use_biometric_login),
                        color = blackFF333333,
                        fontSize = 15.sp
                    )
                    Text(
                        text = stringResource(R.string.facial_recognition_or_fingerprint_sensor_by_device),
                        lineHeight = 18.sp,
                        color = grayFF777777,
                        fontSize = 13.sp
                    )
                }
                // The image is picked from isBiometricsSwitchOn, and null shows the off image. A
                // click does not flip it locally; it changes only when the view model updates that
                // LiveData.
                Image(
                    painter = painterResource(id = if (isBiometricsSwitchOn.value == true) R.drawable.button_ios_switch_on else R.drawable.button_ios_switch_off),
                    contentDescription = null,
                    modifier = Modifier.clickable {
                        viewModel.toggleBiometricsLoginButton()
                    }
                )
            }
            Spacer(modifier = Modifier.size(20.dp))
            HorizontalDivider(thickness = 1.dp, color = grayFFEEEEEE)
            Spacer(modifier = Modifier.size(10.dp))
            // The notice and agreement texts below are static and do not depend on any view model
            // state.
            Text(
                text = stringResource(R.string.biometrics_setting_notice),
                fontWeight = FontWeight.Bold,
                color = blackFF333333,
                fontSize = 17.sp,
            )
            Spacer(modifier = Modifier.size(10.dp))
            Text(
                text = stringResource(R.string.by_activating_you_agree),
                fontWeight = FontWeight.Bold,
                color = redFFD10000,
                fontSize = 13.sp
            )
            Spacer(modifier = Modifier.size(10.dp))
            Text(
                text = stringResource(R.string.biometrics_setting_agreement),
                lineHeight = 18.sp,
                color = blackFF333333,
                fontSize = 13.sp
            )
        }
    }
}

/**
 * The sheet is composed only while isShowingPasswordBottomSheet is true, and every way of closing
 * it ends in dismissPasswordBottomSheet, which removes it from composition.
 */
@Composable
private fun PasswordBottomSheet (viewModel: BiometricsSettingViewModel) {
    val isShowingPasswordWrong = viewModel.isShowingPasswordWrong.observeAsState()

    val sheetState = rememberModalBottomSheetState()
    val coroutineScope = rememberCoroutineScope()
    // onDismissRequest covers a swipe down or a tap outside the sheet. The empty dragHandle lambda
    // removes the default handle.
    ModalBottomSheet(
        onDismissRequest = viewModel::dismissPasswordBottomSheet,
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 13.dp, topEnd = 13.dp),
        containerColor = grayFFFAFAFA,
        dragHandle = {}
    ) {
        Column (
            modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 32.dp)
        ) {
            Row (
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = stringResource(R.string.enter_payeasy_password),
                    modifier = Modifier.weight(1f),
                    color = blackFF333333,
                    fontSize = 20.sp
                )
                Image(
                    painter = painterResource(R.drawable.icon_cloase),
                    contentDescription = null,
                    modifier = Modifier
                        .size(30.dp)
                        .padding(9.dp)
                        .background(grayFFF2F2F7)
                        .clickable {
                            // The sheet animates out before the flag is cleared, because clearing
                            // it first would remove the sheet at once without the animation.
                            // invokeOnCompletion also runs if hide is cancelled, and the isVisible
                            // check then keeps the sheet open.
                            coroutineScope.launch {
                                sheetState.hide()
                            }.invokeOnCompletion {
                                if (!sheetState.isVisible) {
                                    viewModel.dismissPasswordBottomSheet()
                                }
                            }
                        }
                )
            }
            Spacer(modifier = Modifier.size(16.dp))
            // TextFieldValue.Saver keeps the text and selection across configuration changes. The
            // field starts empty each time the sheet enters composition.
            val password = rememberSaveable(stateSaver = TextFieldValue.Saver) {
                mutableStateOf(TextFieldValue(""))
            }
            val passwordFocusRequester = remember {
                FocusRequester()
            }
            // One modifier chain holds the width, focus target and key handler, so the
            // wrong-password border can be added on top of it without repeating them.
            val baseModifier = Modifier
                .fillMaxWidth()
                .focusRequester(passwordFocusRequester)
                .onKeyEvent {
                    // Hardware backspace removes the last character
                    if (it.type == KeyEventType.KeyDown && it.key == Key.Backspace && password.value.text.isNotEmpty()) {
                        // Only KeyDown is handled, so one key press removes one character: for
                        // example, "abc" becomes "ab". Returning true consumes the event, and with
                        // empty text false is returned so the event passes on.
                        password.value = TextFieldValue(password.value.text.dropLast(1))
                        true
                    } else false
                }
            // The red border appears only while the view model reports a wrong password.
            val passwordModifier = if (isShowingPasswordWrong.value == true) {
                baseModifier.border(
                    width = 1.dp,
                    color = redFFD10000,
                    shape = RoundedCornerShape(10.dp)
                )
            } else baseModifier

            // Any edit clears the wrong-password state, so the error goes away as soon as the user
            // starts typing again. The Done key sends the current raw text to checkPassword.
            TextField(
                value = password.value,
                onValueChange = {
                    password.value = it
                    viewModel.hidePasswordWrongText()
                },
                modifier = passwordModifier,
                placeholder = { Text(text = stringResource(R.string.enter_payeasy_password)) },
                visualTransformation = PasswordVisualTransformation(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = {
                    viewModel.checkPassword(password.value.text)
                }),
                singleLine = true,
                colors = TextFieldDefaults.colors(
                    focusedTextColor = blackFF333333,
                    unfocusedTextColor = blackFF333333,
                    focusedContainerColor = Color.White,
                    unfocusedContainerColor = Color.White,
                    cursorColor = blackFF333333,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                )
            )
            // With the Unit key this runs once each time the sheet enters composition and moves
            // focus to the field, so the user can type without tapping it.
            LaunchedEffect(Unit) {
                passwordFocusRequester.requestFocus()
            }
            Spacer(modifier = Modifier.size(8.dp))
            // This text and the red border read the same flag, so they always appear and disappear
            // together.
            if (isShowingPasswordWrong.value == true)
                Text(
                    text = stringResource(R.string.password_wrong_please_reenter),
                    color = redFFD10000,
                    fontSize = 15.sp
                )
            Spacer(modifier = Modifier.size(16.dp))
            // The button sends the text to checkPassword in the same way as the Done key, so both
            // paths lead to the same check.
            Button(
                onClick = {
                    viewModel.checkPassword(password.value.text)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(46.dp),
                shape = RoundedCornerShape(5.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = orangeFFFF6C00
                )
            ) {
                Text(text = stringResource(R.string.confirm))
            }
            Spacer(modifier = Modifier.size(10.dp))
            // The context is read during composition because CompositionLocals cannot be read
            // inside the click lambda.
            val context = LocalContext.current
            Text(
                text = stringResource(R.string.forgot_password),
                modifier = Modifier.align(Alignment.CenterHorizontally).clickable {
                    // Opens WebViewActivity with a Bundle holding an int findId and a string url.
                    // putExtras copies both into the intent's extras, where the activity can read
                    // them.
                    context.startActivity(Intent(context, WebViewActivity::class.java).apply {
                        var bundle = Bundle()
                        bundle.putInt("findId", 0) // 0:忘記密碼
                        bundle.putString("url", "https://member.shop.example/mypage/Password/Forget?sid=96960080&utm_source=APP&utm_medium=Android_login")
                        putExtras(bundle)
                    })
                },
                color = grayFF777777,
                fontSize = 14.sp
            )
        }
    }
}
