/*
 * Callback contract with separate success and failure notifications for a biometric prompt.
 */
package com.meldaro.payeasystore.ui.setting

interface BiometricPromptCallback {
    fun onSuccess()
    fun onFailure()
}
