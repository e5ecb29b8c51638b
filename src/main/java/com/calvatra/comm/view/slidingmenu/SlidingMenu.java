/*
 * A side menu over content: the first child is the content and the second the menu, which starts
 * hidden at the left edge. toggle() slides the menu in from the left, or back out when it is
 * showing; isMenuShowing tells which.
 */
package com.calvatra.comm.view.slidingmenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {

    private static final long DURATION = 250L;

    private boolean menuShowing;

    public SlidingMenu(Context context) {
        super(context);
    }

    public SlidingMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View menu = getMenu();
        if (menu != null) {
            menu.setVisibility(GONE);
        }
    }

    private View getMenu() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    public boolean isMenuShowing() {
        return menuShowing;
    }

    public void toggle() {
        final View menu = getMenu();
        menuShowing = !menuShowing;
        if (menu == null) return;
        float width = menu.getWidth() > 0 ? menu.getWidth() : getWidth();
        menu.animate().cancel();
        if (menuShowing) {
            menu.setVisibility(VISIBLE);
            menu.setTranslationX(-width);
            menu.animate().translationX(0f).setDuration(DURATION).withEndAction(null).start();
        } else {
            menu.animate().translationX(-width).setDuration(DURATION)
                    .withEndAction(() -> menu.setVisibility(GONE)).start();
        }
    }
}
