/*
 * Receives the clicked button constant or, for item dialogs, the chosen item index.
 */
package com.pelvevik.frame.dialog;

public interface DialogCallBack {
    void onClick(int which);
}
