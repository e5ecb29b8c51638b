/*
 * View binding for the activity_albums layout, holding two LinearLayout spacers, a GridView and
 * the title bar wrapped in its own ViewSimpleHeaderBinding. bind walks the required ids in a fixed
 * order (bottomSpace, gridView, title_bar, topSpace), stops at the first missing one and reports
 * it through a NullPointerException that carries its resource name.
 */
package com.meldaro.payeasystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldaro.payeasystore.R;

public final class ActivityAlbumsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final LinearLayout bottomSpace;

  public final GridView gridView;

  public final ViewSimpleHeaderBinding titleBar;

  public final LinearLayout topSpace;

  private ActivityAlbumsBinding(ConstraintLayout rootView,
      LinearLayout bottomSpace, GridView gridView,
      ViewSimpleHeaderBinding titleBar, LinearLayout topSpace) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.gridView = gridView;
    this.titleBar = titleBar;
    this.topSpace = topSpace;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityAlbumsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAlbumsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_albums, parent, false);
    // Attachment happens through addView after inflation, so parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAlbumsBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.bottomSpace;
      LinearLayout bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.gridView;
      GridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      // The title bar is an included layout. It is found as a plain View and then wrapped by
      // ViewSimpleHeaderBinding.bind, and the field keeps that nested binding, not the raw view.
      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      ViewSimpleHeaderBinding binding_titleBar = ViewSimpleHeaderBinding.bind(titleBar);

      // Because the header is bound before this lookup, topSpace is never checked if the nested
      // bind throws.
      id = R.id.topSpace;
      LinearLayout topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      // The root cast assumes the top element of the layout is a ConstraintLayout and throws
      // ClassCastException otherwise.
      return new ActivityAlbumsBinding((ConstraintLayout) rootView, bottomSpace, gridView,
          binding_titleBar, topSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
