/*
 * Binds the activity_comment_store_list layout, whose four required children are the spacers, an
 * XListView and a HeaderLayout title bar. inflate creates the tree unattached, optionally adds it
 * to the parent, then calls bind. bind searches for the children in a fixed order and throws on
 * the first missing one, so a returned binding always has all fields set.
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

import com.meldaro.payeasystore.R;
import com.calvatra.comm.view.HeaderLayout;
import com.calvatra.comm.view.xlist.XListView;

public final class ActivityCommentStoreListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomSpace;

  /**
   * Typed as XListView rather than a platform list, so callers use its API directly without
   * casting.
   */
  @NonNull
  public final XListView list;

  @NonNull
  public final HeaderLayout titleBar;

  @NonNull
  public final LinearLayout topSpace;

  private ActivityCommentStoreListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomSpace, @NonNull XListView list, @NonNull HeaderLayout titleBar,
      @NonNull LinearLayout topSpace) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.list = list;
    this.titleBar = titleBar;
    this.topSpace = topSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommentStoreListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentStoreListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the new root rather than the parent because false is passed; attaching is left to
    // the check below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_comment_store_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentStoreListBinding bind(@NonNull View rootView) {
    int id;
    // If bottomSpace and list are found but titleBar is not, id is left at R.id.titleBar and
    // topSpace is never searched for.
    missingId: {
      id = R.id.bottomSpace;
      LinearLayout bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.list;
      XListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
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

      // Reached only when all four lookups succeed. The root must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new ActivityCommentStoreListBinding((ConstraintLayout) rootView, bottomSpace, list,
          titleBar, topSpace);
    }
    // Turns the ID left by the break into a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
