/*
 * Maps the views of R.layout.activity_main_store onto typed final fields, rooted at a
 * RelativeLayout. inflate builds the tree and passes its root to bind. bind checks eleven required
 * ids in order, throws on the first one absent, and otherwise constructs the binding through the
 * private constructor. Several fields use view classes from com.calvatra.comm.view, which bind
 * handles exactly like platform widgets.
 */
package com.meldaro.payeasystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.meldaro.payeasystore.R;
import com.calvatra.comm.view.ClearEditText;
import com.calvatra.comm.view.MeasureGridView;
import com.calvatra.comm.view.slider.ImageIndicatorView;

/**
 * Instances only hold references and set no listeners or adapters, so the holder of the binding
 * must set up the pager, grid and other views itself.
 */
public final class ActivityMainStoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ClearEditText findFilterEdit;

  @NonNull
  public final ViewPager grid;

  @NonNull
  public final ImageIndicatorView indicateView;

  @NonNull
  public final LinearLayout indicaterLayout2;

  @NonNull
  public final LinearLayout llScrollContent;

  @NonNull
  public final ImageView map;

  @NonNull
  public final MeasureGridView promos;

  @NonNull
  public final RelativeLayout searchbar;

  @NonNull
  public final TextView title;

  @NonNull
  public final ScrollView viewHover;

  /**
   * Private, so a binding exists only after bind has found every view.
   */
  private ActivityMainStoreBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull ClearEditText findFilterEdit, @NonNull ViewPager grid,
      @NonNull ImageIndicatorView indicateView, @NonNull LinearLayout indicaterLayout2,
      @NonNull LinearLayout llScrollContent, @NonNull ImageView map,
      @NonNull MeasureGridView promos, @NonNull RelativeLayout searchbar, @NonNull TextView title,
      @NonNull ScrollView viewHover) {
    this.rootView = rootView;
    this.back = back;
    this.findFilterEdit = findFilterEdit;
    this.grid = grid;
    this.indicateView = indicateView;
    this.indicaterLayout2 = indicaterLayout2;
    this.llScrollContent = llScrollContent;
    this.map = map;
    this.promos = promos;
    this.searchbar = searchbar;
    this.title = title;
    this.viewHover = viewHover;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the RelativeLayout root. With
    // true, the inflater would hand back parent, and bind's cast would then apply to the parent.
    View root = inflater.inflate(R.layout.activity_main_store, parent, false);
    // A true flag with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails on the first missing id, or fails with ClassCastException at the end if rootView is not
   * a RelativeLayout.
   */
  @NonNull
  public static ActivityMainStoreBinding bind(@NonNull View rootView) {
    // On the first view not found, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.find_filter_edit;
      // Custom view types are still resolved by id; the declared type only decides the cast
      // applied to the view that is found.
      ClearEditText findFilterEdit = ViewBindings.findChildViewById(rootView, id);
      if (findFilterEdit == null) {
        break missingId;
      }

      id = R.id.grid;
      ViewPager grid = ViewBindings.findChildViewById(rootView, id);
      if (grid == null) {
        break missingId;
      }

      id = R.id.indicate_view;
      ImageIndicatorView indicateView = ViewBindings.findChildViewById(rootView, id);
      if (indicateView == null) {
        break missingId;
      }

      id = R.id.indicater_layout2;
      LinearLayout indicaterLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (indicaterLayout2 == null) {
        break missingId;
      }

      id = R.id.llScrollContent;
      LinearLayout llScrollContent = ViewBindings.findChildViewById(rootView, id);
      if (llScrollContent == null) {
        break missingId;
      }

      id = R.id.map;
      ImageView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.promos;
      MeasureGridView promos = ViewBindings.findChildViewById(rootView, id);
      if (promos == null) {
        break missingId;
      }

      id = R.id.searchbar;
      RelativeLayout searchbar = ViewBindings.findChildViewById(rootView, id);
      if (searchbar == null) {
        break missingId;
      }

      // R.id.title is also used by the login binding. The search is confined to rootView's
      // subtree, so the title views of the two layouts never clash.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_hover;
      ScrollView viewHover = ViewBindings.findChildViewById(rootView, id);
      if (viewHover == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned non-null.
      return new ActivityMainStoreBinding((RelativeLayout) rootView, back, findFilterEdit, grid,
          indicateView, indicaterLayout2, llScrollContent, map, promos, searchbar, title,
          viewHover);
    }
    // The id left by the failed step is turned into its resource name; for example, a layout that
    // lacks view_hover yields a message ending in id/view_hover.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
