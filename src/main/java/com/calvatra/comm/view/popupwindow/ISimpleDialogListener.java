/*
 * Receives the button clicks of a SimpleSuperPopupWindow, each with the window's request code.
 */
package com.calvatra.comm.view.popupwindow;

public interface ISimpleDialogListener {
    void onPositiveButtonClicked(int requestCode);

    void onNegativeButtonClicked(int requestCode);

    void onNeutralButtonClicked(int requestCode);
}
