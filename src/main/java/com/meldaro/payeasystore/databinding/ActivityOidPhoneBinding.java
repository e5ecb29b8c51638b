/*
 * Binds the activity_oid_phone layout, whose twelve required views include an EditText, a CheckBox
 * and a Button, into final fields. inflate builds the tree from the layout resource and passes its
 * root to bind. bind checks each child by id in declaration order, then either builds the binding
 * through the private constructor or throws naming the first one missing. getRoot returns the root
 * cast to ConstraintLayout.
 */
package com.meldaro.payeasystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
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

/**
 * Holds references only. Reading text or checked state from these views is left to the callers.
 */
public final class ActivityOidPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout bottomSpace;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final CheckBox check;

  @NonNull
  public final ImageView map;

  /**
   * A plain EditText. This class sets no input type and does no validation, so any limits on the
   * text come from the layout or from callers.
   */
  @NonNull
  public final EditText phone;

  @NonNull
  public final RelativeLayout searchbar;

  @NonNull
  public final TextView terms;

  @NonNull
  public final LinearLayout termsLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout topSpace;

  /**
   * Private and reached only from bind, after every argument has been checked for null.
   */
  private ActivityOidPhoneBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout bottomSpace, @NonNull Button btnLogin, @NonNull CheckBox check,
      @NonNull ImageView map, @NonNull EditText phone, @NonNull RelativeLayout searchbar,
      @NonNull TextView terms, @NonNull LinearLayout termsLayout, @NonNull TextView title,
      @NonNull TextView titleText, @NonNull LinearLayout topSpace) {
    this.rootView = rootView;
    this.back = back;
    this.bottomSpace = bottomSpace;
    this.btnLogin = btnLogin;
    this.check = check;
    this.map = map;
    this.phone = phone;
    this.searchbar = searchbar;
    this.terms = terms;
    this.termsLayout = termsLayout;
    this.title = title;
    this.titleText = titleText;
    this.topSpace = topSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root therefore gets no layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityOidPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOidPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout root for bind. When attachToParent is
    // true, the next step adds the root to parent by hand, so parent must be non-null in that
    // case.
    View root = inflater.inflate(R.layout.activity_oid_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order below. If, say, back and bottomSpace exist but btn_login does not, id
   * is left at R.id.btn_login and no later view is searched.
   */
  @NonNull
  public static ActivityOidPhoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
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

      // The id is btn_login while its neighbours use camelCase ids such as bottomSpace and
      // termsLayout, so each R.id reference must match the layout's spelling exactly.
      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.check;
      CheckBox check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.map;
      ImageView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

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

      id = R.id.terms;
      TextView terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      id = R.id.termsLayout;
      LinearLayout termsLayout = ViewBindings.findChildViewById(rootView, id);
      if (termsLayout == null) {
        break missingId;
      }

      // title and titleText are separate TextViews with separate ids, and bind requires both to be
      // present.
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

      // Reached only when all twelve lookups have succeeded. The cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new ActivityOidPhoneBinding((ConstraintLayout) rootView, back, bottomSpace, btnLogin,
          check, map, phone, searchbar, terms, termsLayout, title, titleText, topSpace);
    }
    // Runs only after a break, so id is the first missing view's id. It is turned into its full
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
