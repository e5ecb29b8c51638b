/*
 * Slides a view in or out along one edge. startTranslate(view, direction, show) makes the view
 * visible and moves it from beyond the given edge to its place, or moves it back beyond the edge
 * and then hides it (GONE). Directions: 0 left, 1 top, 2 right, 3 bottom; the distance is the
 * view's own width or height.
 */
package com.calvatra.comm.transformer;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class BaseAnimation {

    public static final int LEFT = 0;
    public static final int TOP = 1;
    public static final int RIGHT = 2;
    public static final int BOTTOM = 3;

    private static final long DURATION = 300L;

    public static void startTranslate(final View view, int direction, final boolean show) {
        if (view == null) return;
        float dx = 0f, dy = 0f;
        switch (direction) {
            case LEFT: dx = -1f; break;
            case TOP: dy = -1f; break;
            case RIGHT: dx = 1f; break;
            default: dy = 1f; break;
        }
        // Relative to the view's own size, which the animation reads at its first frame, after the
        // view made visible here has been laid out.
        TranslateAnimation animation = show
                ? new TranslateAnimation(Animation.RELATIVE_TO_SELF, dx, Animation.RELATIVE_TO_SELF, 0f,
                        Animation.RELATIVE_TO_SELF, dy, Animation.RELATIVE_TO_SELF, 0f)
                : new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, dx,
                        Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, dy);
        animation.setDuration(DURATION);
        if (show) {
            view.setVisibility(View.VISIBLE);
        } else {
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override public void onAnimationStart(Animation a) { }
                @Override public void onAnimationRepeat(Animation a) { }
                @Override public void onAnimationEnd(Animation a) { view.setVisibility(View.GONE); }
            });
        }
        view.startAnimation(animation);
    }
}
