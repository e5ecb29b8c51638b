/*
 * Gives typed access to the nineteen child views of the activity_setting layout and to its
 * ConstraintLayout root. inflate builds the tree and hands its root to bind, which checks each
 * required id in turn. bind constructs the holder only when all nineteen are found, and otherwise
 * throws with the name of the first absent id. Five children are ToggleButtons (logoutBtn, order,
 * point, product, promotion), ten are LinearLayouts, three are TextViews and one is a
 * HeaderLayout. All fields are final and are set once by the private constructor, so bind is the
 * only way to get an instance.
 */
package com.meldaro.payeasystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldaro.payeasystore.R;
import com.calvatra.comm.view.HeaderLayout;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout biometricSettingLinearLayout;

  @NonNull
  public final LinearLayout bottomSpace;

  @NonNull
  public final LinearLayout disableMember;

  @NonNull
  public final HeaderLayout headerLayout;

  @NonNull
  public final TextView login;

  @NonNull
  public final LinearLayout loginContainer;

  @NonNull
  public final ToggleButton logoutBtn;

  @NonNull
  public final TextView notificationTitle;

  @NonNull
  public final ToggleButton order;

  @NonNull
  public final LinearLayout orderContainer;

  @NonNull
  public final ToggleButton point;

  @NonNull
  public final LinearLayout pointContainer;

  @NonNull
  public final ToggleButton product;

  @NonNull
  public final LinearLayout productContainer;

  @NonNull
  public final ToggleButton promotion;

  @NonNull
  public final LinearLayout promotionContainer;

  @NonNull
  public final LinearLayout topSpace;

  @NonNull
  public final TextView version;

  @NonNull
  public final LinearLayout versionContainer;

  /**
   * Ten parameters are LinearLayout and five are ToggleButton, so swapping two arguments of the
   * same type in the call from bind still compiles but wires a field to the wrong view. Keep the
   * argument list in bind in exactly this parameter order.
   */
  private ActivitySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout biometricSettingLinearLayout, @NonNull LinearLayout bottomSpace,
      @NonNull LinearLayout disableMember, @NonNull HeaderLayout headerLayout,
      @NonNull TextView login, @NonNull LinearLayout loginContainer,
      @NonNull ToggleButton logoutBtn, @NonNull TextView notificationTitle,
      @NonNull ToggleButton order, @NonNull LinearLayout orderContainer,
      @NonNull ToggleButton point, @NonNull LinearLayout pointContainer,
      @NonNull ToggleButton product, @NonNull LinearLayout productContainer,
      @NonNull ToggleButton promotion, @NonNull LinearLayout promotionContainer,
      @NonNull LinearLayout topSpace, @NonNull TextView version,
      @NonNull LinearLayout versionContainer) {
    this.rootView = rootView;
    this.biometricSettingLinearLayout = biometricSettingLinearLayout;
    this.bottomSpace = bottomSpace;
    this.disableMember = disableMember;
    this.headerLayout = headerLayout;
    this.login = login;
    this.loginContainer = loginContainer;
    this.logoutBtn = logoutBtn;
    this.notificationTitle = notificationTitle;
    this.order = order;
    this.orderContainer = orderContainer;
    this.point = point;
    this.pointContainer = pointContainer;
    this.product = product;
    this.productContainer = productContainer;
    this.promotion = promotion;
    this.promotionContainer = promotionContainer;
    this.topSpace = topSpace;
    this.version = version;
    this.versionContainer = versionContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot build layout params, so the root's layout_ attributes
    // are dropped; use the three-argument form when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; the root is added by hand below, and parent only
    // supplies layout params. attachToParent true with a null parent throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // The checks run in a fixed order, and that order only decides which id is reported. If login
    // and version are both missing, the exception names login, because login is checked first and
    // the block is left at that point.
    missingId: {
      id = R.id.biometric_setting_linearLayout;
      LinearLayout biometricSettingLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (biometricSettingLinearLayout == null) {
        break missingId;
      }

      id = R.id.bottomSpace;
      LinearLayout bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.disableMember;
      LinearLayout disableMember = ViewBindings.findChildViewById(rootView, id);
      if (disableMember == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      HeaderLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.login;
      TextView login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.login_container;
      LinearLayout loginContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginContainer == null) {
        break missingId;
      }

      // findChildViewById is generic, so its result is cast to the declared type on assignment. A
      // view of some other class under this id is therefore not caught by the null check; it fails
      // with ClassCastException instead.
      id = R.id.logout_btn;
      ToggleButton logoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (logoutBtn == null) {
        break missingId;
      }

      id = R.id.notification_title;
      TextView notificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationTitle == null) {
        break missingId;
      }

      id = R.id.order;
      ToggleButton order = ViewBindings.findChildViewById(rootView, id);
      if (order == null) {
        break missingId;
      }

      id = R.id.order_container;
      LinearLayout orderContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderContainer == null) {
        break missingId;
      }

      id = R.id.point;
      ToggleButton point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      id = R.id.point_container;
      LinearLayout pointContainer = ViewBindings.findChildViewById(rootView, id);
      if (pointContainer == null) {
        break missingId;
      }

      id = R.id.product;
      ToggleButton product = ViewBindings.findChildViewById(rootView, id);
      if (product == null) {
        break missingId;
      }

      id = R.id.product_container;
      LinearLayout productContainer = ViewBindings.findChildViewById(rootView, id);
      if (productContainer == null) {
        break missingId;
      }

      id = R.id.promotion;
      ToggleButton promotion = ViewBindings.findChildViewById(rootView, id);
      if (promotion == null) {
        break missingId;
      }

      id = R.id.promotion_container;
      LinearLayout promotionContainer = ViewBindings.findChildViewById(rootView, id);
      if (promotionContainer == null) {
        break missingId;
      }

      id = R.id.topSpace;
      LinearLayout topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      id = R.id.version_container;
      LinearLayout versionContainer = ViewBindings.findChildViewById(rootView, id);
      if (versionContainer == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other root type
      // throws ClassCastException here after all lookups have passed.
      return new ActivitySettingBinding((ConstraintLayout) rootView, biometricSettingLinearLayout,
          bottomSpace, disableMember, headerLayout, login, loginContainer, logoutBtn,
          notificationTitle, order, orderContainer, point, pointContainer, product,
          productContainer, promotion, promotionContainer, topSpace, version, versionContainer);
    }
    // getResourceName turns the numeric id left by the failed lookup into its readable
    // package:type/entry form, so the message names the missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
