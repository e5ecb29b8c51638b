/*
 * View binding for the item_product_list row used by ProductListAdapter and ProductAdapter in list
 * mode: the product picture with the promotion, adult-product and alcohol-warning marks, the name,
 * the price and original price, and the coupon label, in a ConstraintLayout root. bind looks every
 * view up by id and throws a NullPointerException naming the first id it cannot find; the inflate
 * overloads inflate the layout and hand its root to bind.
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
 * Holds the same eight view fields and ids as ItemProductGridBinding, but bound from
 * item_product_list; the private constructor is reached only from bind, so no field is ever null.
 */
public final class ItemProductListBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the inflated root to that type; getRoot returns
   * this same view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView adultProductImageView;

  @NonNull
  public final ImageView alcoholWarningImageView;

  @NonNull
  public final TextView couponTextView;

  @NonNull
  public final TextView originalPriceTextView;

  @NonNull
  public final TextView priceTextView;

  @NonNull
  public final ImageView productImageView;

  @NonNull
  public final TextView productNameTextView;

  @NonNull
  public final ImageView promotionImageView;

  private ItemProductListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView adultProductImageView, @NonNull ImageView alcoholWarningImageView,
      @NonNull TextView couponTextView, @NonNull TextView originalPriceTextView,
      @NonNull TextView priceTextView, @NonNull ImageView productImageView,
      @NonNull TextView productNameTextView, @NonNull ImageView promotionImageView) {
    this.rootView = rootView;
    this.adultProductImageView = adultProductImageView;
    this.alcoholWarningImageView = alcoholWarningImageView;
    this.couponTextView = couponTextView;
    this.originalPriceTextView = originalPriceTextView;
    this.priceTextView = priceTextView;
    this.productImageView = productImageView;
    this.productNameTextView = productNameTextView;
    this.promotionImageView = promotionImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root's layout_ attributes with nothing to resolve them
    // against, so they are dropped; pass the parent to the other overload when they matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so inflate returns the row's root itself; attaching, when
    // asked for, is left to the explicit addView below.
    View root = inflater.inflate(R.layout.item_product_list, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent; the row is
      // added as the parent's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductListBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the throw after it can read the id whose lookup failed.
    int id;
    missingId: {
      // Only the first missing view in this order is reported; a layout lacking both
      // product_imageView and promotion_imageView fails naming product_imageView.
      id = R.id.adult_product_imageView;
      ImageView adultProductImageView = ViewBindings.findChildViewById(rootView, id);
      if (adultProductImageView == null) {
        break missingId;
      }

      id = R.id.alcohol_warning_imageView;
      ImageView alcoholWarningImageView = ViewBindings.findChildViewById(rootView, id);
      if (alcoholWarningImageView == null) {
        break missingId;
      }

      id = R.id.coupon_textView;
      TextView couponTextView = ViewBindings.findChildViewById(rootView, id);
      if (couponTextView == null) {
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

      id = R.id.product_name_textView;
      TextView productNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (productNameTextView == null) {
        break missingId;
      }

      id = R.id.promotion_imageView;
      ImageView promotionImageView = ViewBindings.findChildViewById(rootView, id);
      if (promotionImageView == null) {
        break missingId;
      }

      // Runs only once all eight lookups succeeded; a root of any type other than ConstraintLayout
      // throws ClassCastException here.
      return new ItemProductListBinding((ConstraintLayout) rootView, adultProductImageView,
          alcoholWarningImageView, couponTextView, originalPriceTextView, priceTextView,
          productImageView, productNameTextView, promotionImageView);
    }
    // Turns the integer id into its "package:id/entry" name, so a failed coupon lookup reports a
    // name ending in id/coupon_textView.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException matches the @NonNull contract of the field that could not be filled.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
