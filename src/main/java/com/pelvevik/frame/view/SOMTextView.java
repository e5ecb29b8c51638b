/*
 * The framework's text view, usable from layouts with the usual three constructors; the title
 * bar's subtitles and ScrollingTextView (which keeps a marquee running) build on it.
 */
package com.pelvevik.frame.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class SOMTextView extends TextView {

    public SOMTextView(Context context) {
        super(context);
    }

    public SOMTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SOMTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
