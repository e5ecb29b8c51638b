/*
 * Wraps the srore_types layout, a RelativeLayout root that also serves as storeLayout, holding a
 * ListView named storeType. inflate builds the tree and passes it to bind. bind casts the root,
 * finds the list by id and stores both.
 */
package com.meldaro.payeasystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldaro.payeasystore.R;

public final class SroreTypesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same object as rootView, taken by casting the root rather than by looking up an id.
   */
  @NonNull
  public final RelativeLayout storeLayout;

  @NonNull
  public final ListView storeType;

  private SroreTypesBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout storeLayout, @NonNull ListView storeType) {
    this.rootView = rootView;
    this.storeLayout = storeLayout;
    this.storeType = storeType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SroreTypesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SroreTypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent. Attaching happens only through the addView below, which
    // needs parent when attachToParent is true.
    View root = inflater.inflate(R.layout.srore_types, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SroreTypesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The cast runs before the lookup, so a root of the wrong type throws ClassCastException
      // even when storeType is present.
      RelativeLayout storeLayout = (RelativeLayout) rootView;

      id = R.id.storeType;
      // storeType is the only child looked up. When it is absent, the exception always names
      // storeType.
      ListView storeType = ViewBindings.findChildViewById(rootView, id);
      if (storeType == null) {
        break missingId;
      }

      return new SroreTypesBinding((RelativeLayout) rootView, storeLayout, storeType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
