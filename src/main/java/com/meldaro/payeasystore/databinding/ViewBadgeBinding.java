/*
 * Binds the view_badge content after it has been added into a caller-supplied parent, so the
 * binding's root is that parent. inflate requires the parent, attaches the layout to it and then
 * binds by searching the parent for menuItemBadge.
 */
package com.meldaro.payeasystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldaro.payeasystore.R;

public final class ViewBadgeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView menuItemBadge;

  private ViewBadgeBinding(@NonNull View rootView, @NonNull TextView menuItemBadge) {
    this.rootView = rootView;
    this.menuItemBadge = menuItemBadge;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBadgeBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // The two-argument inflate attaches the content to parent and returns parent, which is why
    // bind is then called on parent itself.
    inflater.inflate(R.layout.view_badge, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewBadgeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.menuItemBadge;
      // Searches the views under the given root and returns the first match. If parent already
      // held a menuItemBadge, for example from an earlier inflate, that earlier view is the one
      // bound.
      TextView menuItemBadge = ViewBindings.findChildViewById(rootView, id);
      if (menuItemBadge == null) {
        break missingId;
      }

      // No cast is needed here: the root is kept as a plain View, since the badge is bound into
      // whatever container the caller gave.
      return new ViewBadgeBinding(rootView, menuItemBadge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
