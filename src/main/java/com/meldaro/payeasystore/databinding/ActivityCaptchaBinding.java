/*
 * Binds the activity_captcha layout and exposes its eighteen required child views as final fields.
 * The six separate code fields and their codeContainer sit beside the buttons, text labels and
 * spacers. Callers inflate the layout through inflate, or bind a root that already exists. bind
 * searches for every child by ID in a fixed order and builds the object only when all eighteen are
 * found. The first missing ID aborts the call with a NullPointerException, and the other lookups
 * are not made.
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

public final class ActivityCaptchaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout bottomSpace;

  @NonNull
  public final Button btnLogin;

  /**
   * code1 through code6 are six independent EditText fields. Nothing in this class groups them, so
   * code that reads the whole code must address each field in turn.
   */
  @NonNull
  public final EditText code1;

  @NonNull
  public final EditText code2;

  @NonNull
  public final EditText code3;

  @NonNull
  public final EditText code4;

  @NonNull
  public final EditText code5;

  @NonNull
  public final EditText code6;

  /**
   * Stored apart from the six code fields, although it is found by its own ID like every other
   * view here.
   */
  @NonNull
  public final LinearLayout codeContainer;

  @NonNull
  public final ImageView map;

  @NonNull
  public final TextView needHelp;

  @NonNull
  public final RelativeLayout searchbar;

  @NonNull
  public final TextView tip;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout topSpace;

  @NonNull
  public final TextView waitingTime;

  private ActivityCaptchaBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout bottomSpace, @NonNull Button btnLogin, @NonNull EditText code1,
      @NonNull EditText code2, @NonNull EditText code3, @NonNull EditText code4,
      @NonNull EditText code5, @NonNull EditText code6, @NonNull LinearLayout codeContainer,
      @NonNull ImageView map, @NonNull TextView needHelp, @NonNull RelativeLayout searchbar,
      @NonNull TextView tip, @NonNull TextView title, @NonNull TextView titleText,
      @NonNull LinearLayout topSpace, @NonNull TextView waitingTime) {
    this.rootView = rootView;
    this.back = back;
    this.bottomSpace = bottomSpace;
    this.btnLogin = btnLogin;
    this.code1 = code1;
    this.code2 = code2;
    this.code3 = code3;
    this.code4 = code4;
    this.code5 = code5;
    this.code6 = code6;
    this.codeContainer = codeContainer;
    this.map = map;
    this.needHelp = needHelp;
    this.searchbar = searchbar;
    this.tip = tip;
    this.title = title;
    this.titleText = titleText;
    this.topSpace = topSpace;
    this.waitingTime = waitingTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCaptchaBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root carries no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCaptchaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the call returns the new root, which bind needs. With
    // attachToParent true, a null parent would make addView throw.
    View root = inflater.inflate(R.layout.activity_captcha, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCaptchaBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit path: any failed lookup breaks to the code after the
    // block, with id already set to the view that was missing.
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

      // Each of the six code fields is required. With code1 to code3 found and code4 absent, the
      // block exits with id equal to R.id.code4, and code5, code6 and the later views are never
      // searched for.
      id = R.id.code1;
      EditText code1 = ViewBindings.findChildViewById(rootView, id);
      if (code1 == null) {
        break missingId;
      }

      id = R.id.code2;
      EditText code2 = ViewBindings.findChildViewById(rootView, id);
      if (code2 == null) {
        break missingId;
      }

      id = R.id.code3;
      EditText code3 = ViewBindings.findChildViewById(rootView, id);
      if (code3 == null) {
        break missingId;
      }

      id = R.id.code4;
      EditText code4 = ViewBindings.findChildViewById(rootView, id);
      if (code4 == null) {
        break missingId;
      }

      id = R.id.code5;
      EditText code5 = ViewBindings.findChildViewById(rootView, id);
      if (code5 == null) {
        break missingId;
      }

      id = R.id.code6;
      EditText code6 = ViewBindings.findChildViewById(rootView, id);
      if (code6 == null) {
        break missingId;
      }

      id = R.id.codeContainer;
      LinearLayout codeContainer = ViewBindings.findChildViewById(rootView, id);
      if (codeContainer == null) {
        break missingId;
      }

      id = R.id.map;
      ImageView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.need_help;
      TextView needHelp = ViewBindings.findChildViewById(rootView, id);
      if (needHelp == null) {
        break missingId;
      }

      id = R.id.searchbar;
      RelativeLayout searchbar = ViewBindings.findChildViewById(rootView, id);
      if (searchbar == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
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

      id = R.id.waiting_time;
      TextView waitingTime = ViewBindings.findChildViewById(rootView, id);
      if (waitingTime == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded. The root must also be a ConstraintLayout
      // or the cast throws ClassCastException.
      return new ActivityCaptchaBinding((ConstraintLayout) rootView, back, bottomSpace, btnLogin,
          code1, code2, code3, code4, code5, code6, codeContainer, map, needHelp, searchbar, tip,
          title, titleText, topSpace, waitingTime);
    }
    // Resolves the ID left by the break into its resource name for the exception message, so a
    // missing view fails loudly instead of leaving a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
