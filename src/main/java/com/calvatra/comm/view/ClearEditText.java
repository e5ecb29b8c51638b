/*
 * An EditText with a clear button: while it has focus and holds text, a clear icon shows at its
 * right end, and tapping the icon empties the box. showClearIcon(false) turns the icon off for
 * boxes that only act as buttons. A find listener set with setEditClickFindListener receives the
 * trimmed text when the keyboard's search, go or done action is pressed; an OnEditorActionListener
 * that the caller sets still runs after it.
 */
package com.calvatra.comm.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

public class ClearEditText extends AppCompatEditText {

    public interface onEditClickFindListener {
        void onEditClickFind(String keyword);
    }

    private Drawable mClearDrawable;
    private boolean mShowClearIcon = true;
    private onEditClickFindListener mFindListener;

    public ClearEditText(Context context) {
        super(context);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mClearDrawable = ContextCompat.getDrawable(getContext(), android.R.drawable.ic_menu_close_clear_cancel);
        if (mClearDrawable != null) {
            int size = (int) (getTextSize() * 1.2f);
            mClearDrawable.setBounds(0, 0, size, size);
        }
        addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { updateClearIcon(); }
            @Override public void afterTextChanged(Editable s) { }
        });
        updateClearIcon();
    }

    public void setEditClickFindListener(onEditClickFindListener listener) {
        mFindListener = listener;
    }

    public void showClearIcon(boolean show) {
        mShowClearIcon = show;
        updateClearIcon();
    }

    private void updateClearIcon() {
        boolean visible = mShowClearIcon && hasFocus() && getText() != null && getText().length() > 0;
        Drawable[] d = getCompoundDrawables();
        Drawable right = visible ? mClearDrawable : null;
        if (d[2] != right) {
            setCompoundDrawables(d[0], d[1], right, d[3]);
        }
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable right = getCompoundDrawables()[2];
        if (right != null && event.getAction() == MotionEvent.ACTION_UP
                && event.getX() >= getWidth() - getTotalPaddingRight()
                && event.getX() <= getWidth() - getPaddingRight()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onEditorAction(int actionCode) {
        if (mFindListener != null && (actionCode == EditorInfo.IME_ACTION_SEARCH
                || actionCode == EditorInfo.IME_ACTION_DONE || actionCode == EditorInfo.IME_ACTION_GO)) {
            mFindListener.onEditClickFind(getText() == null ? "" : getText().toString().trim());
        }
        super.onEditorAction(actionCode);
    }
}
