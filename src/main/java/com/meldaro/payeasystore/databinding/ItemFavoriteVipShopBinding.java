/*
 * Binds the seven required child views of the item_favorite_vip_shop layout, whose root is a
 * RelativeLayout, to typed final fields. Either inflate overload inflates the layout and hands the
 * root to bind. bind resolves each child in order and builds the binding only if all of them
 * exist. Otherwise it throws, naming the first id it could not find.
 */
package com.meldaro.payeasystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldaro.payeasystore.R;

public final class ItemFavoriteVipShopBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, typed as RelativeLayout so getRoot returns it without a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView couponDueDateTextView;

  @NonNull
  public final TextView couponNameTextView;

  @NonNull
  public final Button isDelete;

  @NonNull
  public final LinearLayout itemBody;

  @NonNull
  public final ImageView storeImageView;

  @NonNull
  public final TextView storeNameTextView;

  /**
   * Only bind calls this, after every argument has passed its null check.
   */
  private ItemFavoriteVipShopBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox checkBox,
      @NonNull TextView couponDueDateTextView, @NonNull TextView couponNameTextView,
      @NonNull Button isDelete, @NonNull LinearLayout itemBody, @NonNull ImageView storeImageView,
      @NonNull TextView storeNameTextView) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.couponDueDateTextView = couponDueDateTextView;
    this.couponNameTextView = couponNameTextView;
    this.isDelete = isDelete;
    this.itemBody = itemBody;
    this.storeImageView = storeImageView;
    this.storeNameTextView = storeNameTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFavoriteVipShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the view is detached and has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavoriteVipShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument makes the inflater return the layout root rather than parent. Parent,
    // when present, only lends its layout params.
    View root = inflater.inflate(R.layout.item_favorite_vip_shop, parent, false);
    // A true flag with a null parent fails here, because addView is called on the parent without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavoriteVipShopBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Order matters for the error message. If is_delete is missing, checkBox and both coupon text
    // views have already been found, id still holds R.id.is_delete, and item_body, store_imageView
    // and store_name_textView are skipped.
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.coupon_due_date_textView;
      TextView couponDueDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (couponDueDateTextView == null) {
        break missingId;
      }

      id = R.id.coupon_name_textView;
      TextView couponNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (couponNameTextView == null) {
        break missingId;
      }

      id = R.id.is_delete;
      // The typed local is a Button, so a view with id is_delete of another class fails on
      // assignment instead of returning null.
      Button isDelete = ViewBindings.findChildViewById(rootView, id);
      if (isDelete == null) {
        break missingId;
      }

      id = R.id.item_body;
      LinearLayout itemBody = ViewBindings.findChildViewById(rootView, id);
      if (itemBody == null) {
        break missingId;
      }

      id = R.id.store_imageView;
      ImageView storeImageView = ViewBindings.findChildViewById(rootView, id);
      if (storeImageView == null) {
        break missingId;
      }

      id = R.id.store_name_textView;
      TextView storeNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (storeNameTextView == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a RelativeLayout. Any other root view throws
      // ClassCastException even after all lookups succeed.
      return new ItemFavoriteVipShopBinding((RelativeLayout) rootView, checkBox,
          couponDueDateTextView, couponNameTextView, isDelete, itemBody, storeImageView,
          storeNameTextView);
    }
    // Converts the int id into its resource name for the message, so the exception names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
