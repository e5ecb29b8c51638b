/*
 * Binds the activity_new_search layout, whose root is a LinearLayout, to typed fields covering a
 * search bar, a suggestion list, and a tab layout paired with a ViewPager2. Callers inflate
 * through inflate or pass an existing root to bind. bind checks eight children in order and
 * throws, naming the first missing id. The root is exposed twice, through getRoot and as
 * activitySearch.
 */
package com.meldaro.payeasystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.meldaro.payeasystore.R;
import com.google.android.material.tabs.TabLayout;
import com.calvatra.comm.view.ClearEditText;

public final class ActivityNewSearchBinding implements ViewBinding {
    /**
     * Refers to the same object as rootView, because bind passes the root for both.
     */
    public final LinearLayout activitySearch;
    public final Button cancel;
    public final ConstraintLayout clTabHost;
    /**
     * Plain View with no cast, so any widget type carrying this id is accepted.
     */
    public final View divider;
    public final ClearEditText findFilterEdit;
    private final LinearLayout rootView;
    public final RelativeLayout searchbar;
    public final ListView suggest;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    private ActivityNewSearchBinding(LinearLayout rootView, LinearLayout activitySearch, Button cancel, ConstraintLayout clTabHost, View divider, ClearEditText findFilterEdit, RelativeLayout searchbar, ListView suggest, TabLayout tabLayout, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.activitySearch = activitySearch;
        this.cancel = cancel;
        this.clTabHost = clTabHost;
        this.divider = divider;
        this.findFilterEdit = findFilterEdit;
        this.searchbar = searchbar;
        this.suggest = suggest;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityNewSearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true; inflating unattached means bind gets
     * the layout root on both paths.
     */
    public static ActivityNewSearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_new_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityNewSearchBinding bind(View rootView) {
        // Unlike the other bindings, the root is cast before any child lookup, so a root that is
        // not a LinearLayout throws ClassCastException even when all children exist.
        LinearLayout linearLayout = (LinearLayout) rootView;
        int id = R.id.cancel;
        Button button = (Button) ViewBindings.findChildViewById(rootView, R.id.cancel);
        if (button != null) {
            id = R.id.clTabHost;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.clTabHost);
            if (constraintLayout != null) {
                id = R.id.divider;
                View findViewById = ViewBindings.findChildViewById(rootView, R.id.divider);
                if (findViewById != null) {
                    // The layout id here is find_filter_edit, while the field stays
                    // findFilterEdit.
                    id = R.id.find_filter_edit;
                    ClearEditText clearEditText = (ClearEditText) ViewBindings.findChildViewById(rootView, R.id.find_filter_edit);
                    if (clearEditText != null) {
                        id = R.id.searchbar;
                        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.searchbar);
                        if (relativeLayout != null) {
                            id = R.id.suggest;
                            ListView listView = (ListView) ViewBindings.findChildViewById(rootView, R.id.suggest);
                            if (listView != null) {
                                id = R.id.tabLayout;
                                TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, R.id.tabLayout);
                                if (tabLayout != null) {
                                    id = R.id.viewPager;
                                    ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(rootView, R.id.viewPager);
                                    if (viewPager2 != null) {
                                        // linearLayout is passed twice, filling both rootView and
                                        // activitySearch.
                                        return new ActivityNewSearchBinding(linearLayout, linearLayout, button, constraintLayout, findViewById, clearEditText, relativeLayout, listView, tabLayout, viewPager2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the lookup that returned null; for example, if cancel and clTabHost are found
        // but divider is not, the message names divider.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
