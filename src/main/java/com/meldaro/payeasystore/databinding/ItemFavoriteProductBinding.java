/*
 * Exposes the eleven id-bearing views of the item_favorite_product layout, rooted in a
 * LinearLayout, as typed final fields. inflate creates the tree from the resource and passes it to
 * bind. bind looks each id up beneath the root in a fixed order and throws on the first absent
 * one, so the private constructor only ever receives non-null views. getRoot returns the
 * LinearLayout for placing in a container.
 */
package com.meldaro.payeasystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldaro.payeasystore.R;

/**
 * No instance can be made except through bind, so every field below has passed its lookup.
 */
public final class ItemFavoriteProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final LinearLayout itemBody;

  @NonNull
  public final TextView nameTextView;

  /**
   * Ids here mix styles: originalPrice_linearLayout becomes originalPriceLinearLayout, and
   * original_price_textView becomes originalPriceTextView. Underscores are dropped and the
   * following letter is upper-cased, so a field name cannot be searched for verbatim in the
   * layout.
   */
  @NonNull
  public final LinearLayout originalPriceLinearLayout;

  @NonNull
  public final TextView originalPriceTextView;

  @NonNull
  public final TextView priceTextView;

  @NonNull
  public final ImageView productImageView;

  @NonNull
  public final ImageView promotionImageView;

  @NonNull
  public final ImageView sexProductImageView;

  @NonNull
  public final ImageView statusImageView;

  @NonNull
  public final ImageView wineImageView;

  /**
   * Five ImageViews and three TextViews sit among these parameters. Only the call order in bind
   * ties images such as productImageView and promotionImageView to their fields.
   */
  private ItemFavoriteProductBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox,
      @NonNull LinearLayout itemBody, @NonNull TextView nameTextView,
      @NonNull LinearLayout originalPriceLinearLayout, @NonNull TextView originalPriceTextView,
      @NonNull TextView priceTextView, @NonNull ImageView productImageView,
      @NonNull ImageView promotionImageView, @NonNull ImageView sexProductImageView,
      @NonNull ImageView statusImageView, @NonNull ImageView wineImageView) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.itemBody = itemBody;
    this.nameTextView = nameTextView;
    this.originalPriceLinearLayout = originalPriceLinearLayout;
    this.originalPriceTextView = originalPriceTextView;
    this.priceTextView = priceTextView;
    this.productImageView = productImageView;
    this.promotionImageView = promotionImageView;
    this.sexProductImageView = sexProductImageView;
    this.statusImageView = statusImageView;
    this.wineImageView = wineImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFavoriteProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavoriteProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent goes to the inflater for layout params only. Any attaching happens through addView,
    // so bind receives the item root, not the parent.
    View root = inflater.inflate(R.layout.item_favorite_product, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavoriteProductBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id, which is reported below.
    int id;
    // Each step records its id before searching, so after a break, id names the missing view.
    // Reaching the block's return means all eleven were found.
    missingId: {
      // The id checkBox contains no underscore, so the field keeps the same spelling.
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.item_body;
      LinearLayout itemBody = ViewBindings.findChildViewById(rootView, id);
      if (itemBody == null) {
        break missingId;
      }

      id = R.id.name_textView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.originalPrice_linearLayout;
      LinearLayout originalPriceLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (originalPriceLinearLayout == null) {
        break missingId;
      }

      id = R.id.original_price_textView;
      TextView originalPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (originalPriceTextView == null) {
        break missingId;
      }

      id = R.id.price_textView;
      TextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      id = R.id.product_imageView;
      ImageView productImageView = ViewBindings.findChildViewById(rootView, id);
      if (productImageView == null) {
        break missingId;
      }

      id = R.id.promotion_imageView;
      ImageView promotionImageView = ViewBindings.findChildViewById(rootView, id);
      if (promotionImageView == null) {
        break missingId;
      }

      id = R.id.sex_product_imageView;
      ImageView sexProductImageView = ViewBindings.findChildViewById(rootView, id);
      if (sexProductImageView == null) {
        break missingId;
      }

      id = R.id.status_imageView;
      ImageView statusImageView = ViewBindings.findChildViewById(rootView, id);
      if (statusImageView == null) {
        break missingId;
      }

      id = R.id.wine_imageView;
      ImageView wineImageView = ViewBindings.findChildViewById(rootView, id);
      if (wineImageView == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only after every child is found. A root of another type
      // then fails with ClassCastException instead of the missing-view message.
      return new ItemFavoriteProductBinding((LinearLayout) rootView, checkBox, itemBody,
          nameTextView, originalPriceLinearLayout, originalPriceTextView, priceTextView,
          productImageView, promotionImageView, sexProductImageView, statusImageView, wineImageView);
    }
    // Converts the id to package:id/entry form for the exception text, for example one ending in
    // id/wine_imageView when that is the first absent view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
