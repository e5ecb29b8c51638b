/*
 * Gives activity launches a shared left-slide transition: a per-activity override, an options
 * object for launchers that take one, and a startActivity helper that builds an explicit Intent
 * from a Bundle and then applies the slide. The constants name Intent extra keys and a
 * request-code value.
 */
package com.meldaro.payeasystore.extension

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle

import androidx.core.app.ActivityOptionsCompat

const val REQUEST_CODE = "requestCode"
const val REQUEST_CODE_NONE = -1

const val RESULT_DATA = "resultData"

fun Activity.enableStartAnimation() {
    // From API 34, overrideActivityTransition replaces the deprecated overridePendingTransition,
    // and OVERRIDE_TRANSITION_OPEN applies the slide only to opening transitions.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        overrideActivityTransition(
            Activity.OVERRIDE_TRANSITION_OPEN,
            android.R.anim.slide_in_left,
            android.R.anim.slide_out_right
        )
    } else {
        @Suppress("DEPRECATION")
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right)
    }
}

fun Activity.getStartAnimationOptionsCompat(): ActivityOptionsCompat {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        ActivityOptionsCompat.makeCustomAnimation(
            this,
            android.R.anim.slide_in_left,
            android.R.anim.slide_out_right
        )
    } else {
        ActivityOptionsCompat.makeCustomAnimation(
            this,
            android.R.anim.slide_in_left,
            android.R.anim.slide_out_right
        )
    }
}

fun <T : Any> Activity.startActivity(cls: Class<T>, bundle: Bundle) {
    startActivity(Intent().apply {
        putExtras(bundle)
        setClass(this@startActivity, cls)
    })
    // The slide is applied after startActivity, because the pending-transition override on older
    // APIs affects the transition that was just started.
    enableStartAnimation()
}
