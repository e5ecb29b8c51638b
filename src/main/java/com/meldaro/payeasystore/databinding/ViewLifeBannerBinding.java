/*
 * Wraps the banner layout's root RelativeLayout and its name, pic and text children in one object,
 * so callers get typed views without looking them up again. Both inflate overloads end in bind,
 * which checks each required child in turn and either builds the wrapper or throws, naming the
 * first id it could not find.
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

public final class ViewLifeBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView name;

  /**
   * Holds the root view itself: bind casts rootView to RelativeLayout and passes it as both
   * rootView and parent, so the two fields always refer to the same object.
   */
  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final ImageView pic;

  @NonNull
  public final TextView text;

  private ViewLifeBannerBinding(@NonNull RelativeLayout rootView, @NonNull TextView name,
      @NonNull RelativeLayout parent, @NonNull ImageView pic, @NonNull TextView text) {
    this.rootView = rootView;
    this.name = name;
    this.parent = parent;
    this.pic = pic;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLifeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLifeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach set to false lets the parent supply layout params,
    // and attaching happens separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_life_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLifeBannerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the child that
    // failed; checks run name, pic, text, and if pic alone is missing the message names pic.
    missingId: {
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      RelativeLayout parent = (RelativeLayout) rootView;

      id = R.id.pic;
      ImageView pic = ViewBindings.findChildViewById(rootView, id);
      if (pic == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ViewLifeBannerBinding((RelativeLayout) rootView, name, parent, pic, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
