/*
 * Binds one shop row layout: a root RelativeLayout holding a shop image, a delete button, a body
 * LinearLayout, a checkbox, and three text views for the shop name, VIP name and use date. Callers
 * inflate through either inflate overload or call bind on an existing view; bind resolves all
 * seven children by id and only then builds the holder, so every public field is non-null once
 * construction succeeds. A missing child stops the lookup and raises a NullPointerException that
 * carries the readable resource name.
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

public final class VipShoplistItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageShop;

  @NonNull
  public final Button isDelete;

  @NonNull
  public final LinearLayout itemBody;

  @NonNull
  public final CheckBox radio;

  @NonNull
  public final TextView shopname;

  @NonNull
  public final TextView vipName;

  @NonNull
  public final TextView vipUseDate;

  /**
   * Private, so instances come only from bind, after all seven child lookups have succeeded.
   */
  private VipShoplistItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageShop,
      @NonNull Button isDelete, @NonNull LinearLayout itemBody, @NonNull CheckBox radio,
      @NonNull TextView shopname, @NonNull TextView vipName, @NonNull TextView vipUseDate) {
    this.rootView = rootView;
    this.imageShop = imageShop;
    this.isDelete = isDelete;
    this.itemBody = itemBody;
    this.radio = radio;
    this.shopname = shopname;
    this.vipName = vipName;
    this.vipUseDate = vipUseDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipShoplistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipShoplistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view manually gives the same result as attaching
    // directly, while still taking layout params from parent; a null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.vip_shoplist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipShoplistItemBinding bind(@NonNull View rootView) {
    int id;
    // The seven lookups run in declaration order and each sets id first, so if image_shop and
    // is_delete are found but item_body is not, the break leaves id on item_body and the lookups
    // for radio and the text views are skipped.
    missingId: {
      id = R.id.image_shop;
      ImageView imageShop = ViewBindings.findChildViewById(rootView, id);
      if (imageShop == null) {
        break missingId;
      }

      id = R.id.is_delete;
      Button isDelete = ViewBindings.findChildViewById(rootView, id);
      if (isDelete == null) {
        break missingId;
      }

      id = R.id.item_body;
      LinearLayout itemBody = ViewBindings.findChildViewById(rootView, id);
      if (itemBody == null) {
        break missingId;
      }

      id = R.id.radio;
      CheckBox radio = ViewBindings.findChildViewById(rootView, id);
      if (radio == null) {
        break missingId;
      }

      id = R.id.shopname;
      TextView shopname = ViewBindings.findChildViewById(rootView, id);
      if (shopname == null) {
        break missingId;
      }

      id = R.id.vipName;
      TextView vipName = ViewBindings.findChildViewById(rootView, id);
      if (vipName == null) {
        break missingId;
      }

      id = R.id.vipUseDate;
      TextView vipUseDate = ViewBindings.findChildViewById(rootView, id);
      if (vipUseDate == null) {
        break missingId;
      }

      return new VipShoplistItemBinding((RelativeLayout) rootView, imageShop, isDelete, itemBody,
          radio, shopname, vipName, vipUseDate);
    }
    // getResourceName turns the numeric id into a readable package:type/entry string, such as
    // com.meldaro.payeasystore:id/radio, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
