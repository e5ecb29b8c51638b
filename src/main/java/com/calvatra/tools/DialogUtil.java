/*
 * Keeps the one dialog the library currently shows (CustomDialogUtil's dialogs go through
 * showDialog) so that dismissDialog can close it from elsewhere, e.g. when a started screen comes
 * back cancelled. Showing a new dialog closes the previous one. The dialog is held weakly, so a
 * finished screen is not kept alive by it.
 */
package com.calvatra.tools;

import android.app.Dialog;

import java.lang.ref.WeakReference;

public class DialogUtil {

    private static WeakReference<Dialog> sDialog;

    public static Dialog showDialog(Dialog dialog) {
        dismissDialog();
        sDialog = new WeakReference<>(dialog);
        dialog.show();
        return dialog;
    }

    /**
     * Does nothing when no dialog is held or it is already closed.
     */
    public static void dismissDialog() {
        Dialog dialog = sDialog == null ? null : sDialog.get();
        sDialog = null;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
