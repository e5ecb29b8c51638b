/*
 * Defines a popup window with a title, message and up to three buttons, and a fluent builder that
 * configures it. The builder collects the settings, and prepareArguments packs them into a Bundle
 * under the ARG_ keys. build later reads them back from the window's bundle and passes only
 * meaningful values to the layout Builder. Each button click reports the window's request code to
 * the callback given to createBuilder, then dismisses the window. The callback is held in one
 * static field, so every window created by this class shares the callback from the most recent
 * createBuilder call.
 */
package com.calvatra.comm.view.popupwindow;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannedString;
import android.text.TextUtils;
import android.view.View;

import com.calvatra.R;

public class SimpleSuperPopupWindow extends BaseSuperPopupWindow
{
    protected static final String	ARG_MESSAGE			= "message";

    protected static final	String	ARG_TITLE			= "title";

    protected static final String	ARG_Container			= "ContainerId";

    protected static final String	ARG_ViewHeigth			= "viewheigth";

    protected static final String	ARG_ViewWidth			= "viewwidth";

    protected static final String	ARG_ViewBackgroundId			= "backgroundId";

    protected static final String	ARG_POSITIVE_BUTTON	= "positive_button";

    protected static final String	ARG_NEGATIVE_BUTTON	= "negative_button";

    protected static final String	ARG_NEUTRAL_BUTTON	= "neutral_button";

    /**
     * Shared by all instances and overwritten on each createBuilder call; the listener getters
     * read it at click time, not at creation time.
     */
    private static Object callback;

    /**
     * Entry point: records the callback first, then hands the builder a fresh window instance to
     * fill.
     */
    public static SimplePopupWindowBuilder createBuilder(Context context, Object callbackobj)
    {
        callback = callbackobj;
        return new SimplePopupWindowBuilder(context, SimpleSuperPopupWindow.class, new SimpleSuperPopupWindow(context));
    }

    public SimpleSuperPopupWindow(Context context)
    {
        super(context);
    }

    /**
     * Copies each stored argument onto the layout Builder only when it passes a check, so unset
     * values leave the Builder's own defaults in place.
     */
    @Override
    protected Builder build(Builder builder)
    {
        String title = getTitle();

        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }

        int backgroundId = getBackgroundId();

        // Bundle.getInt returns 0 for a missing key, so a zero or negative id means no custom
        // background is applied.
        if(backgroundId>0){
            builder.setBackgroundId(backgroundId);
        }

        CharSequence message = getMessage();

        if (!TextUtils.isEmpty(message)) {
            builder.setMessage(message);
        }

        int containerId = getContainerId();

        // The builder's default of -1 is skipped here, and so are 0 and 1. A width of 1, for
        // example, is ignored, while a width of 2 is applied.
        if (containerId > 1) {
            builder.setContainerId(containerId);
        }

        int viewheigth = getViewHeight();

        if (viewheigth > 1) {
            builder.setViewHeight(viewheigth);
        }

        int viewwidth = getViewWidth();

        if (viewwidth > 1) {
            builder.setViewWidth(viewwidth);
        }

        String positiveButton = getPositiveButtonText();

        if (!TextUtils.isEmpty(positiveButton)) {
            // A button appears only when its label text is non-empty.
            builder.setPositiveButton(positiveButton, new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The listener is looked up on each click, so a callback that does not
                    // implement ISimpleDialogListener still closes the window, just without a
                    // notification.
                    ISimpleDialogListener listener = getDialogListener();
                    if (listener != null) {
                        listener.onPositiveButtonClicked(mRequestCode);
                    }
                    SimpleSuperPopupWindow.this.dismiss();
                }
            });
        }

        String negativeButton = getNegativeButtonText();

        if (!TextUtils.isEmpty(negativeButton)) {
            builder.setNegativeButton(negativeButton, new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    ISimpleDialogListener listener = getDialogListener();
                    if (listener != null) {
                        listener.onNegativeButtonClicked(mRequestCode);
                    }
                    SimpleSuperPopupWindow.this.dismiss();
                }
            });
        }

        String neutralButton = getNeutralButtonText();

        if (!TextUtils.isEmpty(neutralButton)) {
            builder.setNeutralButton(neutralButton, new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    ISimpleDialogListener listener = getDialogListener();
                    if (listener != null) {
                        listener.onNeutralButtonClicked(mRequestCode);
                    }
                    SimpleSuperPopupWindow.this.dismiss();
                }
            });
        }

        return builder;
    }

    /**
     * Returns a CharSequence rather than a String so styled or HTML-derived spans from setMessage
     * survive the round trip through the bundle.
     */
    protected CharSequence getMessage() {
        return bundle.getCharSequence(ARG_MESSAGE);
    }


    protected int getBackgroundId(){
        return bundle.getInt(ARG_ViewBackgroundId);
    }


    protected String getTitle(){
        return bundle.getString(ARG_TITLE);
    }

    protected int getContainerId() {
        return bundle.getInt(ARG_Container);
    }

    protected int getViewHeight() {
        return bundle.getInt(ARG_ViewHeigth);
    }

    protected int getViewWidth() {
        return bundle.getInt(ARG_ViewWidth);
    }

    protected String getPositiveButtonText() {
        return bundle.getString(ARG_POSITIVE_BUTTON);
    }

    protected String getNegativeButtonText() {
        return bundle.getString(ARG_NEGATIVE_BUTTON);
    }

    protected String getNeutralButtonText() {
        return bundle.getString(ARG_NEUTRAL_BUTTON);
    }

    /**
     * Returns null when the callback is null or does not implement the interface. Callers must
     * null-check the result.
     */
    protected ISimpleDialogListener getDialogListener() {
        if (callback instanceof ISimpleDialogListener) {
            return (ISimpleDialogListener) callback;
        }
        return null;
    }

    /**
     * Follows the same instanceof rule as getDialogListener, so one callback object may implement
     * both interfaces.
     */
    protected ISimpleDialogCancelListener getCancelListener() {
        if (callback instanceof ISimpleDialogCancelListener) {
            return (ISimpleDialogCancelListener) callback;
        }
        return null;
    }

    /**
     * Holds unset text fields as null and unset sizes as -1. Only prepareArguments turns these
     * values into the bundle that build reads.
     */
    public static class SimplePopupWindowBuilder extends
            BasePopupWindowBuilder<SimplePopupWindowBuilder>
    {
        private CharSequence	mMessage;

        private String			mTitle;

        private int				mContainer	   = -1;
        private int				mViewWidth	   = -1;
        private int				mViewHeight	   = -1;

        private String	mPositiveButtonText;

        private String	mNegativeButtonText;

        private String	mNeutralButtonText;

        /**
         * When true and no positive or negative text is set, prepareArguments adds a close button
         * so the window can always be dismissed.
         */
        private boolean mShowDefaultButton = true;

        public SimplePopupWindowBuilder(Context context,
                Class<? extends SimpleSuperPopupWindow> clazz,
                BaseSuperPopupWindow window) {
            super(context, clazz, window);
        }

        public SimplePopupWindowBuilder setTitle(int resId) {
            mTitle = mContext.getString(resId);
            return this;
        }

        public SimplePopupWindowBuilder setContainer(int resId) {
            mContainer = resId;
            return this;
        }

        /**
         * Stores the value as given, without resource lookup, despite the parameter name. build
         * uses it only when it is above 1.
         */
        public SimplePopupWindowBuilder setViewHeight(int resId) {
            mViewHeight = resId;
            return this;
        }

        public SimplePopupWindowBuilder setViewWidth(int resId) {
            mViewWidth = resId;
            return this;
        }

        public SimplePopupWindowBuilder setTitle(String title) {
            mTitle = title;
            return this;
        }

        public SimplePopupWindowBuilder setMessage(int resId) {
            mMessage = mContext.getText(resId);
            return this;
        }

        /**
         * Converts the resource text to HTML, substitutes the args with String.format, and parses
         * the result back. This keeps styling such as bold around placeholders. For example, a
         * bold "%d items" formatted with 3 yields bold "3 items". Literal percent signs in the
         * resource text must be escaped as format syntax.
         */
        public SimplePopupWindowBuilder setMessage(int resId, Object... args) {
            CharSequence message = mContext.getText(resId);
            mMessage = Html.fromHtml(String.format(
                    Html.toHtml(new SpannedString(message)),
                    args));
            return this;
        }

        public SimplePopupWindowBuilder setMessage(CharSequence message) {
            mMessage = message;
            return this;
        }

        public SimplePopupWindowBuilder setPositiveButtonText(int resId) {
            mPositiveButtonText = mContext.getString(resId);
            return this;
        }

        public SimplePopupWindowBuilder setPositiveButtonText(String text) {
            mPositiveButtonText = text;
            return this;
        }

        public SimplePopupWindowBuilder setNegativeButtonText(int resId) {
            mNegativeButtonText = mContext.getString(resId);
            return this;
        }

        public SimplePopupWindowBuilder setNegativeButtonText(String text) {
            mNegativeButtonText = text;
            return this;
        }

        public SimplePopupWindowBuilder setNeutralButtonText(int resId) {
            mNeutralButtonText = mContext.getString(resId);
            return this;
        }

        public SimplePopupWindowBuilder setNeutralButtonText(String text) {
            mNeutralButtonText = text;
            return this;
        }

        /**
         * Passing true suppresses the automatic close button. Passing false restores it.
         */
        public SimplePopupWindowBuilder hideDefaultButton(boolean hide) {
            mShowDefaultButton = !hide;
            return this;
        }

        @Override
        protected Bundle prepareArguments() {
            // A neutral button alone does not count, so a neutral-only window still gets the close
            // button as its positive button. The assignment updates the field itself, so later
            // calls see the text as already set.
            if (mShowDefaultButton && mPositiveButtonText == null
                    && mNegativeButtonText == null) {
                mPositiveButtonText = mContext.getString(R.string.dialog_close);
            }
            Bundle b = new Bundle();
            b.putCharSequence(ARG_MESSAGE, mMessage);
            b.putString(ARG_TITLE, mTitle);
            b.putString(ARG_POSITIVE_BUTTON, mPositiveButtonText);
            b.putString(ARG_NEGATIVE_BUTTON, mNegativeButtonText);
            b.putString(ARG_NEUTRAL_BUTTON, mNeutralButtonText);
            b.putInt(ARG_Container, mContainer);
            b.putInt(ARG_ViewHeigth, mViewHeight);
            b.putInt(ARG_ViewWidth, mViewWidth);
            // backgroundId comes from the base builder. A value of 0 or less is ignored in build.
            b.putInt(ARG_ViewBackgroundId, this.backgroundId);
            return b;
        }

        @Override
        protected SimplePopupWindowBuilder self() {
            return this;
        }
    }

}
