/*
 * Maps the views of R.layout.activity_login onto typed final fields. Either inflate overload
 * builds the tree and passes its root to bind, which finds each required child by id in a fixed
 * order and hands them to the private constructor. Callers that already hold an inflated tree call
 * bind directly. Because bind is the only path to an instance, a returned binding always has every
 * field set, and any absent view makes bind throw instead of returning. getRoot exposes the top
 * ScrollView under which the rest of the tree hangs.
 */
package com.meldaro.payeasystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldaro.payeasystore.R;

/**
 * Holds nothing but view references, so an instance keeps those views reachable for as long as the
 * caller keeps the binding.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, whose return type narrows the interface's View to
   * ScrollView so callers need no cast.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field is the view with the matching id in the layout, such as
   * R.id.account_editText for this one. bind has checked it non-null before construction, so
   * callers can use it without null checks.
   */
  @NonNull
  public final EditText accountEditText;

  @NonNull
  public final FrameLayout accountLayout;

  @NonNull
  public final LinearLayout activateAccountLinearLayout;

  @NonNull
  public final LinearLayout biometricLoginLinearLayout;

  @NonNull
  public final LinearLayout bottomSpace;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final LinearLayout callCenter;

  @NonNull
  public final ImageView collapseThirdPartyImageView;

  @NonNull
  public final LinearLayout collapseThirdPartyLinearLayout;

  @NonNull
  public final LinearLayout createAccountLinearLayout;

  @NonNull
  public final ImageView fbLogin;

  @NonNull
  public final TextView forgetSpanText;

  @NonNull
  public final LinearLayout groupForgot;

  @NonNull
  public final EditText inputPw;

  @NonNull
  public final LinearLayout llLoginBackground;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final FrameLayout passwordLayout;

  @NonNull
  public final CheckBox peekAccount;

  @NonNull
  public final CheckBox rememberCheckBox;

  @NonNull
  public final TextView rememberTextView;

  @NonNull
  public final CheckBox seePassword;

  @NonNull
  public final ImageView signInButton;

  @NonNull
  public final LinearLayout thirdPartyLoginLinearLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final LinearLayout topSpace;

  /**
   * Private so that bind, with its null checks and the ScrollView cast, is the sole way to build
   * an instance; the body only stores its arguments.
   */
  private ActivityLoginBinding(@NonNull ScrollView rootView, @NonNull EditText accountEditText,
      @NonNull FrameLayout accountLayout, @NonNull LinearLayout activateAccountLinearLayout,
      @NonNull LinearLayout biometricLoginLinearLayout, @NonNull LinearLayout bottomSpace,
      @NonNull Button btnLogin, @NonNull LinearLayout callCenter,
      @NonNull ImageView collapseThirdPartyImageView,
      @NonNull LinearLayout collapseThirdPartyLinearLayout,
      @NonNull LinearLayout createAccountLinearLayout, @NonNull ImageView fbLogin,
      @NonNull TextView forgetSpanText, @NonNull LinearLayout groupForgot,
      @NonNull EditText inputPw, @NonNull LinearLayout llLoginBackground, @NonNull ImageView logo,
      @NonNull FrameLayout passwordLayout, @NonNull CheckBox peekAccount,
      @NonNull CheckBox rememberCheckBox, @NonNull TextView rememberTextView,
      @NonNull CheckBox seePassword, @NonNull ImageView signInButton,
      @NonNull LinearLayout thirdPartyLoginLinearLayout, @NonNull TextView title,
      @NonNull ConstraintLayout topBar, @NonNull LinearLayout topSpace) {
    // Plain assignment in parameter order; every field is final, so these references cannot change
    // after construction.
    this.rootView = rootView;
    this.accountEditText = accountEditText;
    this.accountLayout = accountLayout;
    this.activateAccountLinearLayout = activateAccountLinearLayout;
    this.biometricLoginLinearLayout = biometricLoginLinearLayout;
    this.bottomSpace = bottomSpace;
    this.btnLogin = btnLogin;
    this.callCenter = callCenter;
    this.collapseThirdPartyImageView = collapseThirdPartyImageView;
    this.collapseThirdPartyLinearLayout = collapseThirdPartyLinearLayout;
    this.createAccountLinearLayout = createAccountLinearLayout;
    this.fbLogin = fbLogin;
    this.forgetSpanText = forgetSpanText;
    this.groupForgot = groupForgot;
    this.inputPw = inputPw;
    this.llLoginBackground = llLoginBackground;
    this.logo = logo;
    this.passwordLayout = passwordLayout;
    this.peekAccount = peekAccount;
    this.rememberCheckBox = rememberCheckBox;
    this.rememberTextView = rememberTextView;
    this.seePassword = seePassword;
    this.signInButton = signInButton;
    this.thirdPartyLoginLinearLayout = thirdPartyLoginLinearLayout;
    this.title = title;
    this.topBar = topBar;
    this.topSpace = topSpace;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same root object on every call, the one that bind received.
    return rootView;
  }

  /**
   * With no parent, the inflater has no container from which to derive the root's layout params,
   * and nothing is attached; the caller places getRoot() itself.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching, because with true
    // LayoutInflater returns the parent instead of the layout's root, and bind would then search
    // and cast the wrong view. Passing parent still lets the inflater build layout params that
    // suit that container.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // Precondition: if attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Inflates nothing and only searches beneath rootView, so the same method serves trees built by
   * inflate or anywhere else.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // On the first view not found, breaks out with its id for the error message.
    int id;
    // Checks run in field order and stop at the first absent view, so only one missing id is ever
    // reported, even if several are absent.
    missingId: {
      // Each step stores the id before the lookup, so when a break fires, id still names the view
      // that failed. Example: if account_editText is found but account_layout is not, the block
      // exits with id equal to R.id.account_layout.
      id = R.id.account_editText;
      EditText accountEditText = ViewBindings.findChildViewById(rootView, id);
      if (accountEditText == null) {
        break missingId;
      }

      id = R.id.account_layout;
      FrameLayout accountLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountLayout == null) {
        break missingId;
      }

      id = R.id.activate_account_linearLayout;
      LinearLayout activateAccountLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (activateAccountLinearLayout == null) {
        break missingId;
      }

      id = R.id.biometric_login_linearLayout;
      LinearLayout biometricLoginLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (biometricLoginLinearLayout == null) {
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

      id = R.id.call_center;
      LinearLayout callCenter = ViewBindings.findChildViewById(rootView, id);
      if (callCenter == null) {
        break missingId;
      }

      id = R.id.collapse_third_party_imageView;
      ImageView collapseThirdPartyImageView = ViewBindings.findChildViewById(rootView, id);
      if (collapseThirdPartyImageView == null) {
        break missingId;
      }

      id = R.id.collapse_third_party_linearLayout;
      LinearLayout collapseThirdPartyLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapseThirdPartyLinearLayout == null) {
        break missingId;
      }

      id = R.id.create_account_linearLayout;
      LinearLayout createAccountLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (createAccountLinearLayout == null) {
        break missingId;
      }

      id = R.id.fb_login;
      ImageView fbLogin = ViewBindings.findChildViewById(rootView, id);
      if (fbLogin == null) {
        break missingId;
      }

      id = R.id.forgetSpanText;
      TextView forgetSpanText = ViewBindings.findChildViewById(rootView, id);
      if (forgetSpanText == null) {
        break missingId;
      }

      id = R.id.groupForgot;
      LinearLayout groupForgot = ViewBindings.findChildViewById(rootView, id);
      if (groupForgot == null) {
        break missingId;
      }

      id = R.id.input_pw;
      EditText inputPw = ViewBindings.findChildViewById(rootView, id);
      if (inputPw == null) {
        break missingId;
      }

      id = R.id.llLoginBackground;
      LinearLayout llLoginBackground = ViewBindings.findChildViewById(rootView, id);
      if (llLoginBackground == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.password_layout;
      FrameLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.peek_account;
      CheckBox peekAccount = ViewBindings.findChildViewById(rootView, id);
      if (peekAccount == null) {
        break missingId;
      }

      id = R.id.remember_checkBox;
      CheckBox rememberCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (rememberCheckBox == null) {
        break missingId;
      }

      id = R.id.remember_textView;
      TextView rememberTextView = ViewBindings.findChildViewById(rootView, id);
      if (rememberTextView == null) {
        break missingId;
      }

      id = R.id.see_password;
      CheckBox seePassword = ViewBindings.findChildViewById(rootView, id);
      if (seePassword == null) {
        break missingId;
      }

      id = R.id.sign_in_button;
      ImageView signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.third_party_login_linearLayout;
      LinearLayout thirdPartyLoginLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdPartyLoginLinearLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topBar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.topSpace;
      LinearLayout topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      // Reached only when all 26 lookups succeeded. The root is cast here, so a root that is not a
      // ScrollView fails with ClassCastException at this point rather than with the missing-view
      // message.
      return new ActivityLoginBinding((ScrollView) rootView, accountEditText, accountLayout,
          activateAccountLinearLayout, biometricLoginLinearLayout, bottomSpace, btnLogin,
          callCenter, collapseThirdPartyImageView, collapseThirdPartyLinearLayout,
          createAccountLinearLayout, fbLogin, forgetSpanText, groupForgot, inputPw,
          llLoginBackground, logo, passwordLayout, peekAccount, rememberCheckBox, rememberTextView,
          seePassword, signInButton, thirdPartyLoginLinearLayout, title, topBar, topSpace);
    }
    // Resolves the numeric id back to its package:type/entry name, so the message shows the layout
    // id, such as id/account_layout from the example above, rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout that lacks a required view; a partly filled binding is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
