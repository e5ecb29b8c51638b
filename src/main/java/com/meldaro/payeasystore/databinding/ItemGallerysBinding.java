/*
 * Binds the two ImageView children of the item_gallerys layout, whose root is a FrameLayout, to
 * typed fields. The inflate overloads inflate the layout and pass its root to bind. bind fails
 * fast with the first missing id and otherwise builds an instance whose fields are never null.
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

public final class ItemGallerysBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView photoBack;

  @NonNull
  public final ImageView photoFront;

  private ItemGallerysBinding(@NonNull FrameLayout rootView, @NonNull ImageView photoBack,
      @NonNull ImageView photoFront) {
    this.rootView = rootView;
    this.photoBack = photoBack;
    this.photoFront = photoFront;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGallerysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGallerysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the layout root instead of parent. A true attachToParent
    // then needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.item_gallerys, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGallerysBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // photo_back is checked before photo_front. If both are absent, the error names photo_back,
    // because the block exits at the first failure.
    missingId: {
      id = R.id.photo_back;
      ImageView photoBack = ViewBindings.findChildViewById(rootView, id);
      if (photoBack == null) {
        break missingId;
      }

      id = R.id.photo_front;
      ImageView photoFront = ViewBindings.findChildViewById(rootView, id);
      if (photoFront == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException after both views
      // were found.
      return new ItemGallerysBinding((FrameLayout) rootView, photoBack, photoFront);
    }
    // Turns the id into its resource name, so the message identifies the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
