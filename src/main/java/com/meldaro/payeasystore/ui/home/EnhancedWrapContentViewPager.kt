/*
 * The icon menu pager of the shopping-area tab: a ViewPager whose height wraps its pages. Each
 * page is a GridView, and a GridView measured without a height limit reports only one row, so the
 * pager makes itself rowCount rows tall plus verticalSpace (dp) between the rows. NewHomeFragment
 * sets both from IconMenuPagerAdapter after giving the pager its adapter.
 */
package com.meldaro.payeasystore.ui.home

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

class EnhancedWrapContentViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ViewPager(context, attrs) {

    var rowCount: Int = 1
        set(value) {
            field = value
            requestLayout()
        }

    var verticalSpace: Int = 0
        set(value) {
            field = value
            requestLayout()
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val spacePx = (verticalSpace * resources.displayMetrics.density).toInt()
        var height = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
            val rows = rowCount.coerceAtLeast(1)
            height = maxOf(height, child.measuredHeight * rows + spacePx * (rows - 1))
        }
        // With no page yet the pager keeps whatever height its parent allows.
        val heightSpec = if (height > 0) MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY) else heightMeasureSpec
        super.onMeasure(widthMeasureSpec, heightSpec)
    }
}
