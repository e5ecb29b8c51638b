/*
 * Gives typed access to the ten required views of the activity_edit_nickname layout, including the
 * EditText name, the Button send, the ImageView delete and a HeaderLayout titleBar. Inflation
 * through either inflate overload feeds the new root into bind. bind searches for each child by ID
 * in a fixed order and constructs the binding only after all ten are found. A missing child stops
 * the search at that point and raises a NullPointerException carrying its resource name. The error
 * therefore reports only the first absent ID in that order, not all of them.
 */
package com.meldaro.payeasystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldaro.payeasystore.R;
import com.calvatra.comm.view.HeaderLayout;

public final class ActivityEditNicknameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomSpace;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final View divider;

  @NonNull
  public final RelativeLayout inputContainer;

  @NonNull
  public final TextView label;

  @NonNull
  public final EditText name;

  @NonNull
  public final Button send;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final HeaderLayout titleBar;

  @NonNull
  public final LinearLayout topSpace;

  /**
   * Every argument is non-null because bind reaches the throw before calling this whenever a
   * lookup fails.
   */
  private ActivityEditNicknameBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomSpace, @NonNull ImageView delete, @NonNull View divider,
      @NonNull RelativeLayout inputContainer, @NonNull TextView label, @NonNull EditText name,
      @NonNull Button send, @NonNull TextView tipText, @NonNull HeaderLayout titleBar,
      @NonNull LinearLayout topSpace) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.delete = delete;
    this.divider = divider;
    this.inputContainer = inputContainer;
    this.label = label;
    this.name = name;
    this.send = send;
    this.tipText = tipText;
    this.titleBar = titleBar;
    this.topSpace = topSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the root detached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_nickname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditNicknameBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path with id already
    // set. For example, if label is absent, the four earlier lookups succeed, id becomes
    // R.id.label, and the break skips name through topSpace.
    missingId: {
      id = R.id.bottomSpace;
      LinearLayout bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.inputContainer;
      RelativeLayout inputContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputContainer == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.name;
      // The assignment checks the found view's type, so a view with this ID that is not an
      // EditText throws ClassCastException here rather than producing the missing-ID error.
      EditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.send;
      Button send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.tipText;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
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

      return new ActivityEditNicknameBinding((ConstraintLayout) rootView, bottomSpace, delete,
          divider, inputContainer, label, name, send, tipText, titleBar, topSpace);
    }
    // Only reached through a break, so id is always the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
