/*
 * View binding for the fragment_favorite layout used by FavoriteFragment: the header, the tab
 * strip tabLayout over the pager viewPager, and the edit bar editLinearLayout with the cancel and
 * delete buttons, shown only while editing, under a ConstraintLayout root. bind looks every view
 * up by id and throws a NullPointerException naming the first id it cannot find; the inflate
 * overloads inflate the layout and hand its root to bind.
 */
package com.meldaro.payeasystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.calvatra.comm.view.HeaderLayout;
import com.google.android.material.tabs.TabLayout;
import com.meldaro.payeasystore.R;

/**
 * Each bind call creates a new binding whose six child fields are final and never null once the
 * constructor has run.
 */
public final class FragmentFavoriteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from R.id.cancel_button; the snake_case id maps to this camelCase field, so renaming the
   * id in the layout also means changing the lookup in bind.
   */
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button deleteButton;

  /**
   * Bound from R.id.edit_linearLayout, whose mixed case is kept in the id and shows up as-is in
   * the error message.
   */
  @NonNull
  public final LinearLayout editLinearLayout;

  @NonNull
  public final HeaderLayout headerLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Called only from bind, after every lookup has returned a view.
   */
  private FragmentFavoriteBinding(@NonNull ConstraintLayout rootView, @NonNull Button cancelButton,
      @NonNull Button deleteButton, @NonNull LinearLayout editLinearLayout,
      @NonNull HeaderLayout headerLayout, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.deleteButton = deleteButton;
    this.editLinearLayout = editLinearLayout;
    this.headerLayout = headerLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, then attached by addView only when asked, so bind always
    // receives the layout root. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoriteBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves it on the missing view. For example,
    // if both buttons are found but edit_linearLayout is not, the message names edit_linearLayout.
    missingId: {
      // This lookup runs first, so a layout missing both the buttons and the pager reports
      // cancel_button.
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

      id = R.id.edit_linearLayout;
      LinearLayout editLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLinearLayout == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      // The generic lookup casts to HeaderLayout from com.calvatra.comm.view; a view of another
      // class under this id throws ClassCastException rather than the missing-view error.
      HeaderLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all six lookups succeed.
      return new FragmentFavoriteBinding((ConstraintLayout) rootView, cancelButton, deleteButton,
          editLinearLayout, headerLayout, tabLayout, viewPager);
    }
    // getResourceName converts the int id held in id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
