/*
 * Binds the five required child views of the item_flash_sale layout, under a ConstraintLayout
 * root, to typed fields. The inflate overloads inflate the layout and delegate to bind. bind
 * checks the children in a fixed order and constructs the binding only when none is missing, so
 * its fields are never null.
 */
package com.meldaro.payeasystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldaro.payeasystore.R;

public final class ItemFlashSaleBinding implements ViewBinding {
  /**
   * The root passed to bind, stored as a ConstraintLayout for getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView pic;

  @NonNull
  public final TextView price;

  @NonNull
  public final ImageView promotion;

  @NonNull
  public final ImageView wineWarning;

  private ItemFlashSaleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView name,
      @NonNull ImageView pic, @NonNull TextView price, @NonNull ImageView promotion,
      @NonNull ImageView wineWarning) {
    this.rootView = rootView;
    this.name = name;
    this.pic = pic;
    this.price = price;
    this.promotion = promotion;
    this.wineWarning = wineWarning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlashSaleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller decides where the view goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlashSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false always yields the layout root, which bind requires. Attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.item_flash_sale, parent, false);
    // parent must be non-null when this flag is true, since it is used without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlashSaleBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // For example, when price is missing, name and pic have already been found, id stays at
    // R.id.price, and promotion and wine_warning are never looked up.
    missingId: {
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.pic;
      ImageView pic = ViewBindings.findChildViewById(rootView, id);
      if (pic == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.promotion;
      ImageView promotion = ViewBindings.findChildViewById(rootView, id);
      if (promotion == null) {
        break missingId;
      }

      id = R.id.wine_warning;
      ImageView wineWarning = ViewBindings.findChildViewById(rootView, id);
      if (wineWarning == null) {
        break missingId;
      }

      // Reached only after all five lookups return views. The cast requires the root element to be
      // a ConstraintLayout.
      return new ItemFlashSaleBinding((ConstraintLayout) rootView, name, pic, price, promotion,
          wineWarning);
    }
    // Resolves the numeric id to its resource name, so the exception says which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
