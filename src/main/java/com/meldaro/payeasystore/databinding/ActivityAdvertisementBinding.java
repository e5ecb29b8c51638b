/*
 * View binding for the activity_advertisement layout, exposing the ConstraintLayout root (also as
 * activityAdvertisement), an ImageView and a Button. inflate creates the tree without attaching
 * it, optionally adds it to parent, and then bind checks each required child in turn and throws on
 * the first one that is absent.
 */
package com.meldaro.payeasystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldaro.payeasystore.R;

public final class ActivityAdvertisementBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout activityAdvertisement;

  public final ImageView ad;

  public final Button countdown;

  private ActivityAdvertisementBinding(ConstraintLayout rootView,
      ConstraintLayout activityAdvertisement, ImageView ad,
      Button countdown) {
    this.rootView = rootView;
    this.activityAdvertisement = activityAdvertisement;
    this.ad = ad;
    this.countdown = countdown;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityAdvertisementBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAdvertisementBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_advertisement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAdvertisementBinding bind(View rootView) {
    // The root also serves as the activityAdvertisement field, and this cast throws
    // ClassCastException before any lookup if the root is not a ConstraintLayout.
    ConstraintLayout activityAdvertisement = (ConstraintLayout) rootView;

    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the missing view.
    missingId: {
      id = R.id.ad;
      ImageView ad = ViewBindings.findChildViewById(rootView, id);
      if (ad == null) {
        break missingId;
      }

      id = R.id.countdown;
      Button countdown = ViewBindings.findChildViewById(rootView, id);
      if (countdown == null) {
        break missingId;
      }

      return new ActivityAdvertisementBinding((ConstraintLayout) rootView, activityAdvertisement,
          ad, countdown);
    }
    // With ad present and countdown absent, the message ends with the resource name for
    // R.id.countdown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
