/*
 * View binding for the item_category_product_grid cell used by CategoryProductGridAdapter: the
 * product picture pic with the promotion tag, the wine warning, the name and the price, in a
 * ConstraintLayout root. bind looks every view up by id and throws a NullPointerException naming
 * the first id it cannot find; the inflate overloads inflate the layout and hand its root to bind.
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

/**
 * The constructor is private, so each instance is built by bind and holds five final, non-null
 * child views.
 */
public final class ItemCategoryProductGridBinding implements ViewBinding {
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

  /**
   * Bound from R.id.wine_warning; the field name is the camelCase form of that id.
   */
  @NonNull
  public final ImageView wineWarning;

  /**
   * Receives the views in the order bind looked them up; bind never passes a null view.
   */
  private ItemCategoryProductGridBinding(@NonNull ConstraintLayout rootView, @NonNull TextView name,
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
  public static ItemCategoryProductGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryProductGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned binding wraps the cell root. When
    // attachToParent is true, the root is added to parent afterwards, and a null parent throws
    // there.
    View root = inflater.inflate(R.layout.item_category_product_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryProductGridBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. If name, pic and price are found but promotion is not, id
    // stays R.id.promotion and the exception names it.
    missingId: {
      // name is looked up first, so it is the id reported when every child is missing.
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

      // This is the last lookup; a view of the wrong class under wine_warning fails with
      // ClassCastException at this assignment, not with the missing-view message.
      id = R.id.wine_warning;
      ImageView wineWarning = ViewBindings.findChildViewById(rootView, id);
      if (wineWarning == null) {
        break missingId;
      }

      // The root cast runs only once all five children are found.
      return new ItemCategoryProductGridBinding((ConstraintLayout) rootView, name, pic, price,
          promotion, wineWarning);
    }
    // Only reached by a break; the id is resolved to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
