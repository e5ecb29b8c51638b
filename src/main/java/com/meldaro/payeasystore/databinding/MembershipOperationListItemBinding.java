/*
 * Wraps the membership_operation_list_item row, a RelativeLayout with two text views:
 * description_textView and item_textView. inflate creates the row from the layout and delegates to
 * bind. bind finds both text views and keeps them with the root so callers can fill in the row
 * text without looking them up again. The root itself has no public field and is reachable only
 * through getRoot.
 */
package com.meldaro.payeasystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldaro.payeasystore.R;

public final class MembershipOperationListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView itemTextView;

  private MembershipOperationListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView descriptionTextView, @NonNull TextView itemTextView) {
    this.rootView = rootView;
    this.descriptionTextView = descriptionTextView;
    this.itemTextView = itemTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MembershipOperationListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MembershipOperationListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot stays false gives the row layout params sized for that
    // parent. attachToParent true then requires a non-null parent.
    View root = inflater.inflate(R.layout.membership_operation_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MembershipOperationListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.description_textView;
      // Lookups run in a fixed order, description first and item second. If both views are
      // missing, only description_textView is named in the exception.
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.item_textView;
      TextView itemTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemTextView == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens after both lookups succeed. A root of another type
      // throws ClassCastException here.
      return new MembershipOperationListItemBinding((RelativeLayout) rootView, descriptionTextView,
          itemTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
