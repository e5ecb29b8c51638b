/*
 * View binding for the activity_findshop layout used by FindShopActivity: a RelativeLayout root
 * with the system-bar spacers, the search bar (back, title, findFilterEdit, map), the divider
 * line, the store list shoplist and the fragment_container that holds the Filter fragment.
 * shoplist is a direct child of the RelativeLayout, whose margin the VIP mode clears. bind looks
 * every view up by id and throws a NullPointerException naming the first id it cannot find; the
 * inflate overloads inflate the layout and hand its root to bind.
 */
package com.meldaro.payeasystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvatra.comm.view.ClearEditText;
import com.calvatra.comm.view.xlist.XListView;
import com.meldaro.payeasystore.R;

public final class ActivityFindshopBinding implements ViewBinding {
  /**
   * Kept private and typed as RelativeLayout; getRoot returns it with that narrower type, so
   * callers get a RelativeLayout without a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout bottomSpace;

  /**
   * ClearEditText comes from the common view library; the binding only stores the reference and
   * attaches no listeners or text watchers.
   */
  @NonNull
  public final ClearEditText findFilterEdit;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final View line;

  @NonNull
  public final ImageView map;

  @NonNull
  public final RelativeLayout searchbar;

  @NonNull
  public final XListView shoplist;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout topSpace;

  /**
   * Private, so bind is the only way to build a binding, and every argument reaching it has
   * already passed a null check.
   */
  private ActivityFindshopBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout bottomSpace, @NonNull ClearEditText findFilterEdit,
      @NonNull FrameLayout fragmentContainer, @NonNull View line, @NonNull ImageView map,
      @NonNull RelativeLayout searchbar, @NonNull XListView shoplist, @NonNull TextView title,
      @NonNull LinearLayout topSpace) {
    this.rootView = rootView;
    this.back = back;
    this.bottomSpace = bottomSpace;
    this.findFilterEdit = findFilterEdit;
    this.fragmentContainer = fragmentContainer;
    this.line = line;
    this.map = map;
    this.searchbar = searchbar;
    this.shoplist = shoplist;
    this.title = title;
    this.topSpace = topSpace;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindshopBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindshopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent; passing the parent still lets the root's layout_ attributes become layout params.
    View root = inflater.inflate(R.layout.activity_findshop, parent, false);
    if (attachToParent) {
      // Adding by hand keeps root pointing at the layout, not the parent; when attachToParent is
      // true, parent must be non-null or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindshopBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // The labeled block acts as a forward jump: any failed lookup breaks out to the throw below,
    // and only a complete set of views reaches the return inside it.
    missingId: {
      id = R.id.back;
      // findChildViewById searches the root's descendants but not the root itself, so an id placed
      // on the root view would not be found.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottomSpace;
      LinearLayout bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.findFilterEdit;
      ClearEditText findFilterEdit = ViewBindings.findChildViewById(rootView, id);
      if (findFilterEdit == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.map;
      ImageView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.searchbar;
      RelativeLayout searchbar = ViewBindings.findChildViewById(rootView, id);
      if (searchbar == null) {
        break missingId;
      }

      // Lookups run in field-name order, so with several ids absent the error reports the first in
      // that order; e.g. with both shoplist and title missing, the message names shoplist.
      id = R.id.shoplist;
      XListView shoplist = ViewBindings.findChildViewById(rootView, id);
      if (shoplist == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topSpace;
      LinearLayout topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException here, after every child lookup has already succeeded.
      return new ActivityFindshopBinding((RelativeLayout) rootView, back, bottomSpace,
          findFilterEdit, fragmentContainer, line, map, searchbar, shoplist, title, topSpace);
    }
    // getResourceName returns the package:type/entry form, so a missing map view is reported by a
    // name ending in ":id/map" rather than by its integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
