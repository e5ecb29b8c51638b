/*
 * Binds the fragment_albums_more layout: a FrameLayout root holding an XListView under id grid and
 * an ImageView under no_img. inflate builds the tree and passes its root to bind. bind checks both
 * children in that order and builds the holder, or throws naming the first one that is absent.
 */
package com.meldaro.payeasystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldaro.payeasystore.R;
import com.calvatra.comm.view.xlist.XListView;

public final class FragmentAlbumsMoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The field is an XListView even though its id is grid.
   */
  @NonNull
  public final XListView grid;

  @NonNull
  public final ImageView noImg;

  private FragmentAlbumsMoreBinding(@NonNull FrameLayout rootView, @NonNull XListView grid,
      @NonNull ImageView noImg) {
    this.rootView = rootView;
    this.grid = grid;
    this.noImg = noImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlbumsMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlbumsMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the root is added by hand below only when asked, so parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_albums_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlbumsMoreBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.grid;
      XListView grid = ViewBindings.findChildViewById(rootView, id);
      if (grid == null) {
        break missingId;
      }

      id = R.id.no_img;
      ImageView noImg = ViewBindings.findChildViewById(rootView, id);
      if (noImg == null) {
        break missingId;
      }

      // Reached only when both children exist. A root that is not a FrameLayout throws
      // ClassCastException here.
      return new FragmentAlbumsMoreBinding((FrameLayout) rootView, grid, noImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
