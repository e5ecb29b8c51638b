/*
 * Binds the four required child views of the item_hot_sale layout, under a ConstraintLayout root,
 * to typed fields. The inflate overloads inflate the layout and hand the root to bind. bind
 * resolves pic, price, promotion and wine_warning in that order and builds the binding only if
 * none is missing. Otherwise it throws, naming the missing id.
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

public final class ItemHotSaleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView pic;

  @NonNull
  public final TextView price;

  @NonNull
  public final ImageView promotion;

  @NonNull
  public final ImageView wineWarning;

  /**
   * Called only from bind, once every argument is known to be non-null.
   */
  private ItemHotSaleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView pic,
      @NonNull TextView price, @NonNull ImageView promotion, @NonNull ImageView wineWarning) {
    this.rootView = rootView;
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
  public static ItemHotSaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root rather than parent. Attachment, if
    // requested, is done by the addView below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_hot_sale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotSaleBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // If promotion is missing, pic and price have been found, id holds R.id.promotion, and
    // wine_warning is never looked up.
    missingId: {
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

      // The cast assumes the root element is a ConstraintLayout. Any other root throws
      // ClassCastException after the lookups pass.
      return new ItemHotSaleBinding((ConstraintLayout) rootView, pic, price, promotion, wineWarning);
    }
    // Resolves the id that stopped the lookups into its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
