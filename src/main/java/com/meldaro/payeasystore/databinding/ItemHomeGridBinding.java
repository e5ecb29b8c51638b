/*
 * Binds the seven required child views of the item_home_grid layout, whose root is a
 * RelativeLayout, to final fields. Each inflate overload inflates the layout and delegates to
 * bind. bind looks up every child in order and throws on the first one absent, so a returned
 * binding always has every field set.
 */
package com.meldaro.payeasystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldaro.payeasystore.R;

public final class ItemHomeGridBinding implements ViewBinding {
  /**
   * Same object bind received, kept as a RelativeLayout so getRoot needs no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView labelPrice;

  @NonNull
  public final TextView price;

  @NonNull
  public final ImageView promotion;

  @NonNull
  public final TextView storeName;

  @NonNull
  public final ImageView warning;

  @NonNull
  public final ImageView wineWarning;

  /**
   * Private so that instances come only from bind, after every view has been checked for null.
   */
  private ItemHomeGridBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
      @NonNull TextView labelPrice, @NonNull TextView price, @NonNull ImageView promotion,
      @NonNull TextView storeName, @NonNull ImageView warning, @NonNull ImageView wineWarning) {
    this.rootView = rootView;
    this.icon = icon;
    this.labelPrice = labelPrice;
    this.price = price;
    this.promotion = promotion;
    this.storeName = storeName;
    this.warning = warning;
    this.wineWarning = wineWarning;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so it returns the inflated root, not parent. Parent only supplies
    // layout params here.
    View root = inflater.inflate(R.layout.item_home_grid, parent, false);
    // With this flag true, parent may not be null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeGridBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups follow the order below. If storeName is missing, icon, label_price, price and
    // promotion are found first, id is left at R.id.storeName, and warning and wine_warning are
    // never searched.
    missingId: {
      id = R.id.icon;
      // A view with this id but not an ImageView fails at this assignment instead of yielding
      // null.
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.label_price;
      TextView labelPrice = ViewBindings.findChildViewById(rootView, id);
      if (labelPrice == null) {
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

      id = R.id.storeName;
      TextView storeName = ViewBindings.findChildViewById(rootView, id);
      if (storeName == null) {
        break missingId;
      }

      id = R.id.warning;
      ImageView warning = ViewBindings.findChildViewById(rootView, id);
      if (warning == null) {
        break missingId;
      }

      id = R.id.wine_warning;
      ImageView wineWarning = ViewBindings.findChildViewById(rootView, id);
      if (wineWarning == null) {
        break missingId;
      }

      // Reached only when all seven views exist. The cast needs the layout root to be a
      // RelativeLayout.
      return new ItemHomeGridBinding((RelativeLayout) rootView, icon, labelPrice, price, promotion,
          storeName, warning, wineWarning);
    }
    // Converts the numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
