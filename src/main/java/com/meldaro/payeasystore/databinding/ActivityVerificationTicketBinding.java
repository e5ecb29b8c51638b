/*
 * View binding for the activity_verification_ticket layout used by VerificationTicketActivity: the
 * ticket card (logo, company, member and store names, coupon name and the first tear strip), the
 * second tear strip and the tip, the stamp and the button row (back, toAppraise) that appear after
 * the ticket is torn, the title bar and the system-bar spacers, under a ConstraintLayout root.
 * bind looks every view up by id and throws a NullPointerException naming the first id it cannot
 * find; the inflate overloads inflate the layout and hand its root to bind.
 */
package com.meldaro.payeasystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvatra.comm.view.HeaderLayout;
import com.meldaro.payeasystore.R;

public final class ActivityVerificationTicketBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed Button here, while the find-shop binding types its back view as ImageView; each binding
   * takes the field type from the view class in its own layout.
   */
  @NonNull
  public final Button back;

  @NonNull
  public final LinearLayout bottomSpace;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final TextView couponName;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView stamp;

  @NonNull
  public final TextView storeName;

  /**
   * tearLayout1, tearLayout2 and ticket are all LinearLayout fields; the binding gives no view any
   * starting visibility or state, so any show-after-tearing behavior is up to the caller.
   */
  @NonNull
  public final LinearLayout tearLayout1;

  @NonNull
  public final LinearLayout tearLayout2;

  @NonNull
  public final LinearLayout ticket;

  @NonNull
  public final TextView tips;

  @NonNull
  public final HeaderLayout titleBar;

  @NonNull
  public final Button toAppraise;

  @NonNull
  public final LinearLayout topSpace;

  /**
   * Takes the root plus sixteen views; several neighbors share a type (tearLayout1, tearLayout2,
   * ticket are LinearLayouts, companyName and couponName are TextViews), so swapping two in the
   * call would still compile but bind the wrong views.
   */
  private ActivityVerificationTicketBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button back, @NonNull LinearLayout bottomSpace, @NonNull LinearLayout buttonLayout,
      @NonNull TextView companyName, @NonNull TextView couponName, @NonNull ImageView logo,
      @NonNull TextView name, @NonNull ImageView stamp, @NonNull TextView storeName,
      @NonNull LinearLayout tearLayout1, @NonNull LinearLayout tearLayout2,
      @NonNull LinearLayout ticket, @NonNull TextView tips, @NonNull HeaderLayout titleBar,
      @NonNull Button toAppraise, @NonNull LinearLayout topSpace) {
    this.rootView = rootView;
    this.back = back;
    this.bottomSpace = bottomSpace;
    this.buttonLayout = buttonLayout;
    this.companyName = companyName;
    this.couponName = couponName;
    this.logo = logo;
    this.name = name;
    this.stamp = stamp;
    this.storeName = storeName;
    this.tearLayout1 = tearLayout1;
    this.tearLayout2 = tearLayout2;
    this.ticket = ticket;
    this.tips = tips;
    this.titleBar = titleBar;
    this.toAppraise = toAppraise;
    this.topSpace = topSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerificationTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to be read against and are
    // dropped until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerificationTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this returns the layout root itself; the parent, if non-null, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_verification_ticket, parent, false);
    if (attachToParent) {
      // Attaching is done here instead of inside inflate so root stays the layout root;
      // attachToParent true with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerificationTicketBinding bind(@NonNull View rootView) {
    // Carries the id of the current lookup out of the block, so the throw can name the view that
    // failed.
    int id;
    // A failed lookup breaks straight to the throw, skipping the rest; the return inside the block
    // is reached only when all sixteen views exist.
    missingId: {
      id = R.id.back;
      // findChildViewById looks only at the root's descendants, never the root itself.
      Button back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottomSpace;
      LinearLayout bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.button_layout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.companyName;
      TextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.couponName;
      TextView couponName = ViewBindings.findChildViewById(rootView, id);
      if (couponName == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Order is by field name, not by position on screen; e.g. if both stamp and tips are
      // missing, the error names stamp, since it is checked before tips.
      id = R.id.stamp;
      ImageView stamp = ViewBindings.findChildViewById(rootView, id);
      if (stamp == null) {
        break missingId;
      }

      id = R.id.storeName;
      TextView storeName = ViewBindings.findChildViewById(rootView, id);
      if (storeName == null) {
        break missingId;
      }

      id = R.id.tearLayout1;
      LinearLayout tearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (tearLayout1 == null) {
        break missingId;
      }

      id = R.id.tearLayout2;
      LinearLayout tearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (tearLayout2 == null) {
        break missingId;
      }

      id = R.id.ticket;
      LinearLayout ticket = ViewBindings.findChildViewById(rootView, id);
      if (ticket == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.titleBar;
      HeaderLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // toAppraise and back are both Buttons; the binding sets no click listeners on either.
      id = R.id.toAppraise;
      Button toAppraise = ViewBindings.findChildViewById(rootView, id);
      if (toAppraise == null) {
        break missingId;
      }

      id = R.id.topSpace;
      LinearLayout topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      // Arguments follow the constructor's order exactly; the cast requires a ConstraintLayout
      // root and throws ClassCastException otherwise, after every lookup has passed.
      return new ActivityVerificationTicketBinding((ConstraintLayout) rootView, back, bottomSpace,
          buttonLayout, companyName, couponName, logo, name, stamp, storeName, tearLayout1,
          tearLayout2, ticket, tips, titleBar, toAppraise, topSpace);
    }
    // getResourceName gives the package:type/entry form, so e.g. a missing tear strip is reported
    // with a name ending in ":id/tearLayout2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
