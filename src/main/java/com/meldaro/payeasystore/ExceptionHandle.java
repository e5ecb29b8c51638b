/*
 * Sends exceptions to Firebase Crashlytics as non-fatal records. Both methods only record the
 * cause and return, and nothing is thrown.
 */
package com.meldaro.payeasystore;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class ExceptionHandle {
    public static void ThrowRuntimeException(Exception cause) {
        FirebaseCrashlytics.getInstance().recordException(cause);
    }
    public static void ThrowRuntimeException(Exception cause, Boolean is_fatal) {
        FirebaseCrashlytics.getInstance().recordException(cause);
    }
}
