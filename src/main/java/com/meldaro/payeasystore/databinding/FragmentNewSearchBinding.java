/*
 * Wraps the search layout: a ConstraintLayout root with six children, among them two ListViews and
 * their title TextViews. inflate builds the fragment_new_search layout and hands its root to bind,
 * which can also be called on a tree that already exists. bind finds the six children by id in a
 * fixed order and builds an instance only when none is missing; otherwise it throws.
 */
package com.meldaro.payeasystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldaro.payeasystore.R;

/**
 * A view binding implementation for R.layout.fragment_new_search.
 */
public final class FragmentNewSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView delete;

  /**
   * Typed as plain View, so a view of any class with the divider_line id satisfies the lookup.
   */
  @NonNull
  public final View dividerLine;

  @NonNull
  public final ListView history;

  @NonNull
  public final TextView historyTitle;

  @NonNull
  public final ListView hot;

  @NonNull
  public final TextView hotTitle;

  /**
   * Only bind calls this, after all six lookups returned non-null views.
   */
  private FragmentNewSearchBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView delete,
      @NonNull View dividerLine, @NonNull ListView history, @NonNull TextView historyTitle,
      @NonNull ListView hot, @NonNull TextView hotTitle) {
    this.rootView = rootView;
    this.delete = delete;
    this.dividerLine = dividerLine;
    this.history = history;
    this.historyTitle = historyTitle;
    this.hot = hot;
    this.hotTitle = hotTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root; attaching, if asked for, is
    // done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_new_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure can name the first missing view.
    int id;
    // A break jumps past the return to the error code; if delete and divider_line are found but
    // history is not, id is left on history and the message names it.
    missingId: {
      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.divider_line;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.history;
      ListView history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      id = R.id.history_title;
      TextView historyTitle = ViewBindings.findChildViewById(rootView, id);
      if (historyTitle == null) {
        break missingId;
      }

      id = R.id.hot;
      ListView hot = ViewBindings.findChildViewById(rootView, id);
      if (hot == null) {
        break missingId;
      }

      id = R.id.hot_title;
      TextView hotTitle = ViewBindings.findChildViewById(rootView, id);
      if (hotTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast throws ClassCastException for a root of another class, even when
      // every child was found.
      return new FragmentNewSearchBinding((ConstraintLayout) rootView, delete, dividerLine, history,
          historyTitle, hot, hotTitle);
    }
    // Reached only through a break, so id is the id of the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
