/*
 * Turns diagnostic data into messages and records them as non-fatal exceptions through Firebase
 * Crashlytics. log flattens a string map, and logWithUserInfo dumps the fields of a User.
 * intentToString renders an Intent with its extras, which the recursive bundleToString expands.
 * logIntent passes that text to dLog instead of Crashlytics.
 */
package com.meldaro.payeasystore.util

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import com.meldaro.payeasystore.util.userinfo.User
import com.meldaro.payeasystore.util.userinfo.UserInfo
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.Arrays

/**
 * log non-fatal exception by Firebase Crashlytics API
 */
object NonFatalLogger {

    /**
     * log any key:value pair as exception.
     * the benefit is to highlight custom exception in Firebase Crashlytics console.
     *
     * @param tag exception tag to be highlighted, e.g. "[apiCaller.sendErrorRecord]"
     * @param data key:value pair, e.g. "errForSendErrorRecord: errMsg"
     */
    @JvmStatic
    fun log(tag: String, data: Map<String, String>) = with(StringBuilder()) {
        // Every pair, the last included, is followed by ", ", so {a=1} gives "[t] a: 1, ", and an
        // empty map leaves only the tag.
        data.forEach { append("${it.key}: ${it.value}, ") }
        // The Exception is created here, so the top frame of its stack trace is this method rather
        // than the place where the problem arose.
        FirebaseCrashlytics.getInstance().recordException(Exception("[$tag] $this"))
    }

    /**
     * 記錄下userInfo資訊
     * **WARNING: 會有隱私資訊,上庫前要再三確認是否只上開發和測試環境使用,promote時要避免被push到正式環境**
     * @param tag exception tag to be highlighted, e.g. "[apiCaller.sendErrorRecord]"
     */
    @JvmStatic
    fun logWithUserInfo(tag: String, user: User) {
        // All listed fields go into one message string, and a null field prints as the text null.
        FirebaseCrashlytics.getInstance().recordException(
            Exception(
                "[$tag] userInfo: " +
                    // TODO 確認下方這些fields都需要紀錄這麼多嗎? 清理不必要的欄位
                    "memNum: ${user.memNum}, " +
                    "account: ${user.account}, " +
                    "userName: ${user.name}, " +
                    "nickname: ${user.nickname}, " +
                    "Fb_id: ${user.facebookId}, " +
                    "Fb_email: ${user.facebookEmail}, " +
                    "memId: ${user.memberId}, " +
                    "googleAccountName: ${user.googleDisplayName}, " +
                    "comNum: ${user.comNum}, " +
                    "empNum: ${user.empNum}, " +
                    "isFirstVisit: ${user.isFirstVisit}, " +
                    "firstOpenTime: ${user.firstOpenTime}, " +
                    "openTimes: ${user.openTimes}, " +
                    "appVersion: ${user.appVersion}, " +
                    "deviceToken: ${user.deviceToken}" +
                    ""
            )
        )
    }

    /**
     * Reads UserInfo.user at call time and delegates to the two-argument overload.
     */
    @JvmStatic
    fun logWithUserInfo(tag: String) = logWithUserInfo(tag, UserInfo.user)

    /**
     * log intent as exception.
     *
     * @param tag exception tag to be highlighted
     * @param intent intent to be logged
     */
    @JvmStatic
    fun logIntent(tag: String, intent: Intent?) = dLog(tag, intentToString(intent))

    /**
     * A null intent gives the fixed text "intent: null"; otherwise the intent's own toString is
     * followed by its extras.
     */
    fun intentToString(intent: Intent?) = intent?.run {
        val bundleString = bundleToString(extras)
        "$this $bundleString"
    } ?: "intent: null"

    /**
     * Nested Bundles recurse into this method, so each level adds its own "Bundle[" prefix; a null
     * bundle appends "null" after the prefix.
     */
    private fun bundleToString(bundle: Bundle?): String = StringBuilder("Bundle[").apply {
        bundle?.let {
            var firstArg = true
            for (key in bundle.keySet()) {
                // A separator precedes every key except the first, so no trailing comma is left.
                if (!firstArg) append(", ")

                append(key).append('=')
                // Primitive arrays are expanded with Arrays.toString because their default
                // toString prints only a type and a hash.
                when (val value = bundle[key]) {
                    is IntArray -> append(Arrays.toString(value))
                    is ByteArray -> append(Arrays.toString(value))
                    is BooleanArray -> append(Arrays.toString(value))
                    is ShortArray -> append(Arrays.toString(value))
                    is LongArray -> append(Arrays.toString(value))
                    is FloatArray -> append(Arrays.toString(value))
                    is DoubleArray -> append(Arrays.toString(value))
                    is Array<*> -> when {
                        // Only String, CharSequence and Parcelable arrays are expanded; other
                        // object arrays are appended through their default toString.
                        value.isArrayOf<String>() -> append(Arrays.toString(value))
                        value.isArrayOf<CharSequence>() -> append(Arrays.toString(value))
                        value.isArrayOf<Parcelable>() -> append(Arrays.toString(value))
                        else -> append(value)
                    }
                    is Bundle -> append(bundleToString(value))
                    else -> append(value)
                }

                firstArg = false
            }
        } ?: run { append("null") }
    }.toString()

    /**
     * debug log hook, currently writes nothing
     */
    @JvmStatic
    fun dLog(tag: String, message: String) {
    }
}
