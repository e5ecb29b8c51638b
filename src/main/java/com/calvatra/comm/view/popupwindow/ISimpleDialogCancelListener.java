/*
 * Told when a popup window closes without one of its buttons (outside touch or back), with the
 * window's request code.
 */
package com.calvatra.comm.view.popupwindow;

public interface ISimpleDialogCancelListener {
    void onCancelled(int requestCode);
}
