/*
 * Binds the views of the activity_map layout to typed final fields, so callers can reach each
 * widget without repeated lookups. A caller either uses one of the inflate overloads, which
 * creates the view tree and hands its root to bind, or passes an already inflated root straight to
 * bind. bind looks up the required children by id in a fixed order and stops at the first one that
 * is absent, throwing a NullPointerException that names it. A binding object therefore exists only
 * when every field is non-null. The root must be a ConstraintLayout, because bind casts it to one.
 */
package com.meldaro.payeasystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldaro.payeasystore.R;
import com.calvatra.comm.view.ClearEditText;

/**
 * Each field is final and set once by the private constructor, so a binding keeps pointing at the
 * view tree it was built from.
 */
public final class ActivityMapBinding implements ViewBinding {
    public final ImageView back;
    public final LinearLayout bottomSpace;
    public final LinearLayout choiceMoreBar;
    public final ClearEditText findFilterEdit;
    public final FrameLayout fragmentContainer;
    public final TextView pagerIndex;
    /**
     * The root is held privately and exposed through getRoot, since it is the passed-in view
     * itself rather than a child found by id.
     */
    private final ConstraintLayout rootView;
    public final ConstraintLayout searchbar;
    public final TextView title;
    public final ImageButton toLeft;
    public final ImageButton toRight;
    public final LinearLayout topSpace;
    /**
     * Typed as plain View because bind never casts it, so any widget with this id is accepted.
     */
    public final View view;

    /**
     * Private, so instances come only from bind, which passes non-null references only.
     */
    private ActivityMapBinding(ConstraintLayout rootView, ImageView back, LinearLayout bottomSpace, LinearLayout choiceMoreBar, ClearEditText findFilterEdit, FrameLayout fragmentContainer, TextView pagerIndex, ConstraintLayout searchbar, TextView title, ImageButton toLeft, ImageButton toRight, LinearLayout topSpace, View view) {
        this.rootView = rootView;
        this.back = back;
        this.bottomSpace = bottomSpace;
        this.choiceMoreBar = choiceMoreBar;
        this.findFilterEdit = findFilterEdit;
        this.fragmentContainer = fragmentContainer;
        this.pagerIndex = pagerIndex;
        this.searchbar = searchbar;
        this.title = title;
        this.toLeft = toLeft;
        this.toRight = toRight;
        this.topSpace = topSpace;
        this.view = view;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with a null parent, so the caller must attach the returned root itself, for example
     * with setContentView(getRoot()).
     */
    public static ActivityMapBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMapBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the layout root rather than the
        // parent, and bind receives the same kind of view on both paths.
        View root = inflater.inflate(R.layout.activity_map, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id is updated before every lookup, so when a check fails it holds the id that was missing.
     * For example, if back and bottomSpace are found but choiceMoreBar is not, control falls
     * through with id equal to R.id.choiceMoreBar. A view that has the right id but the wrong type
     * fails earlier, with a ClassCastException at its cast.
     */
    public static ActivityMapBinding bind(View rootView) {
        int id = R.id.back;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.back);
        if (imageView != null) {
            id = R.id.bottomSpace;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.bottomSpace);
            if (linearLayout != null) {
                id = R.id.choiceMoreBar;
                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.choiceMoreBar);
                if (linearLayout2 != null) {
                    id = R.id.findFilterEdit;
                    ClearEditText clearEditText = (ClearEditText) ViewBindings.findChildViewById(rootView, R.id.findFilterEdit);
                    if (clearEditText != null) {
                        id = R.id.fragmentContainer;
                        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.fragmentContainer);
                        if (frameLayout != null) {
                            id = R.id.pagerIndex;
                            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.pagerIndex);
                            if (textView != null) {
                                id = R.id.searchbar;
                                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.searchbar);
                                if (constraintLayout != null) {
                                    id = R.id.title;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
                                    if (textView2 != null) {
                                        id = R.id.toLeft;
                                        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.toLeft);
                                        if (imageButton != null) {
                                            id = R.id.toRight;
                                            ImageButton imageButton2 = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.toRight);
                                            if (imageButton2 != null) {
                                                id = R.id.topSpace;
                                                LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.topSpace);
                                                if (linearLayout3 != null) {
                                                    id = R.id.view;
                                                    View findViewById = ViewBindings.findChildViewById(rootView, R.id.view);
                                                    if (findViewById != null) {
                                                        // rootView is cast only here, after all children
                                                        // were found, so a root of another type throws
                                                        // ClassCastException at this point rather than the
                                                        // missing-view error.
                                                        return new ActivityMapBinding((ConstraintLayout) rootView, imageView, linearLayout, linearLayout2, clearEditText, frameLayout, textView, constraintLayout, textView2, imageButton, imageButton2, linearLayout3, findViewById);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
