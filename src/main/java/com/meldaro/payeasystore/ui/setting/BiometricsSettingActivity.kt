/*
 * Hosts BiometricsSettingScreen, opened from SettingActivity once the device can authenticate with
 * BIOMETRIC_WEAK. The view model comes from viewModels(). When the screen asks for the biometric
 * prompt, this activity shows androidx BiometricPrompt and reports success, or an error such as the
 * user cancelling, to the screen's callback; a single failed attempt keeps the prompt open. A
 * FragmentActivity is needed because BiometricPrompt attaches a fragment.
 */
package com.meldaro.payeasystore.ui.setting

import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.ui.Modifier
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.meldaro.payeasystore.R
import com.meldaro.payeasystore.ui.theme.PEZ_AndroidTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(FragmentActivity::class)
class BiometricsSettingActivity : Hilt_BiometricsSettingActivity() {

    private val viewModel: BiometricsSettingViewModel by viewModels()

    /**
     * The screen asks for the prompt on each recomposition while its flag is true, so a prompt
     * already on screen is not shown a second time.
     */
    private var isPromptShowing = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge(SystemBarStyle.dark(getColor(R.color.orange_ec7946)))

        setContent {
            PEZ_AndroidTheme {
                BiometricsSettingScreen(
                    viewModel = viewModel,
                    // The screen puts this modifier on its header only, so it just keeps the header
                    // below the status bar.
                    modifier = Modifier.windowInsetsPadding(WindowInsets.statusBars),
                    onFinishActivity = { finish() },
                    showBiometricPrompt = { callback -> showBiometricPrompt(callback) }
                )
            }
        }
    }

    private fun showBiometricPrompt(callback: BiometricPromptCallback) {
        if (isPromptShowing) return
        isPromptShowing = true
        val biometricPrompt = BiometricPrompt(
            this,
            ContextCompat.getMainExecutor(this),
            object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    super.onAuthenticationSucceeded(result)
                    isPromptShowing = false
                    callback.onSuccess()
                }

                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    super.onAuthenticationError(errorCode, errString)
                    isPromptShowing = false
                    callback.onFailure()
                }
            })
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_WEAK)
            .setTitle(getString(R.string.biometrics_setting))
            .setNegativeButtonText(getString(R.string.cancel))
            .build()
        biometricPrompt.authenticate(promptInfo)
    }
}
