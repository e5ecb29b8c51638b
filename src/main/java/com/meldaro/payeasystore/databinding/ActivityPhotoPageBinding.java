/*
 * Gives typed field access to the four identified views of the activity_photo_page layout plus its
 * ConstraintLayout root. A caller either calls inflate, which builds the view tree and hands it to
 * bind, or calls bind directly on a tree inflated elsewhere. bind succeeds only when every view is
 * found, so each field is set once and is never null afterwards.
 */
package com.meldaro.payeasystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldaro.payeasystore.R;
import com.meldaro.payeasystore.ui.view.HackyViewPager;

public final class ActivityPhotoPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomSpace;

  @NonNull
  public final HackyViewPager photo;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout topSpace;

  private ActivityPhotoPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomSpace, @NonNull HackyViewPager photo,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout topSpace) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.photo = photo;
    this.progressBar = progressBar;
    this.topSpace = topSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a parent and is not attached; the
    // caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root rather than parent, which bind needs. When
    // attachToParent is true, parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_photo_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoPageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.bottomSpace;
      // id is set before each lookup, so after a break it holds the id of the first view not
      // found, and later lookups never run.
      LinearLayout bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.photo;
      HackyViewPager photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.topSpace;
      LinearLayout topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      return new ActivityPhotoPageBinding((ConstraintLayout) rootView, bottomSpace, photo,
          progressBar, topSpace);
    }
    // Example: if photo is absent, the break leaves id equal to R.id.photo, so the message carries
    // that resource's name and progressBar and topSpace are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
