/*
 * Debug logging under the tag "frame", written only while Const.logable is on.
 */
package com.pelvevik.frame.util;

import android.util.Log;

import com.pelvevik.frame.Const;

public class log {

    private static final String TAG = "frame";

    public static void e(String msg) {
        if (Const.logable) {
            Log.e(TAG, String.valueOf(msg));
        }
    }

    public static void v(String msg) {
        if (Const.logable) {
            Log.v(TAG, String.valueOf(msg));
        }
    }
}
