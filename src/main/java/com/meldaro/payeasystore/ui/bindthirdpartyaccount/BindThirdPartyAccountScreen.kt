/*
 * Renders the screen that links a third-party sign-in (Facebook or Google) to an existing store
 * account, driven by the LiveData exposed by BindThirdPartyAccountViewModel. The top-level
 * composable watches the loading, success, empty-field and dialog flags and overlays the matching
 * dialog, then lays out the form in one column. The credential fields hold the typed text locally
 * and pass it to bindAccount when the Done key or the login button is pressed. A success dialog
 * leads on to login and then onLoginSuccess. The forgot-account and forgot-password actions open
 * WebViewActivity with a fixed page address; create-account starts the sign-up with the identity
 * and a phone number (OidPhoneActivity), whose success leads on to login as well.
 */
package com.meldaro.payeasystore.ui.bindthirdpartyaccount

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.*
import androidx.compose.runtime.*
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.meldaro.payeasystore.R
import com.meldaro.payeasystore.ui.theme.BlackFF333333 as blackFF333333
import com.meldaro.payeasystore.ui.theme.GrayFF777777 as grayFF777777
import com.meldaro.payeasystore.ui.theme.GrayFF999999 as grayFF999999
import com.meldaro.payeasystore.ui.theme.GrayFFD5D5D5 as grayFFD5D5D5
import com.meldaro.payeasystore.ui.theme.OrangeFFFF6C00 as orangeFFFF6C00
import com.meldaro.payeasystore.ui.login.oldphone.OidPhoneActivity
import com.meldaro.payeasystore.ui.webview.WebViewActivity
import com.meldaro.payeasystore.util.AlertDialogConfirm
import com.meldaro.payeasystore.util.LoadingDialog
import com.meldaro.payeasystore.util.userinfo.UserInfo

@Composable
fun BindThirdPartyAccountScreen(
    viewModel: BindThirdPartyAccountViewModel,
    type: ThirdPartyType?,
    modifier: Modifier = Modifier,
    onLoginSuccess: () -> Unit
) {
    // All four LiveData values are observed before the null check, so the subscriptions are set up
    // on every composition even when no type was passed.
    val isLoadingState = viewModel.isLoading().observeAsState()
    val isLoginSuccessState = viewModel.isLoginSuccess.observeAsState()
    val isShowingEmptyWarningState =
        viewModel.isShowingEmptyWarning.observeAsState()
    val messageDialogState = viewModel.dialogType.observeAsState()
    // With a null type nothing is drawn at all, including the loading and message dialogs, because
    // every part below needs a concrete ThirdPartyType.
    type ?: return

    if (isLoadingState.value == true) {
        LoadingDialog()
    }

    // This runs as an effect keyed on the flag, so the callback fires once per change to true,
    // not on every recomposition.
    LaunchedEffect(isLoginSuccessState.value) {
        if (isLoginSuccessState.value == true) {
            onLoginSuccess()
        }
    }

    // A non-null dialogType means a result message is pending; clearing it in the view model
    // removes the dialog on the next recomposition.
    messageDialogState.value?.let {
        MessageDialog(viewModel, it, type)
    }

    // Both dismissing and confirming the warning clear the same flag, so the two paths behave the
    // same.
    if (isShowingEmptyWarningState.value == true) {
        val warningTextState = stringResource(R.string.message_field_can_not_empty)
        val dismiss = viewModel::dismissEmptyWarningDialog
        AlertDialogConfirm(
            title = null,
            text = warningTextState,
            onDismissRequest = dismiss,
            onConfirmation = dismiss
        )
    }
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(start = 20.dp, top = 10.dp, end = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        LinkedAccountTypeAndUserName(type)
        Spacer(modifier = Modifier.size(10.dp))
        ContentDescription(stringResource(R.string.already_payeasy_member))
        Spacer(modifier = Modifier.size(10.dp))
        CredentialField(viewModel, type)
        Spacer(modifier = Modifier.size(18.dp))
        ForgotAccountAndPassword()
        Spacer(modifier = Modifier.size(28.dp))
        NotMemberText()
        Spacer(modifier = Modifier.size(28.dp))
        ContentDescription(stringResource(R.string.register_first))
        Spacer(modifier = Modifier.size(10.dp))
        CreateAccountButton(
            viewModel, type,
            Modifier
                .fillMaxWidth()
                .height(46.dp)
        )
    }
}

@Composable
private fun MessageDialog(
    viewModel: BindThirdPartyAccountViewModel,
    dialogType: DialogType,
    thirdPartyType: ThirdPartyType
) {
    // The when is exhaustive over DialogType's two cases, so adding a case forces this to be
    // updated.
    when (dialogType) {
        is DialogType.Success -> {
            // The title resource is resolved first and then an empty string becomes null. Only the
            // success branch does this; the fail branch passes an empty title through unchanged.
            AlertDialogConfirm(
                title = dialogType.title?.let { stringResource(it) }?.ifEmpty { null },
                text = dialogType.text?.let { stringResource(it) },
                onDismissRequest = { viewModel.dismissDialog(); viewModel.login(thirdPartyType) },
                onConfirmation = { viewModel.dismissDialog(); viewModel.login(thirdPartyType) }
            )
        }

        is DialogType.Fail -> {
            // A failure only closes the dialog. The typed credentials stay in the fields so the
            // user can retry.
            AlertDialogConfirm(
                title = dialogType.title?.let { stringResource(it) },
                text = dialogType.text?.let { stringResource(it) },
                onDismissRequest = viewModel::dismissDialog,
                onConfirmation = viewModel::dismissDialog
            )
        }
    }
}

@Composable
private fun LinkedAccountTypeAndUserName(
    type: ThirdPartyType,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(text = stringResource(R.string.linked), color = grayFF777777, fontSize = 15.sp)
        // The display name comes from the cached user record, and a missing name shows as an empty
        // string rather than null. The spaces around the platform label separate it from the
        // neighbouring texts in the row.
        val (aType, aName) = when (type) {
            ThirdPartyType.FACEBOOK -> {
                " ${stringResource(R.string.facebook)} " to (UserInfo.getUser().facebookName ?: "")
            }

            ThirdPartyType.GOOGLE -> {
                " ${stringResource(R.string.google)} " to (UserInfo.getUser().googleDisplayName
                    ?: "")
            }
        }
        Text(text = aType, color = grayFF777777, fontSize = 15.sp)
        Text(text = stringResource(R.string.accounts), color = grayFF777777, fontSize = 15.sp)
        Spacer(modifier = Modifier.size(10.dp))
        Text(text = aName, color = blackFF333333, fontSize = 16.sp)
    }
}

@Composable
private fun ContentDescription(text: String, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Icon(
            painter = painterResource(R.drawable.icon_solid_arrow_right),
            contentDescription = null,
            modifier = Modifier.padding(all = 5.dp)
        )
        Spacer(modifier = Modifier.size(5.dp))
        Text(text = text, color = blackFF333333, fontSize = 15.sp, lineHeight = 24.sp)
    }
}

@Composable
private fun CredentialField(
    viewModel: BindThirdPartyAccountViewModel, type: ThirdPartyType, modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // rememberSaveable with TextFieldValue.Saver keeps the typed text and cursor position
        // across configuration changes and activity recreation.
        val account = rememberSaveable(stateSaver = TextFieldValue.Saver) { mutableStateOf(TextFieldValue("")) }
        val password = rememberSaveable(stateSaver = TextFieldValue.Saver) { mutableStateOf(TextFieldValue("")) }
        // Visibility toggles use plain remember, so after recreation both fields go back to masked
        // even though their text is restored.
        val isShowAccount = remember { mutableStateOf(false) }
        val isShowPassword = remember { mutableStateOf(false) }
        // The account field also uses the Password keyboard type and starts masked, so it behaves
        // like the password field; its Next action moves focus to the password field.
        CredentialTextField(
            placeholderText = R.string.please_input_account,
            leadingIcon = R.drawable.login_icon_account,
            value = account.value,
            onValueChange = { account.value = it },
            isShowContent = isShowAccount.value,
            modifier = Modifier
                .fillMaxWidth()
                .height(46.dp),
            onShowContentClick = { isShowAccount.value = !isShowAccount.value },
            options = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Next)
        )
        Spacer(modifier = Modifier.size(18.dp))
        CredentialTextField(
            placeholderText = R.string.please_input_password,
            leadingIcon = R.drawable.login_icon_password,
            value = password.value,
            onValueChange = { password.value = it },
            isShowContent = isShowPassword.value,
            modifier = Modifier
                .fillMaxWidth()
                .height(46.dp),
            onShowContentClick = { isShowPassword.value = !isShowPassword.value },
            options = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Done),
            actions = KeyboardActions(onDone = { viewModel.bindAccount(type, account.value.text, password.value.text) })
        )
        Spacer(modifier = Modifier.size(18.dp))
        // Passing the state values here means every keystroke recomposes the button, so its
        // onClick always uses the latest text.
        LoginButton(type, viewModel, account.value, password.value)
    }
}

@Composable
private fun CredentialTextField(
    placeholderText: Int,
    @DrawableRes leadingIcon: Int,
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    isShowContent: Boolean,
    modifier: Modifier = Modifier,
    options: KeyboardOptions = KeyboardOptions.Default,
    actions: KeyboardActions = KeyboardActions.Default,
    onShowContentClick: (Boolean) -> Unit,
    source: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    Surface(shadowElevation = 2.dp) {
        // The same visual transformation and interaction source are given to both the field and
        // the decoration box. The decoration then reacts to the field's focus, and its placeholder
        // and label logic see the text the way it is displayed.
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = modifier,
            keyboardOptions = options,
            keyboardActions = actions,
            singleLine = true,
            visualTransformation = getVisualTransformation(isShowContent),
            interactionSource = source
        ) { innerTextField ->
            TextFieldDefaults.DecorationBox(
                value = value.text,
                innerTextField = innerTextField,
                enabled = true,
                singleLine = true,
                visualTransformation = getVisualTransformation(isShowContent),
                interactionSource = source,
                placeholder = { Text(text = stringResource(placeholderText)) },
                leadingIcon = { Icon(painter = painterResource(leadingIcon), contentDescription = null) },
                trailingIcon = {
                    PeekIcon(isShowContent = isShowContent, onClick = { onShowContentClick(!isShowContent) })
                }
            )
        }
    }
}

@Composable
private fun PeekIcon(isShowContent: Boolean, onClick: () -> Unit) {
    Icon(
        painter = if (isShowContent) {
            painterResource(R.drawable.login_icon_password_show)
        } else painterResource(R.drawable.login_icon_password_hidden),
        contentDescription = null,
        modifier = Modifier.clickable { onClick() },
        tint = grayFFD5D5D5
    )
}

/**
 * A new PasswordVisualTransformation is created on each call. Masking shows each character as a
 * bullet without changing the stored text.
 */
private fun getVisualTransformation(isShowContent: Boolean): VisualTransformation {
    return if (isShowContent) VisualTransformation.None
    else PasswordVisualTransformation()
}

@Composable
private fun LoginButton(
    type: ThirdPartyType,
    viewModel: BindThirdPartyAccountViewModel,
    account: TextFieldValue,
    password: TextFieldValue
) {
    Button(
        onClick = { viewModel.bindAccount(type, account.text, password.text) },
        modifier = Modifier
            .fillMaxWidth()
            .height(46.dp),
        shape = RoundedCornerShape(5.dp),
        colors = ButtonDefaults.buttonColors(containerColor = orangeFFFF6C00)
    ) {
        Text(text = stringResource(R.string.Button_Login))
    }
}

@Composable
private fun ForgotAccountAndPassword(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        WebViewLinkText(
            stringResource(R.string.forgot_account),
            "https://member.store.example/mypage/Account/Forget?sid=96960080&utm_source=APP&utm_medium=Android_login"
        )
        Spacer(modifier = Modifier.width(10.dp))
        VerticalDivider(
            modifier = Modifier.height(14.dp),
            color = grayFF777777,
            thickness = 1.dp
        )
        Spacer(modifier = Modifier.width(10.dp))
        WebViewLinkText(
            stringResource(R.string.forgot_password),
            "https://member.store.example/mypage/Password/Forget?sid=96960080&utm_source=APP&utm_medium=Android_login"
        )
    }
}

@Composable
private fun WebViewLinkText(text: String, url: String) {
    val context = LocalContext.current
    Text(
        text = text,
        modifier = Modifier.clickable {
            val intent = Intent(context, WebViewActivity::class.java)
            val bundle = Bundle().apply {
                putInt("findId", 0)
                putString("url", url)
            }
            // The activity is started from the composition's LocalContext, so it uses whatever
            // context hosts this screen.
            context.startActivity(intent.putExtras(bundle))
        },
        color = grayFF777777,
        fontSize = 14.sp
    )
}

@Composable
private fun NotMemberText() {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        HorizontalDivider(
            modifier = Modifier.weight(1f),
            thickness = 1.dp,
            color = grayFF999999
        )
        Spacer(modifier = Modifier.width(10.dp))
        Text(text = stringResource(R.string.not_payeasy_member), color = blackFF333333, fontSize = 15.sp)
        Spacer(modifier = Modifier.width(10.dp))
        HorizontalDivider(
            modifier = Modifier.weight(1f),
            thickness = 1.dp,
            color = grayFF999999
        )
    }
}

@Composable
fun CreateAccountButton(viewModel: BindThirdPartyAccountViewModel, type: ThirdPartyType, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    // Sign-up with this identity and a phone number; once it has made the account, log in with it.
    val signUp = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) viewModel.login(type)
    }
    Button(
        onClick = {
            signUp.launch(Intent(context, OidPhoneActivity::class.java)
                .putExtra("oidType", if (type == ThirdPartyType.GOOGLE) "google" else "fb")
                .putExtra("idToken", UserInfo.getUser().googleIdToken))
        },
        modifier = modifier,
        shape = RoundedCornerShape(5.dp),
        colors = ButtonDefaults.buttonColors(containerColor = Color.White),
        border = BorderStroke(1.dp, orangeFFFF6C00)
    ) {
        Text(text = stringResource(R.string.create_account), color = orangeFFFF6C00)
    }
}
