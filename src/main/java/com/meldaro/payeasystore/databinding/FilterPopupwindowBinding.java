/*
 * Binds the filter_popupwindow layout. Its LinearLayout root holds a ScrollView, four
 * MeasureGridView grids under ids gridview_l1 to gridview_l4, and three plain View markers,
 * arrow_l2 to arrow_l4. inflate and bind form one path, and bind requires all eight children
 * before it builds the holder. There is a grid for each of four levels but arrows only for levels
 * 2 to 4, so there is no arrowL1 field.
 */
package com.meldaro.payeasystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldaro.payeasystore.R;
import com.calvatra.comm.view.MeasureGridView;

public final class FilterPopupwindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so callers get only View methods without a cast.
   */
  @NonNull
  public final View arrowL2;

  @NonNull
  public final View arrowL3;

  @NonNull
  public final View arrowL4;

  @NonNull
  public final ScrollView filterScroller;

  /**
   * The grids are found by id anywhere under the root, not only among its direct children, because
   * the lookup searches the whole tree below the root.
   */
  @NonNull
  public final MeasureGridView gridviewL1;

  @NonNull
  public final MeasureGridView gridviewL2;

  @NonNull
  public final MeasureGridView gridviewL3;

  @NonNull
  public final MeasureGridView gridviewL4;

  private FilterPopupwindowBinding(@NonNull LinearLayout rootView, @NonNull View arrowL2,
      @NonNull View arrowL3, @NonNull View arrowL4, @NonNull ScrollView filterScroller,
      @NonNull MeasureGridView gridviewL1, @NonNull MeasureGridView gridviewL2,
      @NonNull MeasureGridView gridviewL3, @NonNull MeasureGridView gridviewL4) {
    this.rootView = rootView;
    this.arrowL2 = arrowL2;
    this.arrowL3 = arrowL3;
    this.arrowL4 = arrowL4;
    this.filterScroller = filterScroller;
    this.gridviewL1 = gridviewL1;
    this.gridviewL2 = gridviewL2;
    this.gridviewL3 = gridviewL3;
    this.gridviewL4 = gridviewL4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterPopupwindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterPopupwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off so the inflater returns the popup root itself. The attachToParent flag
    // is honoured by addView below, which throws when parent is null.
    View root = inflater.inflate(R.layout.filter_popupwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterPopupwindowBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups follow the declaration order: arrows first, then the scroller, then the grids. If
      // only gridview_l3 is absent, six lookups succeed, id is left as R.id.gridview_l3,
      // gridview_l4 is never checked, and the message names gridview_l3.
      id = R.id.arrow_l2;
      View arrowL2 = ViewBindings.findChildViewById(rootView, id);
      if (arrowL2 == null) {
        break missingId;
      }

      id = R.id.arrow_l3;
      View arrowL3 = ViewBindings.findChildViewById(rootView, id);
      if (arrowL3 == null) {
        break missingId;
      }

      id = R.id.arrow_l4;
      View arrowL4 = ViewBindings.findChildViewById(rootView, id);
      if (arrowL4 == null) {
        break missingId;
      }

      id = R.id.filter_scroller;
      ScrollView filterScroller = ViewBindings.findChildViewById(rootView, id);
      if (filterScroller == null) {
        break missingId;
      }

      id = R.id.gridview_l1;
      MeasureGridView gridviewL1 = ViewBindings.findChildViewById(rootView, id);
      if (gridviewL1 == null) {
        break missingId;
      }

      id = R.id.gridview_l2;
      MeasureGridView gridviewL2 = ViewBindings.findChildViewById(rootView, id);
      if (gridviewL2 == null) {
        break missingId;
      }

      id = R.id.gridview_l3;
      MeasureGridView gridviewL3 = ViewBindings.findChildViewById(rootView, id);
      if (gridviewL3 == null) {
        break missingId;
      }

      id = R.id.gridview_l4;
      MeasureGridView gridviewL4 = ViewBindings.findChildViewById(rootView, id);
      if (gridviewL4 == null) {
        break missingId;
      }

      // The cast to LinearLayout runs last, so a wrong root type is reported only after every
      // child was found.
      return new FilterPopupwindowBinding((LinearLayout) rootView, arrowL2, arrowL3, arrowL4,
          filterScroller, gridviewL1, gridviewL2, gridviewL3, gridviewL4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
