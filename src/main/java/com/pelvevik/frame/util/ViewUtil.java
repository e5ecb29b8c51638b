/*
 * Puts a value into a view by the value's and the view's kind: a Boolean shows (true) or hides
 * (GONE) the view; a TextView (buttons and edit texts too) shows the value as text; an ImageView
 * shows an Integer as a drawable resource and loads any other value as an image URL with Glide.
 * A null view or value changes nothing. The context is the screen the image load belongs to (the
 * view's own context when null).
 */
package com.pelvevik.frame.util;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

public class ViewUtil {

    public static void bindView(View view, Object value, Context context) {
        if (view == null || value == null) {
            return;
        }
        if (value instanceof Boolean) {
            view.setVisibility((Boolean) value ? View.VISIBLE : View.GONE);
        } else if (view instanceof TextView) {
            ((TextView) view).setText(value instanceof CharSequence ? (CharSequence) value : String.valueOf(value));
        } else if (view instanceof ImageView) {
            if (value instanceof Integer) {
                ((ImageView) view).setImageResource((Integer) value);
            } else if (!value.toString().isEmpty()) {
                Glide.with(context != null ? context : view.getContext()).load(value.toString()).into((ImageView) view);
            }
        }
    }
}
