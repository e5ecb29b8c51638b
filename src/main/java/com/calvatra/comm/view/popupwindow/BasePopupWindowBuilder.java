/*
 * Base of the fluent popup-window builders. A subclass collects its settings and packs them into
 * a Bundle in prepareArguments; show(anchor) hands that bundle and the request code to the window
 * given at construction, which then builds its content from the bundle and opens centred over the
 * anchor's window. self() lets the shared setters return the subclass type.
 */
package com.calvatra.comm.view.popupwindow;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

public abstract class BasePopupWindowBuilder<T extends BasePopupWindowBuilder<T>> {

    protected final Context mContext;

    /**
     * Drawable resource for the window background; 0 keeps the window's default.
     */
    protected int backgroundId;

    protected int mRequestCode;

    private final BaseSuperPopupWindow mWindow;

    /**
     * clazz names the window type that window is an instance of.
     */
    public BasePopupWindowBuilder(Context context, Class<? extends BaseSuperPopupWindow> clazz,
                                  BaseSuperPopupWindow window) {
        mContext = context;
        mWindow = window;
    }

    protected abstract Bundle prepareArguments();

    protected abstract T self();

    public T setBackgroundId(int resId) {
        backgroundId = resId;
        return self();
    }

    public T setRequestCode(int requestCode) {
        mRequestCode = requestCode;
        return self();
    }

    public BaseSuperPopupWindow show(View anchor) {
        mWindow.bundle = prepareArguments();
        mWindow.mRequestCode = mRequestCode;
        mWindow.show(anchor);
        return mWindow;
    }
}
