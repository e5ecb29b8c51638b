/*
 * RelativeLayout that takes the parent's offered width, then measures itself and its children
 * square: at exactly that width and a height equal to it.
 */
package com.calvatra.comm.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class SquareLayout extends RelativeLayout {

	public SquareLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public SquareLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SquareLayout(Context context) {
		super(context);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// getDefaultSize returns the spec's size for AT_MOST and EXACTLY, and 0 for UNSPECIFIED.
		setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
				getDefaultSize(0, heightMeasureSpec));

		int childWidthSize = getMeasuredWidth();
		// Measures again with both width and height fixed to the measured width;
		// RelativeLayout's own measurement sets the final size.
		super.onMeasure(
				MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.EXACTLY));
	}

}
