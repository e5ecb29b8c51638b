/*
 * Hosts BindThirdPartyAccountScreen full screen for the third-party kind that LoginActivity passes
 * through createIntent, when a Google or Facebook sign-in found no linked store account. The view
 * model comes from viewModels(). Once the screen reports a successful login, MainActivity is
 * started and every activity of the task, the login screen included, is finished.
 */
package com.meldaro.payeasystore.ui.bindthirdpartyaccount

import android.content.Context
import android.content.Intent
import android.os.Build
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
import com.meldaro.payeasystore.R
import com.meldaro.payeasystore.ui.MainActivity
import com.meldaro.payeasystore.ui.theme.PEZ_AndroidTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(ComponentActivity::class)
class BindThirdPartyAccountActivity : Hilt_BindThirdPartyAccountActivity() {

    private val viewModel: BindThirdPartyAccountViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge(SystemBarStyle.dark(getColor(R.color.orange_ec7946)))
        // A missing extra leaves the type null, and the screen then draws nothing.
        val type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(THIRD_PARTY_TYPE, ThirdPartyType::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra(THIRD_PARTY_TYPE) as? ThirdPartyType
        }

        setContent {
            PEZ_AndroidTheme {
                BindThirdPartyAccountScreen(
                    viewModel = viewModel,
                    type = type,
                    modifier = Modifier
                        .fillMaxSize()
                        .windowInsetsPadding(WindowInsets.statusBars),
                    onLoginSuccess = {
                        // The screen calls this once each time the flag turns true; a call after
                        // finishing has started does nothing.
                        if (!isFinishing) {
                            startActivity(Intent(this, MainActivity::class.java))
                            finishAffinity()
                        }
                    }
                )
            }
        }
    }

    companion object {
        private const val THIRD_PARTY_TYPE = "thirdPartyType"

        @JvmStatic
        fun createIntent(context: Context, type: ThirdPartyType): Intent =
            Intent(context, BindThirdPartyAccountActivity::class.java).putExtra(THIRD_PARTY_TYPE, type)
    }
}
