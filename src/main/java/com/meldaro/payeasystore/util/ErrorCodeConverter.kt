/*
 * Turns a backend error code into user-facing text. Only EC001 has a specific message, which
 * varies for biometric login, and every other code maps to a generic one. A null or empty code
 * falls back to the third-party login failure title.
 */
package com.meldaro.payeasystore.util

import com.meldaro.payeasystore.BaseApplication
import com.meldaro.payeasystore.R
import kotlin.jvm.JvmStatic

object ErrorCodeConverter {
    private const val EC001 = "EC001"

    @JvmStatic
    fun getErrorMessage(errorCode: String?, isUsingBiometricLogin: Boolean = false): String {
        return if (!errorCode.isNullOrEmpty()) {
            BaseApplication.instance.getString(convertToMessage(errorCode, isUsingBiometricLogin))
        } else {
            BaseApplication.instance.getString(R.string.third_party_login_failure_title)
        }
    }

    @JvmStatic
    fun convertToMessage(errorCode: String, isUsingBiometricLogin: Boolean = false): Int = when (errorCode) {
        EC001 -> {
            if (isUsingBiometricLogin) {
                R.string.message_error_ec001_biometric_login
            } else {
                R.string.message_error_ec001
            }
        }
        else -> R.string.message_error_undefined
    }
}
