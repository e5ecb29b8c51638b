/*
 * Binds the activity_check_phone layout, with its phone EditText, login button, back and map
 * images, search bar, text labels and spacers, into typed final fields. inflate creates the tree
 * and hands its root to bind. bind searches for the ten required children in a fixed order and
 * constructs the binding only when all of them exist. Otherwise it throws a NullPointerException
 * that names the first ID it could not find.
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

public final class ActivityCheckPhoneBinding implements ViewBinding {
  /**
   * The root view given to bind, returned by getRoot already cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout bottomSpace;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final ImageView map;

  @NonNull
  public final EditText phone;

  @NonNull
  public final RelativeLayout searchbar;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout topSpace;

  private ActivityCheckPhoneBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout bottomSpace, @NonNull Button btnLogin, @NonNull ImageView map,
      @NonNull EditText phone, @NonNull RelativeLayout searchbar, @NonNull TextView subtitleText,
      @NonNull TextView title, @NonNull TextView titleText, @NonNull LinearLayout topSpace) {
    this.rootView = rootView;
    this.back = back;
    this.bottomSpace = bottomSpace;
    this.btnLogin = btnLogin;
    this.map = map;
    this.phone = phone;
    this.searchbar = searchbar;
    this.subtitleText = subtitleText;
    this.title = title;
    this.titleText = titleText;
    this.topSpace = topSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that passes a null parent and false, so nothing is attached and no
    // container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater returns the new root rather than the parent. The optional
    // attachment below requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_check_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckPhoneBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, so it always holds the ID being searched for at the
    // moment a break leaves this block.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottomSpace;
      LinearLayout bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.map;
      ImageView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      // If back, bottomSpace, btnLogin and map are found but phone is missing, control breaks here
      // with id equal to R.id.phone.
      id = R.id.phone;
      EditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.searchbar;
      RelativeLayout searchbar = ViewBindings.findChildViewById(rootView, id);
      if (searchbar == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.topSpace;
      LinearLayout topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      // Built only after all ten children were found. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityCheckPhoneBinding((ConstraintLayout) rootView, back, bottomSpace, btnLogin,
          map, phone, searchbar, subtitleText, title, titleText, topSpace);
    }
    // Converts the ID of the missing view into its resource name and throws, so no binding with a
    // null field is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
