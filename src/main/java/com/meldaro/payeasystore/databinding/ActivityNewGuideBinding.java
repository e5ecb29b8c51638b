/*
 * Binds the activity_new_guide layout, a ConstraintLayout root with two ImageViews, login and
 * welfare. bind checks login and then welfare, throwing a NullPointerException that names
 * whichever is missing, so a built binding always holds both.
 */
package com.meldaro.payeasystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldaro.payeasystore.R;

public final class ActivityNewGuideBinding implements ViewBinding {
    public final ImageView login;
    private final ConstraintLayout rootView;
    public final ImageView welfare;

    private ActivityNewGuideBinding(ConstraintLayout rootView, ImageView login, ImageView welfare) {
        this.rootView = rootView;
        this.login = login;
        this.welfare = welfare;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityNewGuideBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is inflated unattached and added by hand if asked, so bind always receives the
     * layout root; parent must be non-null in that case.
     */
    public static ActivityNewGuideBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_new_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityNewGuideBinding bind(View rootView) {
        // id starts as login, so if the first lookup fails, the error message names login.
        int id = R.id.login;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.login);
        if (imageView != null) {
            id = R.id.welfare;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.welfare);
            if (imageView2 != null) {
                // The root is cast here, after both children were found.
                return new ActivityNewGuideBinding((ConstraintLayout) rootView, imageView, imageView2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
