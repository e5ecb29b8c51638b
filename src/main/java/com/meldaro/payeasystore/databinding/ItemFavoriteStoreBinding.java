/*
 * Gives typed access to the seventeen child views of the item_favorite_store layout, so callers
 * use fields instead of repeated id lookups. Both inflate overloads end in bind, and callers can
 * also call bind directly on a view they inflated themselves. bind finds every required child in a
 * fixed order and only then runs the private constructor, so no instance ever holds a null field.
 * Once built, the binding only holds references; it has no other state and its fields are final.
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

public final class ItemFavoriteStoreBinding implements ViewBinding {
  /**
   * The same view object that bind received, kept as a LinearLayout so getRoot can return that
   * type without a cast at each call site.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowDetail;

  @NonNull
  public final TextView avgConsumeMsg;

  @NonNull
  public final TextView campaignNameTextView;

  @NonNull
  public final ImageView canReserveImageView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView distanceTextView;

  @NonNull
  public final ImageView eTicketImageView;

  @NonNull
  public final ImageView hotelImageView;

  @NonNull
  public final LinearLayout iconRow;

  @NonNull
  public final TextView promotionTextView;

  @NonNull
  public final ImageView score;

  @NonNull
  public final LinearLayout scoreLayout;

  @NonNull
  public final ImageView storeImageView;

  @NonNull
  public final TextView storeNameTextView;

  @NonNull
  public final ImageView timeLimitedOfferIamgeView;

  @NonNull
  public final ImageView vipImageView;

  /**
   * Private, so bind is the only way to build an instance, and bind passes only views it has
   * already checked for null.
   */
  private ItemFavoriteStoreBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowDetail,
      @NonNull TextView avgConsumeMsg, @NonNull TextView campaignNameTextView,
      @NonNull ImageView canReserveImageView, @NonNull CheckBox checkBox,
      @NonNull TextView distanceTextView, @NonNull ImageView eTicketImageView,
      @NonNull ImageView hotelImageView, @NonNull LinearLayout iconRow,
      @NonNull TextView promotionTextView, @NonNull ImageView score,
      @NonNull LinearLayout scoreLayout, @NonNull ImageView storeImageView,
      @NonNull TextView storeNameTextView, @NonNull ImageView timeLimitedOfferIamgeView,
      @NonNull ImageView vipImageView) {
    this.rootView = rootView;
    this.arrowDetail = arrowDetail;
    this.avgConsumeMsg = avgConsumeMsg;
    this.campaignNameTextView = campaignNameTextView;
    this.canReserveImageView = canReserveImageView;
    this.checkBox = checkBox;
    this.distanceTextView = distanceTextView;
    this.eTicketImageView = eTicketImageView;
    this.hotelImageView = hotelImageView;
    this.iconRow = iconRow;
    this.promotionTextView = promotionTextView;
    this.score = score;
    this.scoreLayout = scoreLayout;
    this.storeImageView = storeImageView;
    this.storeNameTextView = storeNameTextView;
    this.timeLimitedOfferIamgeView = timeLimitedOfferIamgeView;
    this.vipImageView = vipImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent and false: the root gets no layout params from a parent and is
   * attached nowhere.
   */
  @NonNull
  public static ItemFavoriteStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavoriteStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here on purpose: with false the inflater returns the layout's own root instead
    // of the parent, which is the view bind expects. A given parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_favorite_store, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all the ids below, but the root itself must be a
   * LinearLayout or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static ItemFavoriteStoreBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run in the order shown. For example, if campaign_name_textView is absent, the first
    // two lookups succeed and id is left at R.id.campaign_name_textView. can_reserve_imageView and
    // the later views are then never searched.
    missingId: {
      id = R.id.arrow_detail;
      // findChildViewById returns null when no view under the root has the id, and the null checks
      // rely on that. A view with the right id but the wrong class fails when it is assigned to
      // the typed local.
      ImageView arrowDetail = ViewBindings.findChildViewById(rootView, id);
      if (arrowDetail == null) {
        break missingId;
      }

      id = R.id.avg_consume_msg;
      TextView avgConsumeMsg = ViewBindings.findChildViewById(rootView, id);
      if (avgConsumeMsg == null) {
        break missingId;
      }

      id = R.id.campaign_name_textView;
      TextView campaignNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (campaignNameTextView == null) {
        break missingId;
      }

      id = R.id.can_reserve_imageView;
      ImageView canReserveImageView = ViewBindings.findChildViewById(rootView, id);
      if (canReserveImageView == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.distance_textView;
      TextView distanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (distanceTextView == null) {
        break missingId;
      }

      id = R.id.e_ticket_imageView;
      ImageView eTicketImageView = ViewBindings.findChildViewById(rootView, id);
      if (eTicketImageView == null) {
        break missingId;
      }

      id = R.id.hotel_imageView;
      ImageView hotelImageView = ViewBindings.findChildViewById(rootView, id);
      if (hotelImageView == null) {
        break missingId;
      }

      id = R.id.iconRow;
      LinearLayout iconRow = ViewBindings.findChildViewById(rootView, id);
      if (iconRow == null) {
        break missingId;
      }

      id = R.id.promotion_textView;
      TextView promotionTextView = ViewBindings.findChildViewById(rootView, id);
      if (promotionTextView == null) {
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

      id = R.id.time_limited_offer_iamgeView;
      ImageView timeLimitedOfferIamgeView = ViewBindings.findChildViewById(rootView, id);
      if (timeLimitedOfferIamgeView == null) {
        break missingId;
      }

      id = R.id.vip_imageView;
      ImageView vipImageView = ViewBindings.findChildViewById(rootView, id);
      if (vipImageView == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups found a view, so every constructor argument is
      // non-null.
      return new ItemFavoriteStoreBinding((LinearLayout) rootView, arrowDetail, avgConsumeMsg,
          campaignNameTextView, canReserveImageView, checkBox, distanceTextView, eTicketImageView,
          hotelImageView, iconRow, promotionTextView, score, scoreLayout, storeImageView,
          storeNameTextView, timeLimitedOfferIamgeView, vipImageView);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown before any binding object exists, so a caller never receives a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
