/*
 * Gives typed access to the views of the activity_select_company layout. inflate builds the view
 * tree from that layout and passes its root to bind, which looks up each required child by id in a
 * fixed order. bind builds the holder only when all five children are present, and otherwise
 * throws with the name of the first missing id. Every field is final and set once in the private
 * constructor, so bind is the only way to get an instance.
 */
package com.meldaro.payeasystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldaro.payeasystore.R;
import com.calvatra.comm.view.HeaderLayout;

public final class ActivitySelectCompanyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomSpace;

  @NonNull
  public final RecyclerView companiesRecyclerView;

  @NonNull
  public final HeaderLayout headerLayout;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final LinearLayout topSpace;

  private ActivitySelectCompanyBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomSpace, @NonNull RecyclerView companiesRecyclerView,
      @NonNull HeaderLayout headerLayout, @NonNull TextView headerText,
      @NonNull LinearLayout topSpace) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.companiesRecyclerView = companiesRecyclerView;
    this.headerLayout = headerLayout;
    this.headerText = headerText;
    this.topSpace = topSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater has no parent to build layout params from and the
    // root's own layout_ attributes are not applied; use the three-argument form when a container
    // is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added by hand below, while parent
    // still supplies layout params. Passing attachToParent true with a null parent fails at
    // addView with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_select_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectCompanyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A break out of this labeled block skips the return and goes to the error path, with id still
    // holding the lookup that failed.
    missingId: {
      id = R.id.bottomSpace;
      LinearLayout bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.companiesRecyclerView;
      RecyclerView companiesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (companiesRecyclerView == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      HeaderLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.topSpace;
      LinearLayout topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose top element is another type throws
      // ClassCastException here even when every child was found.
      return new ActivitySelectCompanyBinding((ConstraintLayout) rootView, bottomSpace,
          companiesRecyclerView, headerLayout, headerText, topSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
