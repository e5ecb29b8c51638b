/*
 * Wraps the shoplist_item row, a RelativeLayout holding the shop name, distance, average-consume
 * text, preferential texts, a score image and layout, a row of six type icons, a CheckBox named
 * radio, a Button named isDelete and a detail arrow. inflate builds the row and hands it to bind.
 * bind looks up all seventeen children by id in a fixed order and builds the binding through the
 * private constructor. If any child is missing, bind throws with the name of the first one not
 * found, so callers always get a binding with every field set.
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

public final class ShoplistItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowDetail;

  @NonNull
  public final TextView avgConsumeMsg;

  @NonNull
  public final TextView distance;

  /**
   * Holds the LinearLayout found under iconRow. The six image fields are looked up from the root,
   * not from this layout, so they are bound wherever they sit in the row.
   */
  @NonNull
  public final LinearLayout iconRow;

  @NonNull
  public final ImageView imageBook;

  @NonNull
  public final ImageView imageHotel;

  @NonNull
  public final ImageView imageLimitedsp;

  @NonNull
  public final ImageView imageShop;

  @NonNull
  public final ImageView imageTicket;

  @NonNull
  public final ImageView imageVipsp;

  /**
   * Bound as a Button here. The layout's is_delete view must therefore be a Button or a subclass.
   */
  @NonNull
  public final Button isDelete;

  @NonNull
  public final TextView preferentialText;

  /**
   * Bound as a CheckBox, so the layout must declare a CheckBox or a subclass under radio.
   */
  @NonNull
  public final CheckBox radio;

  @NonNull
  public final ImageView score;

  @NonNull
  public final LinearLayout scoreLayout;

  @NonNull
  public final TextView shopname;

  @NonNull
  public final TextView vNormalPreferentialName;

  /**
   * The arguments are positional and many share a type: six ImageViews and five TextViews.
   * Swapping two in the call from bind would still compile but store the wrong view in a field, so
   * the order here and in that call must stay in step.
   */
  private ShoplistItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrowDetail,
      @NonNull TextView avgConsumeMsg, @NonNull TextView distance, @NonNull LinearLayout iconRow,
      @NonNull ImageView imageBook, @NonNull ImageView imageHotel,
      @NonNull ImageView imageLimitedsp, @NonNull ImageView imageShop,
      @NonNull ImageView imageTicket, @NonNull ImageView imageVipsp, @NonNull Button isDelete,
      @NonNull TextView preferentialText, @NonNull CheckBox radio, @NonNull ImageView score,
      @NonNull LinearLayout scoreLayout, @NonNull TextView shopname,
      @NonNull TextView vNormalPreferentialName) {
    this.rootView = rootView;
    this.arrowDetail = arrowDetail;
    this.avgConsumeMsg = avgConsumeMsg;
    this.distance = distance;
    this.iconRow = iconRow;
    this.imageBook = imageBook;
    this.imageHotel = imageHotel;
    this.imageLimitedsp = imageLimitedsp;
    this.imageShop = imageShop;
    this.imageTicket = imageTicket;
    this.imageVipsp = imageVipsp;
    this.isDelete = isDelete;
    this.preferentialText = preferentialText;
    this.radio = radio;
    this.score = score;
    this.scoreLayout = scoreLayout;
    this.shopname = shopname;
    this.vNormalPreferentialName = vNormalPreferentialName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShoplistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShoplistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the inflated row layout params without attaching it. The explicit addView below
    // runs only when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.shoplist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShoplistItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.arrow_detail;
      // Each findChildViewById call walks the views under rootView. The seventeen calls run in the
      // listed order, and each one runs only after all earlier ones succeed.
      ImageView arrowDetail = ViewBindings.findChildViewById(rootView, id);
      if (arrowDetail == null) {
        break missingId;
      }

      id = R.id.avg_consume_msg;
      TextView avgConsumeMsg = ViewBindings.findChildViewById(rootView, id);
      if (avgConsumeMsg == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.iconRow;
      LinearLayout iconRow = ViewBindings.findChildViewById(rootView, id);
      if (iconRow == null) {
        break missingId;
      }

      // The five image lookups from here to image_vipsp search from rootView, not from iconRow.
      // They succeed even if some icons sit outside that layout.
      id = R.id.image_book;
      ImageView imageBook = ViewBindings.findChildViewById(rootView, id);
      if (imageBook == null) {
        break missingId;
      }

      id = R.id.image_hotel;
      ImageView imageHotel = ViewBindings.findChildViewById(rootView, id);
      if (imageHotel == null) {
        break missingId;
      }

      id = R.id.image_limitedsp;
      ImageView imageLimitedsp = ViewBindings.findChildViewById(rootView, id);
      if (imageLimitedsp == null) {
        break missingId;
      }

      id = R.id.image_shop;
      ImageView imageShop = ViewBindings.findChildViewById(rootView, id);
      if (imageShop == null) {
        break missingId;
      }

      id = R.id.image_ticket;
      ImageView imageTicket = ViewBindings.findChildViewById(rootView, id);
      if (imageTicket == null) {
        break missingId;
      }

      id = R.id.image_vipsp;
      ImageView imageVipsp = ViewBindings.findChildViewById(rootView, id);
      if (imageVipsp == null) {
        break missingId;
      }

      // If the view under is_delete exists but is not a Button, the assignment throws
      // ClassCastException instead of breaking out with the missing-view message.
      id = R.id.is_delete;
      Button isDelete = ViewBindings.findChildViewById(rootView, id);
      if (isDelete == null) {
        break missingId;
      }

      id = R.id.preferential_text;
      TextView preferentialText = ViewBindings.findChildViewById(rootView, id);
      if (preferentialText == null) {
        break missingId;
      }

      id = R.id.radio;
      CheckBox radio = ViewBindings.findChildViewById(rootView, id);
      if (radio == null) {
        break missingId;
      }

      id = R.id.score;
      ImageView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.score_layout;
      LinearLayout scoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreLayout == null) {
        break missingId;
      }

      id = R.id.shopname;
      TextView shopname = ViewBindings.findChildViewById(rootView, id);
      if (shopname == null) {
        break missingId;
      }

      // The last lookup. If it fails, every earlier view was found, so the message names
      // v_normalPreferentialName.
      id = R.id.v_normalPreferentialName;
      TextView vNormalPreferentialName = ViewBindings.findChildViewById(rootView, id);
      if (vNormalPreferentialName == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all lookups succeed. A layout with another
      // root type throws ClassCastException here.
      return new ShoplistItemBinding((RelativeLayout) rootView, arrowDetail, avgConsumeMsg,
          distance, iconRow, imageBook, imageHotel, imageLimitedsp, imageShop, imageTicket,
          imageVipsp, isDelete, preferentialText, radio, score, scoreLayout, shopname,
          vNormalPreferentialName);
    }
    // Example: if both radio and shopname are missing, the break happens at radio, so id equals
    // R.id.radio and only radio is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
