/*
 * Binds the eticketslist_item layout: a LinearLayout root holding a SOMTextView subtitle, two
 * ImageViews and two TextViews. Both inflate overloads end in bind, which resolves the five
 * children by id and builds the holder. getRoot returns the same LinearLayout that was passed to
 * bind or inflated. The fields are final, so one binding stays tied to one view tree.
 */
package com.meldaro.payeasystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldaro.payeasystore.R;
import com.pelvevik.frame.view.SOMTextView;

public final class EticketslistItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SOMTextView htvSubtitle;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView itemPic;

  @NonNull
  public final TextView sellPrice;

  @NonNull
  public final TextView stvTitle;

  /**
   * Private, so instances only come from bind, after every child has passed its null check.
   */
  private EticketslistItemBinding(@NonNull LinearLayout rootView,
      @NonNull SOMTextView htvSubtitle, @NonNull ImageView icon, @NonNull ImageView itemPic,
      @NonNull TextView sellPrice, @NonNull TextView stvTitle) {
    this.rootView = rootView;
    this.htvSubtitle = htvSubtitle;
    this.icon = icon;
    this.itemPic = itemPic;
    this.sellPrice = sellPrice;
    this.stvTitle = stvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EticketslistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EticketslistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is split from inflating so the returned root is the item itself; the inflater's
    // own attach would make it return the parent. A true attachToParent with a null parent throws
    // on the next line.
    View root = inflater.inflate(R.layout.eticketslist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EticketslistItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // findChildViewById returns a generic type, and assigning it here casts to SOMTextView. A
      // view of another class under htv_subtitle therefore fails with ClassCastException rather
      // than reaching the null check.
      id = R.id.htv_subtitle;
      SOMTextView htvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (htvSubtitle == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.item_pic;
      ImageView itemPic = ViewBindings.findChildViewById(rootView, id);
      if (itemPic == null) {
        break missingId;
      }

      id = R.id.sellPrice;
      TextView sellPrice = ViewBindings.findChildViewById(rootView, id);
      if (sellPrice == null) {
        break missingId;
      }

      id = R.id.stv_title;
      TextView stvTitle = ViewBindings.findChildViewById(rootView, id);
      if (stvTitle == null) {
        break missingId;
      }

      return new EticketslistItemBinding((LinearLayout) rootView, htvSubtitle, icon, itemPic,
          sellPrice, stvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
