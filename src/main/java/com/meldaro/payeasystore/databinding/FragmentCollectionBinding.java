/*
 * Binds the fragment_collection layout, a RelativeLayout root with thirteen child views. They are
 * an action LinearLayout, cancel and delete Buttons, an empty indicator image, a NestRadioGroup,
 * three RadioButtons, three XListViews, a title bar View and a ViewFlipper. inflate and bind share
 * one path: bind resolves every child by id before the private constructor runs, so a returned
 * binding never holds a null field. The fields are final and public, so callers reach views
 * directly instead of calling findViewById again.
 */
package com.meldaro.payeasystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldaro.payeasystore.R;
import com.pelvevik.frame.view.NestRadioGroup;
import com.calvatra.comm.view.xlist.XListView;

public final class FragmentCollectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout action;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final ImageView emptyIndicator;

  /**
   * rbDiscount, rbStore and rbfav are bound as separate fields; this holder does not link them to
   * filterRg or to each other.
   */
  @NonNull
  public final NestRadioGroup filterRg;

  @NonNull
  public final XListView listshop;

  @NonNull
  public final XListView liststrick;

  @NonNull
  public final XListView products;

  @NonNull
  public final RadioButton rbDiscount;

  @NonNull
  public final RadioButton rbStore;

  @NonNull
  public final RadioButton rbfav;

  /**
   * Plain View type, so only View methods are available without a cast.
   */
  @NonNull
  public final View titleBar;

  /**
   * This class never touches any view after bind; switching the flipper's displayed child is left
   * to callers.
   */
  @NonNull
  public final ViewFlipper vfViewflipper;

  /**
   * Private and reached only from bind. It stores the fourteen views exactly as given and does no
   * checking of its own.
   */
  private FragmentCollectionBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout action,
      @NonNull Button cancelButton, @NonNull Button deleteButton,
      @NonNull ImageView emptyIndicator, @NonNull NestRadioGroup filterRg,
      @NonNull XListView listshop, @NonNull XListView liststrick, @NonNull XListView products,
      @NonNull RadioButton rbDiscount, @NonNull RadioButton rbStore, @NonNull RadioButton rbfav,
      @NonNull View titleBar, @NonNull ViewFlipper vfViewflipper) {
    this.rootView = rootView;
    this.action = action;
    this.cancelButton = cancelButton;
    this.deleteButton = deleteButton;
    this.emptyIndicator = emptyIndicator;
    this.filterRg = filterRg;
    this.listshop = listshop;
    this.liststrick = liststrick;
    this.products = products;
    this.rbDiscount = rbDiscount;
    this.rbStore = rbStore;
    this.rbfav = rbfav;
    this.titleBar = titleBar;
    this.vfViewflipper = vfViewflipper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the fragment root, not the parent, is returned.
    // Attaching happens through addView below, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectionBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Thirteen lookups run in field order. If everything up to products is found but rbDiscount
      // is missing, id holds R.id.rbDiscount at the break, rbStore through vf_viewflipper are
      // skipped, and only that first missing id is named.
      id = R.id.action;
      LinearLayout action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.delete_button;
      Button deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.empty_indicator;
      ImageView emptyIndicator = ViewBindings.findChildViewById(rootView, id);
      if (emptyIndicator == null) {
        break missingId;
      }

      id = R.id.filterRg;
      NestRadioGroup filterRg = ViewBindings.findChildViewById(rootView, id);
      if (filterRg == null) {
        break missingId;
      }

      id = R.id.listshop;
      XListView listshop = ViewBindings.findChildViewById(rootView, id);
      if (listshop == null) {
        break missingId;
      }

      id = R.id.liststrick;
      XListView liststrick = ViewBindings.findChildViewById(rootView, id);
      if (liststrick == null) {
        break missingId;
      }

      id = R.id.products;
      XListView products = ViewBindings.findChildViewById(rootView, id);
      if (products == null) {
        break missingId;
      }

      id = R.id.rbDiscount;
      RadioButton rbDiscount = ViewBindings.findChildViewById(rootView, id);
      if (rbDiscount == null) {
        break missingId;
      }

      id = R.id.rbStore;
      RadioButton rbStore = ViewBindings.findChildViewById(rootView, id);
      if (rbStore == null) {
        break missingId;
      }

      id = R.id.rbfav;
      RadioButton rbfav = ViewBindings.findChildViewById(rootView, id);
      if (rbfav == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.vf_viewflipper;
      ViewFlipper vfViewflipper = ViewBindings.findChildViewById(rootView, id);
      if (vfViewflipper == null) {
        break missingId;
      }

      // Reached only after all thirteen children were found. The root must be a RelativeLayout, or
      // this cast throws ClassCastException.
      return new FragmentCollectionBinding((RelativeLayout) rootView, action, cancelButton,
          deleteButton, emptyIndicator, filterRg, listshop, liststrick, products, rbDiscount,
          rbStore, rbfav, titleBar, vfViewflipper);
    }
    // getResourceName gives the readable package:type/entry form of the failing id. It throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
