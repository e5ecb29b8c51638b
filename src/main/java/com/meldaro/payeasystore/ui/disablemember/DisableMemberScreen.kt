/*
 * Renders the confirmation screen for disabling a member account: a scrollable notice, an
 * agreement checkbox and a confirm button under a top bar whose back icon calls onClose. When a
 * view model is given, its isLoading, disableMemberResult and logoutEvent LiveData drive a loading
 * dialog, a result dialog and the logout callback. Without one, only the static layout draws. User
 * input goes one way: the checkbox reports its state through onCheckedChange, and the button calls
 * onNextClick. The view model answers with a DisableMemberResult, which MessageDialog turns into
 * an alert that either logs out or dismisses.
 */
package com.meldaro.payeasystore.ui.disablemember

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Checkbox
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.meldaro.payeasystore.R
import com.meldaro.payeasystore.ui.theme.PEZ_AndroidTheme
import com.meldaro.payeasystore.ui.theme.BlackFF333333 as blackFF333333
import com.meldaro.payeasystore.ui.theme.GrayFFEEEEEE as grayFFEEEEEE
import com.meldaro.payeasystore.ui.theme.GrayFFF4F4F4 as grayFFF4F4F4
import com.meldaro.payeasystore.ui.theme.OrangeFFF9B07D as orangeFFF9B07D
import com.meldaro.payeasystore.ui.theme.OrangeFFFF6D00 as orangeFFFF6D00
import com.meldaro.payeasystore.util.AlertDialogConfirm
import com.meldaro.payeasystore.util.LoadingDialog

@Composable
fun DisableMemberScreen(
    viewModel: DisableMemberViewModel?,
    onClose: (() -> Unit)?,
    onLogout: (() -> Unit)?,
    modifier: Modifier = Modifier
) {
    // The null check lets the screen compose with no view model: all observed state and dialogs
    // are skipped, and the checkbox and button handlers use safe calls that do nothing.
    if (viewModel != null) {
        // observeAsState yields null until the LiveData emits, so the flags are compared with ==
        // true instead of being read as plain Booleans.
        val isLoading by viewModel.isLoading.observeAsState()
        val disableMemberResult by viewModel.disableMemberResult.observeAsState()
        val logoutEvent by viewModel.logoutEvent.observeAsState()
        if (isLoading == true) {
            LoadingDialog()
        }
        // Any non-null result keeps a dialog on screen through every recomposition until the view
        // model changes the value, for example from dismissDialog or logout.
        disableMemberResult?.let {
            MessageDialog(viewModel, it)
        }
        // This runs once each time logoutEvent changes to true; what logging out means is
        // left to the caller's callback.
        LaunchedEffect(logoutEvent) {
            if (logoutEvent == true) {
                onLogout?.invoke()
            }
        }
    }

    // rememberSaveable keeps the tick across configuration changes. Because it starts unchecked,
    // the view model only hears about the state once the user toggles it.
    var checked by rememberSaveable { mutableStateOf(false) }
    Scaffold(
        modifier = modifier,
        topBar = {
            Column(modifier = Modifier.height(45.dp)) {
                CenterAlignedTopAppBar(
                    title = {
                    },
                    navigationIcon = {
                        Image(
                            modifier = Modifier.clickable {
                                onClose?.invoke()
                            },
                            painter = painterResource(id = R.drawable.common_navigation_btn_gobackhome),
                            contentDescription = null
                        )

                    },
                    colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
                        containerColor = Color.White
                    ),
                )

            }
        },
        containerColor = grayFFF4F4F4
    ) { innerPadding ->
        Column(modifier = Modifier
            .fillMaxSize()
            .padding(innerPadding)) {
            HorizontalDivider(thickness = 1.dp, color = grayFFEEEEEE)
            Text(
                text = stringResource(id = R.string.disable_member_title),
                modifier = Modifier.padding(15.dp), color = Color.Black,
                fontSize = 15.sp
            )
            // weight(1f) gives this white notice box all the height left after the title, the
            // checkbox row and the button. The long text therefore scrolls inside it while the
            // controls stay pinned at the bottom.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(start = 15.dp, end = 15.dp)
                    .background(Color.White)
                    .padding(15.dp)
                    .verticalScroll(rememberScrollState())
                    .weight(1f),
            ) {
                Text(
                    text = stringResource(id = R.string.disable_member_content),
                    color = blackFF333333, fontSize = 15.sp,
                )
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 25.dp, end = 25.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Checkbox(
                    checked = checked,
                    onCheckedChange = {
                        checked = it
                        viewModel?.onCheckedChange(checked)
                    }
                )
                Text(
                    text = stringResource(id = R.string.disable_member_check),
                    color = blackFF333333, fontSize = 15.sp
                )
            }

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 15.dp, bottom = 22.dp, start = 15.dp, end = 15.dp)
            ) {
                // The button does not read checked itself. Any gating on the agreement must come
                // from the view model, using the copy it received through onCheckedChange.
                Button(
                    onClick = {
                        viewModel?.onNextClick()
                    },
                    modifier = Modifier.fillMaxWidth(),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = orangeFFFF6D00,
                        disabledContentColor = orangeFFF9B07D
                    )
                ) {
                    Text(text = stringResource(id = R.string.common_confirm))
                }
            }

        }
    }
}

/**
 * Maps each result to an AlertDialogConfirm. Success shows a fixed localized message with an empty
 * title, and both of its buttons call logout. Fail shows its own message with an empty title.
 * Message shows its message under the tip title. Both Fail and Message close through
 * dismissDialog.
 */
@Composable
private fun MessageDialog(viewModel: DisableMemberViewModel, errorMessage: DisableMemberViewModel.DisableMemberResult) {
    when (errorMessage) {
        DisableMemberViewModel.DisableMemberResult.Success -> {
            val text = stringResource(R.string.member_disabled)
            // Confirm and cancel both call logout, so after a successful disable neither choice
            // leaves the user on this screen.
            AlertDialogConfirm(
                title = "",
                text = text,
                onConfirmation = { viewModel.logout() },
                onDismissRequest = { viewModel.logout() }
            )
        }

        is DisableMemberViewModel.DisableMemberResult.Fail -> {
            AlertDialogConfirm(
                title = "",
                text = errorMessage.message,
                onConfirmation = { viewModel.dismissDialog() },
                onDismissRequest = { viewModel.dismissDialog() }
            )
        }

        is DisableMemberViewModel.DisableMemberResult.Message -> AlertDialogConfirm(
            title = stringResource(id = R.string.tip),
            text = errorMessage.message,
            onConfirmation = { viewModel.dismissDialog() },
            onDismissRequest = { viewModel.dismissDialog() }
        )
    }

}

/**
 * The screen's data comes from DisableMemberScreenProvider, and its view model and callbacks may
 * be null, which the screen's null checks and safe calls allow.
 */
@Preview
@Composable
fun DisableMemberScreenPreview(
    @PreviewParameter(DisableMemberScreenProvider::class) data: DisableMemberScreenPreviewData
) {
    PEZ_AndroidTheme {
        DisableMemberScreen(
            viewModel = data.viewModel,
            onClose = data.onClose,
            onLogout = data.onLogout,
            modifier = Modifier.fillMaxSize()
        )
    }
}
