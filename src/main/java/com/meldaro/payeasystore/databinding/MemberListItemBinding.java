/*
 * Wraps the member_list_item row, a RelativeLayout holding an icon image and a name text. inflate
 * builds the row, optionally adds it to a parent, and then hands it to bind. bind resolves both
 * children by id and fails fast with the name of the first one it cannot find.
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

public final class MemberListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  /**
   * Holds the same object as rootView, taken by casting the root in bind rather than by an id
   * lookup.
   */
  @NonNull
  public final RelativeLayout winning;

  private MemberListItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
      @NonNull TextView name, @NonNull RelativeLayout winning) {
    this.rootView = rootView;
    this.icon = icon;
    this.name = name;
    this.winning = winning;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params. Adding the row happens below, so a null parent is
    // acceptable unless attachToParent is true.
    View root = inflater.inflate(R.layout.member_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Reached only when icon was found. If name is missing, id now equals R.id.name, and that is
      // the resource name reported below.
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      RelativeLayout winning = (RelativeLayout) rootView;

      // The cast to RelativeLayout is repeated here. Both casts come after the lookups, so the
      // wrong root type surfaces only once both children exist.
      return new MemberListItemBinding((RelativeLayout) rootView, icon, name, winning);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
