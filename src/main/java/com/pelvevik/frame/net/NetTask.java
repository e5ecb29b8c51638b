/*
 * The receiver of one DhNet request: doInUI runs on the main thread with the reply (also when the
 * request failed: then response.code is null and jSON() is empty), transfer is always 0. The
 * context, or else the view's context, gives the Activity that doPostInDialog shows its progress
 * dialog over; both may be null for a request without dialog. A task may be posted again.
 */
package com.pelvevik.frame.net;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

public abstract class NetTask {

    private final Context ctx;
    private final View view;

    public NetTask(Context context, View view) {
        this.ctx = context;
        this.view = view;
    }

    public abstract void doInUI(Response response, Integer transfer);

    /** The Activity behind the context, else behind the view's context; null if there is none. */
    Activity findActivity() {
        Activity activity = unwrap(ctx);
        return activity != null || view == null ? activity : unwrap(view.getContext());
    }

    private static Activity unwrap(Context c) {
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) {
                return (Activity) c;
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }
}
