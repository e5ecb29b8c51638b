/*
 * Binds the activity_my_commentary layout, a tab screen built around a FragmentTabHost, to typed
 * fields on a ConstraintLayout root. inflate creates the view tree and passes its root to bind.
 * bind checks seven required children in order and throws a NullPointerException naming the first
 * id it cannot find.
 */
package com.meldaro.payeasystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TabWidget;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentTabHost;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldaro.payeasystore.R;
import com.calvatra.comm.view.HeaderLayout;

/**
 * Mixes ids defined by the app with framework ids from android.R, so both resource sets must match
 * the layout.
 */
public final class ActivityMyCommentaryBinding implements ViewBinding {
    public final LinearLayout bottomSpace;
    /**
     * A FrameLayout distinct from tabcontent; the two share a type, so swapping their ids would
     * still bind without error.
     */
    public final FrameLayout realtabcontent;
    private final ConstraintLayout rootView;
    public final FrameLayout tabcontent;
    /**
     * The tab host, tab strip and tab content frame use the framework ids android.R.id.tabhost,
     * tabs and tabcontent, the ids that TabHost setup looks up.
     */
    public final FragmentTabHost tabhost;
    public final TabWidget tabs;
    public final HeaderLayout titleBar;
    public final LinearLayout topSpace;

    private ActivityMyCommentaryBinding(ConstraintLayout rootView, LinearLayout bottomSpace, FrameLayout realtabcontent, FrameLayout tabcontent, FragmentTabHost tabhost, TabWidget tabs, HeaderLayout titleBar, LinearLayout topSpace) {
        this.rootView = rootView;
        this.bottomSpace = bottomSpace;
        this.realtabcontent = realtabcontent;
        this.tabcontent = tabcontent;
        this.tabhost = tabhost;
        this.tabs = tabs;
        this.titleBar = titleBar;
        this.topSpace = topSpace;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityMyCommentaryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null; the root is added manually so bind
     * always receives the layout root.
     */
    public static ActivityMyCommentaryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_my_commentary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMyCommentaryBinding bind(View rootView) {
        int id = R.id.bottomSpace;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.bottomSpace);
        if (linearLayout != null) {
            id = R.id.realtabcontent;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.realtabcontent);
            if (frameLayout != null) {
                // For a framework id, the name printed by the throw below comes from the android
                // package, not the app package.
                id = android.R.id.tabcontent;
                FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(rootView, android.R.id.tabcontent);
                if (frameLayout2 != null) {
                    id = android.R.id.tabhost;
                    FragmentTabHost fragmentTabHost = (FragmentTabHost) ViewBindings.findChildViewById(rootView, android.R.id.tabhost);
                    if (fragmentTabHost != null) {
                        id = android.R.id.tabs;
                        TabWidget tabWidget = (TabWidget) ViewBindings.findChildViewById(rootView, android.R.id.tabs);
                        if (tabWidget != null) {
                            // The layout id is title_bar while the field is titleBar, so search
                            // for the id in snake case.
                            id = R.id.title_bar;
                            HeaderLayout headerLayout = (HeaderLayout) ViewBindings.findChildViewById(rootView, R.id.title_bar);
                            if (headerLayout != null) {
                                id = R.id.topSpace;
                                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.topSpace);
                                if (linearLayout2 != null) {
                                    // The root is cast to ConstraintLayout only after every child
                                    // was found.
                                    return new ActivityMyCommentaryBinding((ConstraintLayout) rootView, linearLayout, frameLayout, frameLayout2, fragmentTabHost, tabWidget, headerLayout, linearLayout2);
                                }
                            }
                        }
                    }
                }
            }
        }
        // id names the first lookup that returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
