/*
 * Single-line text view that always reports focus, so its marquee ellipsis keeps scrolling without
 * real focus.
 */
package com.calvatra.comm.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.pelvevik.frame.view.SOMTextView;

public class ScrollingTextView extends SOMTextView implements View.OnClickListener{

	public ScrollingTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public ScrollingTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	 public ScrollingTextView(Context context) {
		super(context);
		init();
	}
	 
	 public void init() {
		 // A marquee needs a single line, so setLines(1) must stay alongside MARQUEE.
		 setLines(1);
		 setFocusable(true);
		 setFocusableInTouchMode(true);
		 setEllipsize(TextUtils.TruncateAt.MARQUEE);
	 }

		// Always report focus so the marquee keeps scrolling
		@Override
		public boolean isFocused() {
			return true;
		}

		/**
		 * Runs only where this view is registered as a click listener; it reapplies MARQUEE and
		 * redraws.
		 */
		@Override
		public void onClick(View v) {
			 setEllipsize(TextUtils.TruncateAt.MARQUEE);
			 invalidate();
		}
}
