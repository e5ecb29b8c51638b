/*
 * Handles the broadcast sent once the user picks an app in the system chooser: it resolves that
 * app's display label and logs it to Firebase Analytics. The event name, the parameter key and a
 * content suffix all arrive as string extras on the same intent.
 */
package com.meldaro.payeasystore;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * android系统选择器回调，拿到用户选择的app名称
 */
public class ApplicationSelectorReceiver extends BroadcastReceiver {
    public static final String EVENT_NAME = "eventName";
    public static final String EVENT_PARAMS_CONTENT = "eventParamsContent";
    public static final String EVENT_PARAMS_NAME = "eventParamsName";

    /**
     * Per-call scratch values, overwritten on every broadcast; only onReceive reads them.
     */
    private String appName;
    private ComponentName componentInfo;
    private PackageManager packageManager;
    private ApplicationInfo info;
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            componentInfo = (ComponentName) intent.getParcelableExtra(Intent.EXTRA_CHOSEN_COMPONENT);
            packageManager = context.getPackageManager();
            info = packageManager.getApplicationInfo(componentInfo.getPackageName(), PackageManager.GET_META_DATA);
            appName = (String) packageManager.getApplicationLabel(info);
        } catch (Exception e) {
            // The label lookup failed (package not found, or a label that is not a plain String),
            // so the package name is logged instead.
            appName = componentInfo.getPackageName();
        }

        Bundle bundle = new Bundle();
        // Example: name extra "target", content extra "share" and a chosen app labelled Mail give
        // target = "Mail_share".
        bundle.putString(intent.getExtras().getString(EVENT_PARAMS_NAME), appName + "_" + intent.getExtras().getString(EVENT_PARAMS_CONTENT));
        FirebaseAnalytics.getInstance(context).logEvent(intent.getExtras().getString(EVENT_NAME), bundle);
    }
}
