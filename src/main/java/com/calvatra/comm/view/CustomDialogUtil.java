/*
 * The library's stock dialogs, shown through DialogUtil (so DialogUtil.dismissDialog closes them).
 * showSuccessDialog and showErrorSendSuccessDialog show a message with an OK button; the success
 * listener runs once the dialog closes, by OK or by back. showErrorDialog shows a choice sheet:
 * one or two choice rows plus a cancel button; tapping a row closes the sheet and runs that row's
 * listener (a null listener just closes it). Listeners receive a null View.
 */
package com.calvatra.comm.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import com.calvatra.tools.DialogUtil;

public class CustomDialogUtil {

    public static void showSuccessDialog(Context context, String message, final View.OnClickListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .create();
        if (listener != null) {
            dialog.setOnDismissListener(d -> listener.onClick(null));
        }
        DialogUtil.showDialog(dialog);
    }

    public static void showErrorSendSuccessDialog(Context context, String message) {
        showSuccessDialog(context, message, null);
    }

    public static void showErrorDialog(Context context, String item, View.OnClickListener listener) {
        showChoices(context, new String[]{item}, new View.OnClickListener[]{listener});
    }

    public static void showErrorDialog(Context context, String item1, View.OnClickListener listener1,
                                       String item2, View.OnClickListener listener2) {
        showChoices(context, new String[]{item1, item2}, new View.OnClickListener[]{listener1, listener2});
    }

    private static void showChoices(Context context, String[] items, final View.OnClickListener[] listeners) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setItems(items, (d, which) -> {
                    d.dismiss();
                    if (listeners[which] != null) {
                        listeners[which].onClick(null);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        DialogUtil.showDialog(dialog);
    }
}
