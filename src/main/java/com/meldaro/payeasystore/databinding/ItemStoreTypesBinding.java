/*
 * Binds the item_store_types layout, whose LinearLayout root holds a TextView under R.id.content.
 * inflate builds and optionally attaches the tree, then bind looks up content and either builds
 * the binding or throws a NullPointerException naming the missing ID. Both getRoot() and the ll
 * field return the same LinearLayout.
 */
package com.meldaro.payeasystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldaro.payeasystore.R;

public final class ItemStoreTypesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final LinearLayout ll;

  private ItemStoreTypesBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull LinearLayout ll) {
    this.rootView = rootView;
    this.content = content;
    this.ll = ll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreTypesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreTypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_store_types, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreTypesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      // findChildViewById skips the root view, which is why ll is taken from the root directly
      // below rather than searched for.
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The root layout doubles as the "ll" view.
      LinearLayout ll = (LinearLayout) rootView;

      // rootView and ll are the same reference, so changes through either affect one view; a root
      // that is not a LinearLayout fails at the cast.
      return new ItemStoreTypesBinding((LinearLayout) rootView, content, ll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
