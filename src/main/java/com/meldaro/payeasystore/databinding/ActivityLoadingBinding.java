/*
 * View binding for the activity_loading layout used by LoadingActivity: a ConstraintLayout root
 * holding only the top and bottom system-bar spacers that SystemBarHelper sizes. bind looks every
 * view up by id and throws a NullPointerException naming the first id it cannot find; the inflate
 * overloads inflate the layout and hand its root to bind.
 */
package com.meldaro.payeasystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldaro.payeasystore.R;

public final class ActivityLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomSpace;

  @NonNull
  public final LinearLayout topSpace;

  private ActivityLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomSpace, @NonNull LinearLayout topSpace) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.topSpace = topSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottomSpace;
      LinearLayout bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.topSpace;
      LinearLayout topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      return new ActivityLoadingBinding((ConstraintLayout) rootView, bottomSpace, topSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
