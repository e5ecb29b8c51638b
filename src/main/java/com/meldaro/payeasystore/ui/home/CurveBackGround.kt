/*
 * Draws a white filled shape whose top edge runs flat at an inset except for a smooth hump that
 * rises to the very top at the horizontal centre. Every constructor runs initial() to set the
 * colour and the pixel sizes, onMeasure records the canvas size, and onDraw rebuilds the outline
 * from both on every pass using two cubic Bézier segments that meet at the hump's peak.
 */
package com.meldaro.payeasystore.ui.home

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.meldaro.payeasystore.R
import com.meldaro.payeasystore.extension.dpToPx

class CurveBackGround: View {


    constructor(context: Context) : super(context){
        initial()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initial()
    }

    /**
     * Property initializers run before any constructor body, so mPaint already exists when this is
     * called.
     */
    private fun initial() {
        mPaint.color = ContextCompat.getColor(context, R.color.white_ffffff)
        CURVE_CIRCLE_RADIUS = 30.dpToPx(context).toFloat()
        BASE_TOP = 23.dpToPx(context).toFloat()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        initial()
    }

    // first curve
    private var mFirstCurveStartPoint = PointF()
    private var mFirstCurveEndPoint = PointF()

    private var mFirstCurveControlPoint1 = PointF()
    private var mFirstCurveControlPoint2 = PointF()

    // second curve
    private var mSecondCurveStartPoint = PointF()
    private var mSecondCurveEndPoint = PointF()

    private var mSecondCurveControlPoint1 = PointF()
    private var mSecondCurveControlPoint2 = PointF()

    private var mPath = Path()
    private var mPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    // 畫布的大小
    private var mWidth = 0.0f
    private var mHeight = 0.0f

    /**
     * Sets the hump's scale: its half-width at the base is 2r + r/4, that is 2.25 times this
     * value.
     */
    private var CURVE_CIRCLE_RADIUS = 0.0f // 曲線半徑

    /**
     * Y of the flat top edge; the peak sits at y = 0, so this is also the hump's height.
     */
    private var BASE_TOP = 0.0f // 曲線兩側的上邊距

    /**
     * Only the spec sizes are kept, and onDraw uses them as the shape's right and bottom edges.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        mHeight = height.toFloat()
        mWidth = width.toFloat()
        setMeasuredDimension(width, height)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Example with width 400 px, radius 30 and top 23: centre 200, first curve from (132.5,
        // 23) to (200, 0), second from (200, 0) to (267.5, 23).
        val mCurveCenter = mWidth / 2
        //定好曲线的起点和终点，两个控制点都依据这两个坐标来定位&移动
        mFirstCurveStartPoint.set(mCurveCenter - CURVE_CIRCLE_RADIUS * 2 - CURVE_CIRCLE_RADIUS / 4, BASE_TOP)
        mFirstCurveEndPoint.set(mCurveCenter, 0f)

        // Shares the first curve's end PointF, so both segments always meet at the peak without a
        // separate set call.
        mSecondCurveStartPoint = mFirstCurveEndPoint
        mSecondCurveEndPoint.set(mCurveCenter + CURVE_CIRCLE_RADIUS * 2 + CURVE_CIRCLE_RADIUS / 4, BASE_TOP)


        // Continuing the example: first controls (177.5, 23) and (170, 0), second controls (230,
        // 0) and (222.5, 23). Each control sits level with its nearest end point, so the edge is
        // horizontal at the base and at the peak and has no corner.
        mFirstCurveControlPoint1.set(mFirstCurveStartPoint.x + CURVE_CIRCLE_RADIUS + CURVE_CIRCLE_RADIUS / 2, mFirstCurveStartPoint.y)
        mFirstCurveControlPoint2.set(mFirstCurveEndPoint.x - CURVE_CIRCLE_RADIUS * 2 + CURVE_CIRCLE_RADIUS, mFirstCurveEndPoint.y)

        mSecondCurveControlPoint1.set(mSecondCurveStartPoint.x + CURVE_CIRCLE_RADIUS * 2 - CURVE_CIRCLE_RADIUS, mSecondCurveStartPoint.y)
        mSecondCurveControlPoint2.set(mSecondCurveEndPoint.x - (CURVE_CIRCLE_RADIUS + CURVE_CIRCLE_RADIUS / 2), mSecondCurveEndPoint.y)

        // mPath is reused across draws, so without this reset each pass would append another
        // outline.
        mPath.reset()
        mPath.moveTo(0f, BASE_TOP)
        mPath.lineTo(mFirstCurveStartPoint.x, mFirstCurveStartPoint.y)
        mPath.cubicTo(mFirstCurveControlPoint1.x, mFirstCurveControlPoint1.y, mFirstCurveControlPoint2.x, mFirstCurveControlPoint2.y,
                mFirstCurveEndPoint.x, mFirstCurveEndPoint.y)

        mPath.cubicTo(mSecondCurveControlPoint1.x, mSecondCurveControlPoint1.y, mSecondCurveControlPoint2.x, mSecondCurveControlPoint2.y,
                mSecondCurveEndPoint.x, mSecondCurveEndPoint.y);
        mPath.lineTo(mWidth, BASE_TOP); //把右邊上方的矩形拉起來
        //把兩邊下方的矩形拉起來
        mPath.lineTo(mWidth, mHeight);
        mPath.lineTo(0f, mHeight);
        mPath.close();
        // The paint keeps its default fill style, so the closed outline is painted as a solid
        // area.
        canvas.drawPath(mPath, mPaint);
    }
}
