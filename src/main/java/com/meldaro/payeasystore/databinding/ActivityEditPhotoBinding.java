/*
 * Binds the activity_edit_photo layout and exposes twenty-one required children, including a
 * ViewPager bigPhoto, a HorizontalScrollView scroll and the groups k1 to k4 and kb1 to kb4. Its
 * root is a LinearLayout rather than the ConstraintLayout the other bindings use. Both inflate
 * overloads produce the root and pass it to bind, which looks up every child by ID in declaration
 * order and builds the binding only when all are found. The first missing ID stops the search and
 * is reported by name in a NullPointerException. Fields are final and set once, so the binding
 * never looks the views up again after bind returns.
 */
package com.meldaro.payeasystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.meldaro.payeasystore.R;

public final class ActivityEditPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout arrow;

  @NonNull
  public final ViewPager bigPhoto;

  @NonNull
  public final LinearLayout bottomSpace;

  @NonNull
  public final ImageButton delete;

  @NonNull
  public final LinearLayout gallery;

  @NonNull
  public final ImageButton imgLeft;

  @NonNull
  public final ImageButton imgRight;

  @NonNull
  public final FrameLayout k1;

  @NonNull
  public final FrameLayout k2;

  @NonNull
  public final FrameLayout k3;

  @NonNull
  public final FrameLayout k4;

  @NonNull
  public final ImageButton kb1;

  @NonNull
  public final ImageButton kb2;

  @NonNull
  public final ImageButton kb3;

  @NonNull
  public final ImageButton kb4;

  @NonNull
  public final Button left;

  @NonNull
  public final Button right;

  @NonNull
  public final HorizontalScrollView scroll;

  @NonNull
  public final TextView tip;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout topSpace;

  /**
   * Private; bind is the only caller, and it passes all twenty-one children in the same order as
   * the fields.
   */
  private ActivityEditPhotoBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout arrow,
      @NonNull ViewPager bigPhoto, @NonNull LinearLayout bottomSpace, @NonNull ImageButton delete,
      @NonNull LinearLayout gallery, @NonNull ImageButton imgLeft, @NonNull ImageButton imgRight,
      @NonNull FrameLayout k1, @NonNull FrameLayout k2, @NonNull FrameLayout k3,
      @NonNull FrameLayout k4, @NonNull ImageButton kb1, @NonNull ImageButton kb2,
      @NonNull ImageButton kb3, @NonNull ImageButton kb4, @NonNull Button left,
      @NonNull Button right, @NonNull HorizontalScrollView scroll, @NonNull TextView tip,
      @NonNull TextView title, @NonNull LinearLayout topSpace) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.bigPhoto = bigPhoto;
    this.bottomSpace = bottomSpace;
    this.delete = delete;
    this.gallery = gallery;
    this.imgLeft = imgLeft;
    this.imgRight = imgRight;
    this.k1 = k1;
    this.k2 = k2;
    this.k3 = k3;
    this.k4 = k4;
    this.kb1 = kb1;
    this.kb2 = kb2;
    this.kb3 = kb3;
    this.kb4 = kb4;
    this.left = left;
    this.right = right;
    this.scroll = scroll;
    this.tip = tip;
    this.title = title;
    this.topSpace = topSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed on purpose: the parent only shapes the root's layout parameters, and the
    // explicit addView below does the attaching when asked. With attachToParent true and a null
    // parent, that call throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_edit_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditPhotoBinding bind(@NonNull View rootView) {
    int id;
    // Twenty-one lookups follow in this order. Each one assigns id first, so a break always leaves
    // id pointing at the lookup that failed. For example, if only tip is absent, the eighteen
    // lookups before it succeed, id becomes R.id.tip, and title and topSpace are never searched.
    missingId: {
      id = R.id.arrow;
      FrameLayout arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.bigPhoto;
      // A view with this ID that is not a ViewPager fails with ClassCastException at this
      // assignment, not with the missing-ID error.
      ViewPager bigPhoto = ViewBindings.findChildViewById(rootView, id);
      if (bigPhoto == null) {
        break missingId;
      }

      id = R.id.bottomSpace;
      LinearLayout bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageButton delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.gallery;
      LinearLayout gallery = ViewBindings.findChildViewById(rootView, id);
      if (gallery == null) {
        break missingId;
      }

      // The resource ID is img_left with an underscore, while the field it fills is imgLeft; the
      // same holds for img_right and imgRight below.
      id = R.id.img_left;
      ImageButton imgLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.img_right;
      ImageButton imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.k1;
      FrameLayout k1 = ViewBindings.findChildViewById(rootView, id);
      if (k1 == null) {
        break missingId;
      }

      id = R.id.k2;
      FrameLayout k2 = ViewBindings.findChildViewById(rootView, id);
      if (k2 == null) {
        break missingId;
      }

      id = R.id.k3;
      FrameLayout k3 = ViewBindings.findChildViewById(rootView, id);
      if (k3 == null) {
        break missingId;
      }

      id = R.id.k4;
      FrameLayout k4 = ViewBindings.findChildViewById(rootView, id);
      if (k4 == null) {
        break missingId;
      }

      id = R.id.kb1;
      ImageButton kb1 = ViewBindings.findChildViewById(rootView, id);
      if (kb1 == null) {
        break missingId;
      }

      id = R.id.kb2;
      ImageButton kb2 = ViewBindings.findChildViewById(rootView, id);
      if (kb2 == null) {
        break missingId;
      }

      id = R.id.kb3;
      ImageButton kb3 = ViewBindings.findChildViewById(rootView, id);
      if (kb3 == null) {
        break missingId;
      }

      id = R.id.kb4;
      ImageButton kb4 = ViewBindings.findChildViewById(rootView, id);
      if (kb4 == null) {
        break missingId;
      }

      id = R.id.left;
      Button left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.right;
      Button right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.scroll;
      HorizontalScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topSpace;
      LinearLayout topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a LinearLayout. Binding a different root throws
      // ClassCastException here, after all lookups have already succeeded.
      return new ActivityEditPhotoBinding((LinearLayout) rootView, arrow, bigPhoto, bottomSpace,
          delete, gallery, imgLeft, imgRight, k1, k2, k3, k4, kb1, kb2, kb3, kb4, left, right,
          scroll, tip, title, topSpace);
    }
    // Maps the failed numeric ID back to its resource name, so the message shows a name rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
