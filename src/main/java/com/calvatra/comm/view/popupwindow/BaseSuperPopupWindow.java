/*
 * Base of the library's popup windows. A builder fills bundle and mRequestCode and calls show;
 * show passes a fresh Builder to the subclass's build, turns the result into the content view and
 * opens the window centred over the anchor's window. The Builder lays out, top to bottom, a title,
 * a message, an optional layout (containerId) and a row of up to three buttons (negative, neutral,
 * positive). Closing the window without a button (outside touch or back) reports onCancelled to
 * getCancelListener.
 */
package com.calvatra.comm.view.popupwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

public abstract class BaseSuperPopupWindow extends PopupWindow {

    protected final Context mContext;

    protected Bundle bundle = new Bundle();

    protected int mRequestCode;

    /**
     * Set when a button was clicked, so the dismissal that follows is not reported as a cancel.
     */
    private boolean mAnswered;

    public BaseSuperPopupWindow(Context context) {
        super(context);
        mContext = context;
        setFocusable(true);
        setOutsideTouchable(true);
        setOnDismissListener(() -> {
            ISimpleDialogCancelListener listener = getCancelListener();
            if (!mAnswered && listener != null) {
                listener.onCancelled(mRequestCode);
            }
        });
    }

    protected abstract Builder build(Builder builder);

    /**
     * None by default; subclasses return the listener their callback implements.
     */
    protected ISimpleDialogCancelListener getCancelListener() {
        return null;
    }

    public void show(View anchor) {
        mAnswered = false;
        Builder builder = build(new Builder());
        setContentView(builder.create());
        setWidth(builder.width > 0 ? builder.width
                : (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.8f));
        setHeight(builder.height > 0 ? builder.height : ViewGroup.LayoutParams.WRAP_CONTENT);
        if (builder.backgroundId > 0) {
            setBackgroundDrawable(mContext.getResources().getDrawable(builder.backgroundId, mContext.getTheme()));
        } else {
            setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        }
        showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                mContext.getResources().getDisplayMetrics());
    }

    /**
     * Collects what build sets; create lays it out.
     */
    protected class Builder {
        private CharSequence title;
        private CharSequence message;
        private int containerId;
        private int width;
        private int height;
        private int backgroundId;
        private final CharSequence[] buttonText = new CharSequence[3];
        private final View.OnClickListener[] buttonListener = new View.OnClickListener[3];

        public Builder setTitle(CharSequence title) { this.title = title; return this; }

        public Builder setMessage(CharSequence message) { this.message = message; return this; }

        /**
         * A layout resource inflated below the message.
         */
        public Builder setContainerId(int layoutId) { this.containerId = layoutId; return this; }

        public Builder setViewWidth(int px) { this.width = px; return this; }

        public Builder setViewHeight(int px) { this.height = px; return this; }

        public Builder setBackgroundId(int resId) { this.backgroundId = resId; return this; }

        public Builder setNegativeButton(CharSequence text, View.OnClickListener l) { return button(0, text, l); }

        public Builder setNeutralButton(CharSequence text, View.OnClickListener l) { return button(1, text, l); }

        public Builder setPositiveButton(CharSequence text, View.OnClickListener l) { return button(2, text, l); }

        private Builder button(int index, CharSequence text, View.OnClickListener l) {
            buttonText[index] = text;
            buttonListener[index] = l;
            return this;
        }

        View create() {
            LinearLayout root = new LinearLayout(mContext);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setPadding(dp(16), dp(16), dp(16), dp(8));
            if (title != null) {
                TextView t = new TextView(mContext);
                t.setText(title);
                t.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                t.setTextColor(Color.BLACK);
                root.addView(t);
            }
            if (message != null) {
                TextView m = new TextView(mContext);
                m.setText(message);
                m.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                m.setPadding(0, dp(8), 0, dp(8));
                root.addView(m);
            }
            if (containerId > 0) {
                LayoutInflater.from(mContext).inflate(containerId, root, true);
            }
            LinearLayout buttons = new LinearLayout(mContext);
            buttons.setGravity(Gravity.END);
            for (int i = 0; i < 3; i++) {
                if (buttonText[i] == null) continue;
                final View.OnClickListener l = buttonListener[i];
                Button b = new Button(mContext);
                b.setText(buttonText[i]);
                b.setOnClickListener(v -> {
                    mAnswered = true;
                    if (l != null) {
                        l.onClick(v);
                    } else {
                        dismiss();
                    }
                });
                buttons.addView(b);
            }
            root.addView(buttons);
            return root;
        }
    }
}
