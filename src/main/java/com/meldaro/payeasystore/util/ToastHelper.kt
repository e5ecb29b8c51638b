/*
 * Shows short toasts from a string resource or plain text, and does nothing when the context is
 * null.
 */
package com.meldaro.payeasystore.util

import android.content.Context
import android.widget.Toast

import kotlin.jvm.JvmStatic

object ToastHelper {

    @JvmStatic
    fun toast(context: Context?, messageRes: Int) {
        context?.let {
            Toast.makeText(it, messageRes, Toast.LENGTH_SHORT).show()
        }
    }

    @JvmStatic
    fun toast(context: Context?, message: String) {
        context?.let {
            Toast.makeText(it, message, Toast.LENGTH_SHORT).show()
        }
    }
}
