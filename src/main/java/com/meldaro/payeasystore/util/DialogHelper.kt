/*
 * Builds and immediately shows a platform AlertDialog with an optional title, message and up to
 * two buttons. Each button appears only when its text is non-null, and its callback, if given,
 * runs on tap.
 */
package com.meldaro.payeasystore.util

import android.app.AlertDialog
import android.content.Context
import kotlin.jvm.JvmStatic

object DialogHelper {
    @JvmStatic
    fun showDialog(
        context: Context,
        title: String? = null,
        message: String? = null,
        negativeButtonText: String? = null,
        positiveButtonText: String? = null,
        onNegativeButtonClick: (() -> Unit)? = null,
        onPositiveButtonClick: (() -> Unit)? = null
    ) {
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .apply {
                negativeButtonText?.let {
                    setNegativeButton(it) { _, _ ->
                        onNegativeButtonClick?.invoke()
                    }
                }
                positiveButtonText?.let {
                    setPositiveButton(it) { _, _ ->
                        onPositiveButtonClick?.invoke()
                    }
                }
            }
            .show()
    }
}
