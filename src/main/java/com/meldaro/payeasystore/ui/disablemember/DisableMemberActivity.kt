/*
 * Shows a full-screen Compose screen for a disabled member, who can either close it or log out.
 * The view model comes lazily from viewModels() and is handed to the screen. Logging out marks the
 * view model as loading and switches off biometric login and remembered login info. It then calls
 * the application's logout, opens LoginActivity and finishes every activity in the task.
 */
package com.meldaro.payeasystore.ui.disablemember

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.ui.Modifier
import com.meldaro.payeasystore.BaseApplication
import com.meldaro.payeasystore.R
import com.meldaro.payeasystore.ui.login.LoginActivity
import com.meldaro.payeasystore.ui.theme.PEZ_AndroidTheme
import com.meldaro.payeasystore.util.userinfo.UserInfo
import dagger.hilt.android.AndroidEntryPoint

/**
 * 反灰会員アクティビティ
 */
@AndroidEntryPoint
class DisableMemberActivity : Hilt_DisableMemberActivity() {

    /**
     * ViewModel
     */
    private val disableMemberViewModel: DisableMemberViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets content draw behind the system bars, with a dark status bar style in the orange
        // colour; the status-bar inset padding on the screen keeps content below it.
        enableEdgeToEdge(SystemBarStyle.dark(getColor(R.color.orange_ec7946)))

        setContent {
            PEZ_AndroidTheme {
                // Close finishes only this activity, so earlier screens stay in the back stack.
                // Logout clears both saved-login flags before logging out. LoginActivity is
                // started before finishAffinity, so the login screen is left as the only one open.
                DisableMemberScreen(
                    viewModel = disableMemberViewModel,
                    onClose = {
                        finish()
                    },
                    onLogout = {
                        disableMemberViewModel.isLoading.value = true

                        // 生体認証ログイン画面
                        UserInfo.setIsBiometricLoginOn(false)

                        // ログイン情報を記憶する
                        UserInfo.setIsRememberLoginInfoOn(false)

                        BaseApplication.instance.logout()

                        val intent = Intent(this@DisableMemberActivity, LoginActivity::class.java)
                        startActivity(intent)
                        finishAffinity()
                    },
                    modifier = Modifier
                        .fillMaxSize()
                        .windowInsetsPadding(WindowInsets.statusBars)
                )
            }
        }
    }

    companion object {
        /**
         * 反灰会員Activityを起動
         */
        @JvmStatic
        fun launch(act: Activity?) {
            // When act is null the safe call skips startActivity, so nothing is launched.
            act?.startActivity(Intent(act, DisableMemberActivity::class.java))
        }
    }
}
