/*
 * View binding for the activity_vip layout used by VIPActivity: the title bar, the gift list
 * shoplist and the system-bar spacers, under a ConstraintLayout root. bind looks every view up by
 * id and throws a NullPointerException naming the first id it cannot find; the inflate overloads
 * inflate the layout and hand its root to bind.
 */
package com.meldaro.payeasystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvatra.comm.view.HeaderLayout;
import com.calvatra.comm.view.xlist.XListView;
import com.meldaro.payeasystore.R;

public final class ActivityVipBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomSpace;

  /**
   * Same id and XListView type as the find-shop list, but here it sits under a ConstraintLayout
   * root rather than a RelativeLayout.
   */
  @NonNull
  public final XListView shoplist;

  @NonNull
  public final HeaderLayout titleBar;

  @NonNull
  public final LinearLayout topSpace;

  /**
   * Private, so an instance exists only after bind has found all four child views.
   */
  private ActivityVipBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout bottomSpace,
      @NonNull XListView shoplist, @NonNull HeaderLayout titleBar, @NonNull LinearLayout topSpace) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.shoplist = shoplist;
    this.titleBar = titleBar;
    this.topSpace = topSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root is returned; the parent, if given, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_vip, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up, so a break leaves the failing id in place for the message.
    int id;
    missingId: {
      id = R.id.bottomSpace;
      LinearLayout bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.shoplist;
      XListView shoplist = ViewBindings.findChildViewById(rootView, id);
      if (shoplist == null) {
        break missingId;
      }

      // Checked in field-name order; e.g. with both titleBar and topSpace missing, the error names
      // titleBar.
      id = R.id.titleBar;
      HeaderLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.topSpace;
      LinearLayout topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // after the lookups succeed.
      return new ActivityVipBinding((ConstraintLayout) rootView, bottomSpace, shoplist, titleBar,
          topSpace);
    }
    // The message carries the full resource name, e.g. ending in ":id/shoplist", rather than the
    // integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
