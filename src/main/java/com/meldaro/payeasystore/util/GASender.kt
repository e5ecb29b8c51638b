/*
 * Sends analytics events to Firebase Analytics and writes each one to the debug log as
 * {event_name:x, key:value}. The one-argument overload and logScreenView both go through the
 * two-argument logEvent.
 */
package com.meldaro.payeasystore.util

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.meldaro.payeasystore.BaseApplication
import com.google.firebase.analytics.FirebaseAnalytics

object GASender {
    private const val TAG = "GASender"

    @JvmStatic
    fun logEvent(eventName: String, params: Bundle?) {
        var msg = "{event_name:$eventName, "
        params?.keySet()?.forEach {
            // A value that is not a String logs as null, because getString returns null for it.
            val value = params.getString(it)
            msg += "$it:$value, "
        }
        if (msg.endsWith(", ")) {
            msg = msg.substring(0, msg.length - 2)
        }
        msg += "}"
        Log.d(TAG, msg)
        // A null params is replaced by an empty Bundle before the event is sent.
        FirebaseAnalytics.getInstance(BaseApplication.instance).logEvent(eventName, params ?: Bundle())
    }

    @JvmStatic
    fun logEvent(eventName: String) {
        logEvent(eventName, null)
    }

    @JvmStatic
    fun logScreenView(screenView: String) {
        val params = Bundle()
        params.putString("firebase_screen", screenView)
        logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params)
    }
}
