/*
 * The dialogs and toasts screens ask for; DialogImpl implements it and IniFrame binds it in the
 * IocContainer. Button callbacks get DialogInterface.BUTTON_POSITIVE / BUTTON_NEGATIVE, item
 * dialogs the item index. Every dialog method returns the Dialog so callers can dismiss it.
 */
package com.pelvevik.frame.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.AdapterView;
import android.widget.ListAdapter;

public interface IDialog {

    Dialog showDialog(Context context, String title, String msg, DialogCallBack dialogCallBack);

    Dialog showDialog(Context context, String msg, String cancle, String ok, DialogCallBack dialogCallBack);

    Dialog showDialog(Context context, int flags, String title, String msg, DialogCallBack dialogCallBack);

    Dialog showDialogYes(Context context, String title, String msg, DialogCallBack dialogCallBack);

    Dialog showDialogOneButton(Context context, String title, String msg, String ok, DialogCallBack dialogCallBack);

    Dialog showItemDialog(Context context, String title, CharSequence[] items, DialogCallBack dialogCallBack);

    Dialog showAdapterDialoge(Context context, String title, ListAdapter adapter,
                              AdapterView.OnItemClickListener onItemClickListener);

    Dialog showProgressDialog(Context context, String title, String msg);

    Dialog showProgressDialog(Context context, String msg);

    Dialog showProgressDialog(Context context);

    void showToastLong(Context context, String msg);

    void showToastShort(Context context, String msg);

    void showToastType(Context context, String msg, String str);
}
