/*
 * Gives typed access to the views of the activity_authenticator layout. inflate builds the view
 * tree, and bind finds its seven required children by ID and builds the object only when all of
 * them are present. The group child is kept as a plain View and titleBar as a HeaderLayout, while
 * the ConstraintLayout root is reached through getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldaro.payeasystore.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.calvatra.comm.view.HeaderLayout;

public final class ActivityAuthenticatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomSpace;

  @NonNull
  public final TextView code1;

  @NonNull
  public final TextView code2;

  /**
   * Typed only as View, so callers must cast it themselves to use anything beyond the View API.
   */
  @NonNull
  public final View group;

  @NonNull
  public final CircularProgressIndicator indicator;

  @NonNull
  public final HeaderLayout titleBar;

  @NonNull
  public final LinearLayout topSpace;

  private ActivityAuthenticatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomSpace, @NonNull TextView code1, @NonNull TextView code2,
      @NonNull View group, @NonNull CircularProgressIndicator indicator,
      @NonNull HeaderLayout titleBar, @NonNull LinearLayout topSpace) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.code1 = code1;
    this.code2 = code2;
    this.group = group;
    this.indicator = indicator;
    this.titleBar = titleBar;
    this.topSpace = topSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthenticatorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the caller is responsible for placing the returned root,
    // for example as the activity's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthenticatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the return value the new root itself, while the parent still supplies
    // layout params. Attachment, if asked for, happens in the next step and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_authenticator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthenticatorBinding bind(@NonNull View rootView) {
    int id;
    // The order of the lookups decides which ID is reported. If code1 is present but code2 is
    // absent, id is left at R.id.code2 when control breaks out, and no later view is searched for.
    missingId: {
      id = R.id.bottomSpace;
      LinearLayout bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.code1;
      TextView code1 = ViewBindings.findChildViewById(rootView, id);
      if (code1 == null) {
        break missingId;
      }

      id = R.id.code2;
      TextView code2 = ViewBindings.findChildViewById(rootView, id);
      if (code2 == null) {
        break missingId;
      }

      id = R.id.group;
      View group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.indicator;
      CircularProgressIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.titleBar;
      HeaderLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.topSpace;
      LinearLayout topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind fails with ClassCastException on a root of
      // another type.
      return new ActivityAuthenticatorBinding((ConstraintLayout) rootView, bottomSpace, code1,
          code2, group, indicator, titleBar, topSpace);
    }
    // Turns the numeric ID into its resource name so the exception text is readable, then throws
    // instead of returning a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
