/*
 * Soft-keyboard helpers for the login screens: hideKeyboard closes it for whatever the activity
 * has focused, showKeyboard focuses an input field and opens it there.
 */
package com.meldaro.payeasystore.util

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object ViewUtil {

    @JvmStatic
    fun hideKeyboard(activity: Activity) {
        val view = activity.currentFocus ?: activity.window.decorView
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }

    // isForced asks for the keyboard even when the user did not explicitly open it.
    @JvmStatic
    fun showKeyboard(view: View, isForced: Boolean) {
        view.requestFocus()
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .showSoftInput(view, if (isForced) InputMethodManager.SHOW_FORCED else InputMethodManager.SHOW_IMPLICIT)
    }
}
