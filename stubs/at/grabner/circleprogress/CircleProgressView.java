/*
 * Stand-in for CircleProgressView (library com.github.jakob-grabner:Circle-Progress-View, which no
 * registry here serves), written from this app's use: a circular progress view that draws a grey
 * ring, an arc from the top, clockwise, for value/maxValue of the circle, and the percentage in its
 * centre. setValueAnimated moves the arc from its current value to the new one.
 */
package at.grabner.circleprogress;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CircleProgressView extends View {

    private static final long ANIMATION_MS = 900L;

    private final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    private float maxValue = 100f;
    private float value;
    private ValueAnimator animator;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    /**
     * Layout attributes go only to View here, so no ring colour, width or value set in XML takes
     * effect, unlike the library, whose constructor reads its own styled attributes.
     */
    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        rimPaint.setStyle(Paint.Style.STROKE);
        rimPaint.setStrokeWidth(8 * density);
        rimPaint.setColor(0xFFDDDDDD);
        barPaint.setStyle(Paint.Style.STROKE);
        barPaint.setStrokeWidth(8 * density);
        barPaint.setStrokeCap(Paint.Cap.ROUND);
        barPaint.setColor(0xFFFF6C00);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
        invalidate();
    }

    public void setValueAnimated(float target) {
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofFloat(value, target);
        animator.setDuration(ANIMATION_MS);
        animator.addUpdateListener(a -> {
            value = (Float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = rimPaint.getStrokeWidth();
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) - stroke;
        if (size <= 0) return;
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        arcRect.set(cx - size / 2, cy - size / 2, cx + size / 2, cy + size / 2);
        canvas.drawArc(arcRect, 0, 360, false, rimPaint);
        float fraction = maxValue > 0 ? Math.max(0f, Math.min(1f, value / maxValue)) : 0f;
        canvas.drawArc(arcRect, -90, 360 * fraction, false, barPaint);
        textPaint.setTextSize(size / 4);
        canvas.drawText(Math.round(fraction * 100) + "%", cx,
                cy - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
    }
}
