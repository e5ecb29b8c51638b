/*
 * Wraps the member_center_menu_list_item layout, whose root must be a RelativeLayout, and keeps
 * direct references to its icon, its title and the root itself. Callers get an instance either
 * from inflate, which builds the view tree and passes it to bind, or by calling bind on a row that
 * is already inflated. bind looks up each required child once, so later reads of the public fields
 * do no further searching.
 */
package com.meldaro.payeasystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldaro.payeasystore.R;

public final class MemberCenterMenuListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final TextView title;

  /**
   * Holds the same object as rootView, because bind casts the root to RelativeLayout and stores it
   * in both places.
   */
  @NonNull
  public final RelativeLayout winning;

  private MemberCenterMenuListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView iconImageView, @NonNull TextView title,
      @NonNull RelativeLayout winning) {
    this.rootView = rootView;
    this.iconImageView = iconImageView;
    this.title = title;
    this.winning = winning;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberCenterMenuListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberCenterMenuListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view to it. The view is added only when attachToParent is true, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.member_center_menu_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberCenterMenuListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.icon_imageView;
      // Searches only the views under rootView, not rootView itself, and returns null when no view
      // has the id.
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after both children are found. A root of another type therefore
      // throws ClassCastException rather than the missing-view exception.
      RelativeLayout winning = (RelativeLayout) rootView;

      return new MemberCenterMenuListItemBinding((RelativeLayout) rootView, iconImageView, title,
          winning);
    }
    // Example: if icon_imageView is found but title is not, id still holds R.id.title at the
    // break, so the message names title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
