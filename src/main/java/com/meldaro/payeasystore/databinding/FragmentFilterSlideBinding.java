/*
 * Binds the views of the fragment_filter_slide layout to twenty-five typed, final fields plus the
 * RelativeLayout root. inflate builds that layout and passes its root to bind, and bind can also
 * be called directly on a view tree that already holds the layout. bind checks the ids in a fixed
 * order and constructs the object only if all are found; otherwise it names the first absent id in
 * a NullPointerException. Nothing changes after construction, so the fields keep pointing at the
 * views of that one tree.
 */
package com.meldaro.payeasystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldaro.payeasystore.R;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Same contract as the other filter binding: one final reference per required view and no other
 * state.
 */
public final class FragmentFilterSlideBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, already cast to RelativeLayout in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final Button cancel;

  @NonNull
  public final Button confirm;

  @NonNull
  public final Button couponApplicableButton;

  /**
   * Found under the id coupon_filter_flexboxLayout, which mixes underscores and camel case. The
   * field name is its camel-case form.
   */
  @NonNull
  public final FlexboxLayout couponFilterFlexboxLayout;

  @NonNull
  public final TextView couponFilterTitleTextView;

  /**
   * divider and divider2 are plain Views, so only View methods are available on them without a
   * cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final Button electronicCertificate;

  @NonNull
  public final Button homeDelivery;

  @NonNull
  public final FlexboxLayout location;

  @NonNull
  public final View locationDivider;

  @NonNull
  public final ImageView locationMore;

  /**
   * maximum and minimum are EditTexts. This class only holds them and reads nothing from them.
   */
  @NonNull
  public final EditText maximum;

  @NonNull
  public final EditText minimum;

  @NonNull
  public final ImageView more;

  @NonNull
  public final Button pickUp;

  @NonNull
  public final FlexboxLayout promo;

  @NonNull
  public final View promoDivider;

  @NonNull
  public final ImageView promoMore;

  @NonNull
  public final FlexboxLayout subCategory;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleCategory;

  @NonNull
  public final TextView titleLocation;

  @NonNull
  public final TextView titlePromo;

  /**
   * Only bind calls this, after every lookup has returned non-null. Several parameters share a
   * type, such as six Buttons, five TextViews, four FlexboxLayouts and four plain Views. A
   * reordered call can therefore still compile while binding the wrong views.
   */
  private FragmentFilterSlideBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout buttonLayout, @NonNull Button cancel, @NonNull Button confirm,
      @NonNull Button couponApplicableButton, @NonNull FlexboxLayout couponFilterFlexboxLayout,
      @NonNull TextView couponFilterTitleTextView, @NonNull View divider, @NonNull View divider2,
      @NonNull Button electronicCertificate, @NonNull Button homeDelivery,
      @NonNull FlexboxLayout location, @NonNull View locationDivider, @NonNull ImageView locationMore,
      @NonNull EditText maximum, @NonNull EditText minimum, @NonNull ImageView more,
      @NonNull Button pickUp, @NonNull FlexboxLayout promo, @NonNull View promoDivider,
      @NonNull ImageView promoMore, @NonNull FlexboxLayout subCategory, @NonNull TextView title,
      @NonNull TextView titleCategory, @NonNull TextView titleLocation,
      @NonNull TextView titlePromo) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.cancel = cancel;
    this.confirm = confirm;
    this.couponApplicableButton = couponApplicableButton;
    this.couponFilterFlexboxLayout = couponFilterFlexboxLayout;
    this.couponFilterTitleTextView = couponFilterTitleTextView;
    this.divider = divider;
    this.divider2 = divider2;
    this.electronicCertificate = electronicCertificate;
    this.homeDelivery = homeDelivery;
    this.location = location;
    this.locationDivider = locationDivider;
    this.locationMore = locationMore;
    this.maximum = maximum;
    this.minimum = minimum;
    this.more = more;
    this.pickUp = pickUp;
    this.promo = promo;
    this.promoDivider = promoDivider;
    this.promoMore = promoMore;
    this.subCategory = subCategory;
    this.title = title;
    this.titleCategory = titleCategory;
    this.titleLocation = titleLocation;
    this.titlePromo = titlePromo;
  }

  /**
   * Returns the stored root, typed as RelativeLayout rather than View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; the caller places the returned root into a
   * hierarchy.
   */
  @NonNull
  public static FragmentFilterSlideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root, which bind needs. A
    // given parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_filter_slide, parent, false);
    // Attaching by hand keeps the inflated root as the value passed to bind. This branch needs
    // parent to be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires the root to be a RelativeLayout and all twenty-five ids to exist below it. No
   * inflation happens here.
   */
  @NonNull
  public static FragmentFilterSlideBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception below.
    int id;
    // Any failed lookup breaks out of this block to the error path, skipping the return inside it.
    missingId: {
      // Checks run top to bottom and stop at the first miss. For example, with button_layout,
      // cancel and confirm present but coupon_applicable_button absent, id holds
      // R.id.coupon_applicable_button at the break, and that is the only id reported.
      id = R.id.button_layout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      Button confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.coupon_applicable_button;
      Button couponApplicableButton = ViewBindings.findChildViewById(rootView, id);
      if (couponApplicableButton == null) {
        break missingId;
      }

      id = R.id.coupon_filter_flexboxLayout;
      FlexboxLayout couponFilterFlexboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponFilterFlexboxLayout == null) {
        break missingId;
      }

      id = R.id.coupon_filter_title_textView;
      TextView couponFilterTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (couponFilterTitleTextView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.electronic_certificate;
      Button electronicCertificate = ViewBindings.findChildViewById(rootView, id);
      if (electronicCertificate == null) {
        break missingId;
      }

      id = R.id.home_delivery;
      Button homeDelivery = ViewBindings.findChildViewById(rootView, id);
      if (homeDelivery == null) {
        break missingId;
      }

      id = R.id.location;
      FlexboxLayout location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.location_divider;
      View locationDivider = ViewBindings.findChildViewById(rootView, id);
      if (locationDivider == null) {
        break missingId;
      }

      id = R.id.location_more;
      ImageView locationMore = ViewBindings.findChildViewById(rootView, id);
      if (locationMore == null) {
        break missingId;
      }

      id = R.id.maximum;
      EditText maximum = ViewBindings.findChildViewById(rootView, id);
      if (maximum == null) {
        break missingId;
      }

      id = R.id.minimum;
      EditText minimum = ViewBindings.findChildViewById(rootView, id);
      if (minimum == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.pick_up;
      Button pickUp = ViewBindings.findChildViewById(rootView, id);
      if (pickUp == null) {
        break missingId;
      }

      id = R.id.promo;
      FlexboxLayout promo = ViewBindings.findChildViewById(rootView, id);
      if (promo == null) {
        break missingId;
      }

      id = R.id.promo_divider;
      View promoDivider = ViewBindings.findChildViewById(rootView, id);
      if (promoDivider == null) {
        break missingId;
      }

      id = R.id.promo_more;
      ImageView promoMore = ViewBindings.findChildViewById(rootView, id);
      if (promoMore == null) {
        break missingId;
      }

      id = R.id.sub_category;
      FlexboxLayout subCategory = ViewBindings.findChildViewById(rootView, id);
      if (subCategory == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_category;
      TextView titleCategory = ViewBindings.findChildViewById(rootView, id);
      if (titleCategory == null) {
        break missingId;
      }

      id = R.id.title_location;
      TextView titleLocation = ViewBindings.findChildViewById(rootView, id);
      if (titleLocation == null) {
        break missingId;
      }

      id = R.id.title_promo;
      TextView titlePromo = ViewBindings.findChildViewById(rootView, id);
      if (titlePromo == null) {
        break missingId;
      }

      // The cast of rootView can throw ClassCastException if the layout root is of another type,
      // since no lookup above checks it.
      return new FragmentFilterSlideBinding((RelativeLayout) rootView, buttonLayout, cancel, confirm,
          couponApplicableButton, couponFilterFlexboxLayout, couponFilterTitleTextView, divider,
          divider2, electronicCertificate, homeDelivery, location, locationDivider, locationMore,
          maximum, minimum, more, pickUp, promo, promoDivider, promoMore, subCategory, title,
          titleCategory, titleLocation, titlePromo);
    }
    // getResourceName maps the last attempted id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is raised here, at bind time, rather than leaving a null in a field marked NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
