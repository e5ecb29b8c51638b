/*
 * Binds the limit_preferentials_list_item layout: a LinearLayout root holding an icon ImageView
 * and two TextViews, tvName and tvTitle. inflate builds the tree and attaches it only on request,
 * then bind finds the three children in the order icon, tvName, tvTitle. It either builds the
 * binding or throws a NullPointerException naming the first ID it could not find.
 */
package com.meldaro.payeasystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldaro.payeasystore.R;

public final class LimitPreferentialsListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  private LimitPreferentialsListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView icon, @NonNull TextView tvName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.icon = icon;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LimitPreferentialsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller owns the returned root and must add it to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LimitPreferentialsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.limit_preferentials_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LimitPreferentialsListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups stop at the first failure, so later views are never searched once one is missing.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casts the root without a check; a layout whose root is not a LinearLayout throws
      // ClassCastException here.
      return new LimitPreferentialsListItemBinding((LinearLayout) rootView, icon, tvName, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
