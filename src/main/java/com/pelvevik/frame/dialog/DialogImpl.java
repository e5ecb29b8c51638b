/*
 * Shows standard Android dialogs and centered toasts for a given Context. Each builder method
 * wires button clicks to the caller's DialogCallBack, creates the dialog and hands it to the
 * private showDialog, which shows it only while the Activity is alive. Every public method returns
 * the Dialog even when it was not shown, so callers can still dismiss it. Contexts are cast to
 * Activity, so callers must pass an Activity, or, for the message-only spinner, a Hilt fragment
 * wrapper around one.
 */
package com.pelvevik.frame.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.pelvevik.frame.Const;
import com.pelvevik.frame.util.ToolsUtil;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import net.huang.frame.R;

public class DialogImpl implements IDialog {

    @Override
    public Dialog showDialog(Context context, String title, String msg, final DialogCallBack dialogCallBack) {
        // Uses the light device-default theme; the OK label comes from R.string.button_ok while
        // the cancel label comes from Const.dialog_cancel.
        AlertDialog.Builder builder = new AlertDialog.Builder(context, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        builder.setTitle(title).setMessage(msg).setPositiveButton(context.getString(R.string.button_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (dialogCallBack != null) {
                    dialogCallBack.onClick(DialogInterface.BUTTON_POSITIVE);
                }
            }
        });
        // A cancel button is added only when there is a callback, so a null callback gives an
        // OK-only dialog whose click just closes it.
        if (dialogCallBack != null) {
            builder.setNegativeButton(Const.dialog_cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (dialogCallBack != null) {
                        dialogCallBack.onClick(DialogInterface.BUTTON_NEGATIVE);
                    }
                }
            });
        }
        Dialog d = builder.create();
        // The cast throws ClassCastException if context is not an Activity, for example an
        // application context.
        showDialog((Activity) context, d);
        return d;
    }

    @Override
    public Dialog showDialog(Context context, String msg, String cancle, String ok, final DialogCallBack dialogCallBack) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        builder.setMessage(msg).setPositiveButton(ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (dialogCallBack != null) {
                    dialogCallBack.onClick(DialogInterface.BUTTON_POSITIVE);
                }
            }
        });
        // Same rule as the titled variant: with a null callback only the positive button exists.
        if (dialogCallBack != null) {
            builder.setNegativeButton(cancle, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (dialogCallBack != null) {
                        dialogCallBack.onClick(DialogInterface.BUTTON_NEGATIVE);
                    }
                }
            });
        }

        Dialog d = builder.create();
        showDialog((Activity) context, d);
        // The message view is built when the dialog is first shown, so if showDialog skipped a
        // dying Activity this lookup can return null, hence the check.
        TextView textView = (TextView) d.findViewById(android.R.id.message);

        if (textView != null) {
            textView.setGravity(Gravity.CENTER);
        }
        return d;
    }

    @Override
    public Dialog showDialogYes(Context context, String title, String msg, DialogCallBack dialogCallBack) {
        // Delegates with the OK label, so it inherits the non-cancelable one-button behaviour.
        return showDialogOneButton(context, title, msg, context.getString(R.string.button_ok), dialogCallBack);
    }

    @Override
    public Dialog showDialogOneButton(Context context, String title, String msg, String ok, final DialogCallBack dialogCallBack) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        builder.setTitle(title).setMessage(msg).setPositiveButton(ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (dialogCallBack != null) {
                    dialogCallBack.onClick(DialogInterface.BUTTON_POSITIVE);
                }
            }
        });

        Dialog d = builder.create();
        // The back key and outside taps cannot close it; only the single button dismisses the
        // dialog.
        d.setCancelable(false);
        d.setCanceledOnTouchOutside(false);
        showDialog((Activity) context, d);
        TextView textView = (TextView) d.findViewById(android.R.id.message);

        if (textView != null) {
            textView.setGravity(Gravity.CENTER);
        }
        // The framework title view id is not in the public android.R, so it is looked up by name
        // at run time.
        int titleId = context.getResources().getIdentifier("alertTitle", "id", "android");
        TextView titleTextView = (TextView) d.findViewById(titleId);

        if (titleTextView != null) {
            titleTextView.setGravity(Gravity.CENTER);
        }

        return d;
    }

    @Override
    public Dialog showItemDialog(Context context, String title, CharSequence[] items, final DialogCallBack dialogCallBack) {
        // Unlike the other builders, this one uses the context's default dialog theme.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title).setItems(items, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (dialogCallBack != null) {
                    // Here which is the zero-based index into items, not a button constant.
                    dialogCallBack.onClick(which);
                }
            }
        });
        Dialog d = builder.create();
        showDialog((Activity) context, d);
        return d;
    }

    @Override
    public Dialog showAdapterDialoge(final Context context, String title, ListAdapter adapter,
                                     final AdapterView.OnItemClickListener onItemClickListener) {
        return null;
    }


    class DialogOnItemClickListener implements AdapterView.OnItemClickListener {

        Dialog dialog = null;

        public void setDialog(Dialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        }
    }

    /**
     * Skips showing a window for an Activity that is going away; the caller still gets the unshown
     * dialog back.
     */
    private void showDialog(Activity context, Dialog d) {
        if (context != null && !context.isDestroyed() && !context.isFinishing()) {
            d.show();
        }
    }

    /**
     * 显示带标题的直接的加载对话框
     *
     * @param context context for dialog
     * @param title   加载框的标题
     * @param msg     加载框的内容
     */
    @Override
    public Dialog showProgressDialog(Context context, String title, String msg) {
        ProgressDialog progressDialog;
        progressDialog = new ProgressDialog(context, ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT);
        progressDialog.setTitle(title);
        progressDialog.setMessage(msg);
        showDialog((Activity) context, progressDialog);
        // Set after show yet still applied: the back key can cancel this spinner, unlike the other
        // two variants.
        progressDialog.setCancelable(true);
        return progressDialog;
    }

    @Override
    public Dialog showProgressDialog(Context context, String msg) {
        ProgressDialog progressDialog;
        progressDialog = new ProgressDialog(context, ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT);
        progressDialog.setMessage(msg);
        // The custom drawable replaces the default spinning indicator.
        progressDialog.setIndeterminateDrawable(context.getResources().getDrawable(R.drawable.my_animation));
        // Hilt wraps the activity inside fragments; unwrap it to reach the Activity
        Context activityContext = context;
        if (context instanceof ViewComponentManager.FragmentContextWrapper) {
            activityContext = ((ViewComponentManager.FragmentContextWrapper) context).getBaseContext();
        }
        // Any other non-Activity context still fails the cast.
        showDialog((Activity) activityContext, progressDialog);
        // Width is fixed at 230 dp converted to pixels by ToolsUtil.dip2px and height wraps the
        // content; the window exists once show has run.
        progressDialog.getWindow().setLayout(ToolsUtil.dip2px(context, 230.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        return progressDialog;
    }

    /**
     * 显示不带标题的直接的加载对话框
     */
    @Override
    public Dialog showProgressDialog(Context context) {
        ProgressDialog progressDialog;
        progressDialog = new ProgressDialog(context, ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT);
        // No title or message is set, so only the indicator appears; the user cannot dismiss it,
        // so the caller must.
        showDialog((Activity) context, progressDialog);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        return progressDialog;
    }

    /**
     * 显示Toast消息
     *
     * @param msg 消息内容
     */
    @Override
    public void showToastLong(Context context, String msg) {
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_LONG);
        // Centered on screen with zero x and y offsets instead of the usual bottom position.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * 显示短Toast消息
     *
     * @param msg 消息内容
     */
    @Override
    public void showToastShort(Context context, String msg) {
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    @Override
    public Dialog showDialog(Context context, int flags, String title, String msg, DialogCallBack dialogCallBack) {
        // flags is ignored; this behaves exactly like the four-argument titled dialog.
        return showDialog(context, title, msg, dialogCallBack);
    }


    @Override
    public void showToastType(Context context, String msg, String str) {
        // str is ignored; every call shows a long centered toast.
        showToastLong(context, msg);
    }


}
