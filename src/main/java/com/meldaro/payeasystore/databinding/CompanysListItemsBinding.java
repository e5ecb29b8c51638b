/*
 * Holds typed references to the five child views of the companys_list_items layout under its
 * ConstraintLayout root. Both inflate overloads funnel into bind, so every instance has passed the
 * same id checks. Fields are final and set once in the private constructor, so a binding always
 * refers to exactly one view tree.
 */
package com.meldaro.payeasystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldaro.payeasystore.R;

public final class CompanysListItemsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView changeStatus;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final TextView remark1;

  @NonNull
  public final TextView remark2;

  @NonNull
  public final ImageView starIcon;

  private CompanysListItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView changeStatus, @NonNull TextView companyName, @NonNull TextView remark1,
      @NonNull TextView remark2, @NonNull ImageView starIcon) {
    this.rootView = rootView;
    this.changeStatus = changeStatus;
    this.companyName = companyName;
    this.remark1 = remark1;
    this.remark2 = remark2;
    this.starIcon = starIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompanysListItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompanysListItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never allowed to attach, so this returns the item root itself rather than
    // the parent. The attachToParent flag is applied by addView below, which throws if parent is
    // null.
    View root = inflater.inflate(R.layout.companys_list_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompanysListItemsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in field order. For example, if changeStatus and companyName are found but
      // remark1 is not, id still holds R.id.remark1 when the break happens. remark2 and starIcon
      // are then never looked up, and the exception names remark1's resource.
      id = R.id.changeStatus;
      TextView changeStatus = ViewBindings.findChildViewById(rootView, id);
      if (changeStatus == null) {
        break missingId;
      }

      id = R.id.companyName;
      TextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.remark1;
      TextView remark1 = ViewBindings.findChildViewById(rootView, id);
      if (remark1 == null) {
        break missingId;
      }

      id = R.id.remark2;
      TextView remark2 = ViewBindings.findChildViewById(rootView, id);
      if (remark2 == null) {
        break missingId;
      }

      id = R.id.starIcon;
      ImageView starIcon = ViewBindings.findChildViewById(rootView, id);
      if (starIcon == null) {
        break missingId;
      }

      return new CompanysListItemsBinding((ConstraintLayout) rootView, changeStatus, companyName,
          remark1, remark2, starIcon);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. It
    // throws Resources.NotFoundException instead if the id has no entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
