/*
 * Binds the item_ticket_list layout: a RelativeLayout root with three ImageViews (arrow, icon,
 * welfare) and three TextViews (labelPrice, price, storeName). inflate builds the tree, optionally
 * adds it to a parent, and passes the root to bind. bind looks up the six children one by one, in
 * the order the fields are declared, and calls the private constructor only after all are found.
 * The first missing one ends the search and is reported by name in a NullPointerException.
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

public final class ItemTicketListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView labelPrice;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView storeName;

  @NonNull
  public final ImageView welfare;

  /**
   * Private, so every instance comes from bind with all six views non-null.
   */
  private ItemTicketListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrow,
      @NonNull ImageView icon, @NonNull TextView labelPrice, @NonNull TextView price,
      @NonNull TextView storeName, @NonNull ImageView welfare) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.icon = icon;
    this.labelPrice = labelPrice;
    this.price = price;
    this.storeName = storeName;
    this.welfare = welfare;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTicketListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTicketListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent for layout params but not attached; the add below happens only on
    // request and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_ticket_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTicketListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.icon;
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

      // This ID is camel-cased while label_price uses an underscore; the R field names must match
      // the layout's IDs exactly as written.
      id = R.id.storeName;
      TextView storeName = ViewBindings.findChildViewById(rootView, id);
      if (storeName == null) {
        break missingId;
      }

      id = R.id.welfare;
      ImageView welfare = ViewBindings.findChildViewById(rootView, id);
      if (welfare == null) {
        break missingId;
      }

      return new ItemTicketListBinding((RelativeLayout) rootView, arrow, icon, labelPrice, price,
          storeName, welfare);
    }
    // id is the last ID assigned, for example R.id.price when arrow, icon and label_price were
    // found but price was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
