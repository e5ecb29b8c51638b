/*
 * Wraps the menu_list_fragment layout, a LinearLayout root holding a LinearLayout named content
 * and a ScrollView named menu_scroller. inflate builds the tree and passes it to bind. bind
 * fetches both views by id and stores them next to the root.
 */
package com.meldaro.payeasystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldaro.payeasystore.R;

public final class MenuListFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ScrollView menuScroller;

  private MenuListFragmentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content,
      @NonNull ScrollView menuScroller) {
    this.rootView = rootView;
    this.content = content;
    this.menuScroller = menuScroller;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. The root is added to it below when attachToParent
    // is true, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.menu_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuListFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.content;
      // findChildViewById searches the whole subtree under the root, so content may sit at any
      // depth, including inside the ScrollView.
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.menu_scroller;
      ScrollView menuScroller = ViewBindings.findChildViewById(rootView, id);
      if (menuScroller == null) {
        break missingId;
      }

      // Example: if content exists but menu_scroller does not, the break leaves id at
      // R.id.menu_scroller, and the exception names menu_scroller instead of returning a binding.
      return new MenuListFragmentBinding((LinearLayout) rootView, content, menuScroller);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
