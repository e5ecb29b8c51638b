/*
 * View binding for the item_more cell that TopProductsAdapter puts after the products: a
 * ConstraintLayout root without child views, tapped as a whole.
 */
package com.meldaro.payeasystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meldaro.payeasystore.R;

/**
 * The binding has no child fields, so getRoot is the only view it exposes.
 */
public final class ItemMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemMoreBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached manually, so the returned binding wraps the cell root rather
    // than parent.
    View root = inflater.inflate(R.layout.item_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoreBinding bind(@NonNull View rootView) {
    // Without any lookup, nothing else would dereference rootView, and casting null succeeds in
    // Java, so this check is what stops a null root from being wrapped and returned.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ItemMoreBinding((ConstraintLayout) rootView);
  }
}
