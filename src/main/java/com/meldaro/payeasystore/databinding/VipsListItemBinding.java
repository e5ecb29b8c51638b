/*
 * Gives typed access to a VIP list row whose root is a ConstraintLayout holding an icon, a logo, a
 * date text and a VIP name text. Both inflate overloads delegate to bind, which checks the four
 * children one after another and returns the holder only when all exist, otherwise throwing with
 * the name of the first missing id.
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

public final class VipsListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvVipName;

  private VipsListItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
      @NonNull ImageView ivLogo, @NonNull TextView tvDate, @NonNull TextView tvVipName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivLogo = ivLogo;
    this.tvDate = tvDate;
    this.tvVipName = tvVipName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent because it is passed to inflate; attaching is done
    // afterwards, and only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.vips_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipsListItemBinding bind(@NonNull View rootView) {
    int id;
    // Before each search the target id is stored, so when a lookup returns null and breaks out, id
    // names exactly that child; with ivIcon and ivLogo found but tvDate missing, tvDate is
    // reported.
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvVipName;
      TextView tvVipName = ViewBindings.findChildViewById(rootView, id);
      if (tvVipName == null) {
        break missingId;
      }

      // This cast assumes the layout root is a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new VipsListItemBinding((ConstraintLayout) rootView, ivIcon, ivLogo, tvDate, tvVipName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
