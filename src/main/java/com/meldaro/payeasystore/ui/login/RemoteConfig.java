/*
 * Checks Firebase Remote Config for maintenance and announcement windows and shows a dialog the
 * user cannot cancel when one is active. getConfigAndShowMessage fetches the latest values,
 * activates them if the fetch succeeds, and then always calls showMessage. showMessage reads four
 * time strings and two flags from the same FirebaseRemoteConfig field. An active maintenance
 * window takes precedence, and its dialog closes the app. An announcement dialog passes its button
 * press to the caller's callback. With neither window active, or when a time can't be parsed, the
 * callback gets a positive click at once.
 */
package com.meldaro.payeasystore.ui.login;

import android.app.Activity;
import android.app.Dialog;

import androidx.annotation.NonNull;

import com.meldaro.payeasystore.ExceptionHandle;
import com.meldaro.payeasystore.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.pelvevik.frame.dialog.DialogCallBack;
import com.pelvevik.frame.dialog.IDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class RemoteConfig {
    /**
     * Remote Config parameter names kept as constants; this class reads its own keys by literal
     * strings.
     */
    public static class Key {
        public static final String newHome = "new_home_enabled";
        public static final String newPush = "new_push";
        public static final String closedMembershipFlag = "closed_membership_flag";
    }

    private Activity activity;
    private IDialog dialoger;
    private FirebaseRemoteConfig mFirebaseRemoteConfig;

    public RemoteConfig(Activity activity, IDialog dialoger) {
        this.activity = activity;
        this.dialoger = dialoger;
    }

    /**
     * Must run before showMessage, because it sets mFirebaseRemoteConfig. The listener is bound to
     * the activity, so it is removed once the activity stops.
     */
    public void getConfigAndShowMessage(final DialogCallBack back) {
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
        mFirebaseRemoteConfig
                .fetch()
                .addOnCompleteListener(
                        activity,
                        new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(@NonNull Task<Void> task) {
                                if (task.isSuccessful()) {
                                    mFirebaseRemoteConfig.activate();
                                }
                                // Runs even when the fetch fails, so the dialog decision falls
                                // back to previously activated or default values.
                                showMessage(back);
                            }
                        });
    }

    private void showMessage(DialogCallBack back) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        // Strict parsing makes a value such as month 13 throw a ParseException instead of rolling
        // over into the next year.
        format.setLenient(false);
        // 解析日期时间字符串
        try {
            Date maintainStartTime = format.parse(mFirebaseRemoteConfig.getString("maintain_start_time"));
            Date maintainEndTime = format.parse(mFirebaseRemoteConfig.getString("maintain_end_time"));
            Date proclamationStartTime = format.parse(mFirebaseRemoteConfig.getString("proclamation_start_time"));
            Date proclamationEndTime = format.parse(mFirebaseRemoteConfig.getString("proclamation_end_time"));

            long nowTimestamp = System.currentTimeMillis();
            // Both bounds are exclusive: a window whose start equals the current millisecond does
            // not count as active.
            if ((mFirebaseRemoteConfig.getBoolean("show_maintain")) && maintainStartTime.getTime() < nowTimestamp && maintainEndTime.getTime() > nowTimestamp) {
                dialoger
                        .showDialogYes(
                                activity,
                                null,
                                mFirebaseRemoteConfig.getString("maintain_message"),
                                which -> {
                                    // Only the positive button closes every activity in this task;
                                    // the caller's callback is never called on this path.
                                    if (which != Dialog.BUTTON_POSITIVE) return;
                                    activity.finishAffinity();
                                })
                        .setCancelable(false);
            } else if (mFirebaseRemoteConfig.getBoolean("show_proclamation") && proclamationStartTime.getTime() < nowTimestamp && proclamationEndTime.getTime() > nowTimestamp) {
                dialoger
                        .showDialogYes(activity, null, mFirebaseRemoteConfig.getString("proclamation_message"), back)
                        .setCancelable(false);
            } else if (back != null) {
                back.onClick(Dialog.BUTTON_POSITIVE);
            }
        } catch (ParseException e) {
            if (back != null) {
                back.onClick(Dialog.BUTTON_POSITIVE);
            }
            ExceptionHandle.ThrowRuntimeException(e);
        }
    }
}
