/*
 * Resolves the sixteen identified views of the activity_preferentialcontent layout, among them a
 * HeaderLayout, a ScrollView and several TextView and ImageView children, into public final
 * fields. inflate creates the tree and delegates to bind, and bind can also be called on a tree
 * inflated elsewhere. Every view is mandatory, so a binding object exists only when the whole set
 * was found. getRoot returns the ConstraintLayout that encloses them.
 */
package com.meldaro.payeasystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldaro.payeasystore.R;
import com.calvatra.comm.view.HeaderLayout;

public final class ActivityPreferentialcontentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomSpace;

  @NonNull
  public final LinearLayout company;

  @NonNull
  public final ScrollView content;

  /**
   * Field names are camel-cased layout ids: noData is the view with id no_data and titleBar the
   * one with id title_bar. Search the layout by the id form.
   */
  @NonNull
  public final TextView noData;

  @NonNull
  public final ImageView normalPreferentialImage;

  @NonNull
  public final TextView normalPreferentialName;

  @NonNull
  public final TextView normalPreferentialNameInstruction;

  @NonNull
  public final TextView normalPreferentialTitle;

  @NonNull
  public final TextView storeAddress;

  @NonNull
  public final LinearLayout storeAddressLayout;

  @NonNull
  public final ImageView storeImgPath;

  @NonNull
  public final ImageView storeLogoImg;

  @NonNull
  public final TextView storeName;

  @NonNull
  public final HeaderLayout titleBar;

  @NonNull
  public final LinearLayout topSpace;

  @NonNull
  public final ImageView used;

  /**
   * Private, so instances come only from bind. Long runs of TextView and ImageView parameters mean
   * a swapped pair would still compile, so keep this order matched to bind's call.
   */
  private ActivityPreferentialcontentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomSpace, @NonNull LinearLayout company,
      @NonNull ScrollView content, @NonNull TextView noData,
      @NonNull ImageView normalPreferentialImage, @NonNull TextView normalPreferentialName,
      @NonNull TextView normalPreferentialNameInstruction,
      @NonNull TextView normalPreferentialTitle, @NonNull TextView storeAddress,
      @NonNull LinearLayout storeAddressLayout, @NonNull ImageView storeImgPath,
      @NonNull ImageView storeLogoImg, @NonNull TextView storeName,
      @NonNull HeaderLayout titleBar, @NonNull LinearLayout topSpace, @NonNull ImageView used) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.company = company;
    this.content = content;
    this.noData = noData;
    this.normalPreferentialImage = normalPreferentialImage;
    this.normalPreferentialName = normalPreferentialName;
    this.normalPreferentialNameInstruction = normalPreferentialNameInstruction;
    this.normalPreferentialTitle = normalPreferentialTitle;
    this.storeAddress = storeAddress;
    this.storeAddressLayout = storeAddressLayout;
    this.storeImgPath = storeImgPath;
    this.storeLogoImg = storeLogoImg;
    this.storeName = storeName;
    this.titleBar = titleBar;
    this.topSpace = topSpace;
    this.used = used;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreferentialcontentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false, so the returned
    // root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreferentialcontentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself rather than parent, which the
    // ConstraintLayout cast in bind depends on. Attachment happens separately below. A null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_preferentialcontent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreferentialcontentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in field order, and id is updated before each one. On a break it therefore
      // names the first absent view, and no later view is searched.
      id = R.id.bottomSpace;
      LinearLayout bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.company;
      LinearLayout company = ViewBindings.findChildViewById(rootView, id);
      if (company == null) {
        break missingId;
      }

      id = R.id.content;
      ScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.no_data;
      // The id here is no_data, not noData, so a failure for this view reports no_data in its
      // message.
      TextView noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.normalPreferentialImage;
      ImageView normalPreferentialImage = ViewBindings.findChildViewById(rootView, id);
      if (normalPreferentialImage == null) {
        break missingId;
      }

      id = R.id.normalPreferentialName;
      TextView normalPreferentialName = ViewBindings.findChildViewById(rootView, id);
      if (normalPreferentialName == null) {
        break missingId;
      }

      id = R.id.normalPreferentialNameInstruction;
      TextView normalPreferentialNameInstruction = ViewBindings.findChildViewById(rootView, id);
      if (normalPreferentialNameInstruction == null) {
        break missingId;
      }

      id = R.id.normalPreferentialTitle;
      TextView normalPreferentialTitle = ViewBindings.findChildViewById(rootView, id);
      if (normalPreferentialTitle == null) {
        break missingId;
      }

      id = R.id.storeAddress;
      TextView storeAddress = ViewBindings.findChildViewById(rootView, id);
      if (storeAddress == null) {
        break missingId;
      }

      id = R.id.storeAddressLayout;
      LinearLayout storeAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (storeAddressLayout == null) {
        break missingId;
      }

      id = R.id.storeImgPath;
      ImageView storeImgPath = ViewBindings.findChildViewById(rootView, id);
      if (storeImgPath == null) {
        break missingId;
      }

      id = R.id.storeLogoImg;
      ImageView storeLogoImg = ViewBindings.findChildViewById(rootView, id);
      if (storeLogoImg == null) {
        break missingId;
      }

      id = R.id.storeName;
      TextView storeName = ViewBindings.findChildViewById(rootView, id);
      if (storeName == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // findChildViewById is generic, so if the view with id title_bar is not a HeaderLayout, this
      // assignment throws ClassCastException instead of breaking to the error path.
      HeaderLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.topSpace;
      LinearLayout topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      id = R.id.used;
      ImageView used = ViewBindings.findChildViewById(rootView, id);
      if (used == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout. Any other root type
      // throws ClassCastException here, even after all sixteen lookups succeeded.
      return new ActivityPreferentialcontentBinding((ConstraintLayout) rootView, bottomSpace,
          company, content, noData, normalPreferentialImage, normalPreferentialName,
          normalPreferentialNameInstruction, normalPreferentialTitle, storeAddress,
          storeAddressLayout, storeImgPath, storeLogoImg, storeName, titleBar, topSpace, used);
    }
    // Example: with every view present except used, all fifteen earlier checks pass, id equals
    // R.id.used, and the message ends in that resource name. The NullPointerException propagates
    // to whoever called bind or inflate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
