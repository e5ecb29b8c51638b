/*
 * Binds the activity_notification_list layout. inflate creates the view tree and passes its root
 * to bind, which checks eight required children by id and builds an unchanging holder for them, or
 * throws naming the first one that is absent. activityNotificationList is the only field not
 * looked up: it is the root itself, so that field and getRoot return the same ConstraintLayout.
 */
package com.meldaro.payeasystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldaro.payeasystore.R;
import com.calvatra.comm.view.HeaderLayout;
import com.calvatra.comm.view.xlist.XListView;

public final class ActivityNotificationListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Always the same object as rootView, because bind assigns it from the root rather than
   * searching for it.
   */
  @NonNull
  public final ConstraintLayout activityNotificationList;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final LinearLayout bottomSpace;

  @NonNull
  public final Button delete;

  /**
   * Typed as the custom XListView, so the assignment in bind casts the found view to it.
   */
  @NonNull
  public final XListView list;

  @NonNull
  public final ImageView noData;

  @NonNull
  public final Button select;

  @NonNull
  public final HeaderLayout titleBar;

  @NonNull
  public final LinearLayout topSpace;

  private ActivityNotificationListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityNotificationList, @NonNull LinearLayout bottom,
      @NonNull LinearLayout bottomSpace, @NonNull Button delete, @NonNull XListView list,
      @NonNull ImageView noData, @NonNull Button select, @NonNull HeaderLayout titleBar,
      @NonNull LinearLayout topSpace) {
    this.rootView = rootView;
    this.activityNotificationList = activityNotificationList;
    this.bottom = bottom;
    this.bottomSpace = bottomSpace;
    this.delete = delete;
    this.list = list;
    this.noData = noData;
    this.select = select;
    this.titleBar = titleBar;
    this.topSpace = topSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout's root instead of parent, which is the view
    // bind needs.
    View root = inflater.inflate(R.layout.activity_notification_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // Taken from the root before any lookup, because findChildViewById searches only beneath
      // rootView and would never return the root. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      ConstraintLayout activityNotificationList = (ConstraintLayout) rootView;

      id = R.id.bottom;
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.bottomSpace;
      LinearLayout bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.delete;
      Button delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.list;
      XListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The ids here are noData and titleBar, while the notification center layout uses no_data
      // and title_bar, so each R.id reference must match its own layout.
      id = R.id.noData;
      ImageView noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.select;
      Button select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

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

      // Reached only after all eight lookups pass. rootView is passed twice, once as the root and
      // once as activityNotificationList.
      return new ActivityNotificationListBinding((ConstraintLayout) rootView,
          activityNotificationList, bottom, bottomSpace, delete, list, noData, select, titleBar,
          topSpace);
    }
    // Reached only through a break, so id names the first missing view in lookup order; for
    // example, it names topSpace when every earlier view was present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
