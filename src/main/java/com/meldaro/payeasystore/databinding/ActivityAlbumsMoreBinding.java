/*
 * View binding for the activity_albums_more layout, which places a FragmentTabHost, with its
 * TabWidget and tab content frame, between a HeaderLayout title bar and two spacer LinearLayouts.
 * inflate creates the tree unattached and optionally adds it to parent. bind then resolves the
 * required children in order and builds the binding, throwing on the first id that is absent. The
 * root itself is also exposed as main.
 */
package com.meldaro.payeasystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TabWidget;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentTabHost;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldaro.payeasystore.R;
import com.calvatra.comm.view.HeaderLayout;

public final class ActivityAlbumsMoreBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final LinearLayout bottomSpace;

  public final FrameLayout content;

  public final ConstraintLayout main;

  public final FrameLayout tabcontent;

  public final FragmentTabHost tabhost;

  public final TabWidget tabs;

  public final HeaderLayout titleBar;

  public final LinearLayout topSpace;

  private ActivityAlbumsMoreBinding(ConstraintLayout rootView,
      LinearLayout bottomSpace, FrameLayout content,
      ConstraintLayout main, FrameLayout tabcontent,
      FragmentTabHost tabhost, TabWidget tabs, HeaderLayout titleBar,
      LinearLayout topSpace) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.content = content;
    this.main = main;
    this.tabcontent = tabcontent;
    this.tabhost = tabhost;
    this.tabs = tabs;
    this.titleBar = titleBar;
    this.topSpace = topSpace;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityAlbumsMoreBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAlbumsMoreBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_albums_more, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAlbumsMoreBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.bottomSpace;
      LinearLayout bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // main is the root view itself, so it needs no lookup or null check. The cast throws
      // ClassCastException if the root is of another type.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // tabcontent, tabhost and tabs use platform ids from android.R, not the app's R, so the
      // layout must declare them with the @android:id prefix.
      id = android.R.id.tabcontent;
      FrameLayout tabcontent = ViewBindings.findChildViewById(rootView, id);
      if (tabcontent == null) {
        break missingId;
      }

      id = android.R.id.tabhost;
      FragmentTabHost tabhost = ViewBindings.findChildViewById(rootView, id);
      if (tabhost == null) {
        break missingId;
      }

      id = android.R.id.tabs;
      TabWidget tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // The title bar here is a HeaderLayout view stored directly, not a nested binding as in the
      // albums layout.
      HeaderLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.topSpace;
      LinearLayout topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      return new ActivityAlbumsMoreBinding((ConstraintLayout) rootView, bottomSpace, content, main,
          tabcontent, tabhost, tabs, titleBar, topSpace);
    }
    // If, for example, tabs is absent, id is android.R.id.tabs and the message carries that
    // framework resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
