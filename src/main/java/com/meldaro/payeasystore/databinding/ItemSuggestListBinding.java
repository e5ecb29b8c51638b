/*
 * Binds the item_suggest_list layout: a FrameLayout root with one TextView under R.id.word.
 * inflate creates the tree, adds it to the parent only when attachToParent is true, and hands it
 * to bind, which returns a binding holding both views or throws a NullPointerException naming the
 * missing ID.
 */
package com.meldaro.payeasystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldaro.payeasystore.R;

public final class ItemSuggestListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView word;

  private ItemSuggestListBinding(@NonNull FrameLayout rootView, @NonNull TextView word) {
    this.rootView = rootView;
    this.word = word;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSuggestListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSuggestListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation, so a true value with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.item_suggest_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSuggestListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.word;
      TextView word = ViewBindings.findChildViewById(rootView, id);
      if (word == null) {
        break missingId;
      }

      // Reached only when word was found; the unchecked root cast throws if the root is not a
      // FrameLayout.
      return new ItemSuggestListBinding((FrameLayout) rootView, word);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
