/*
 * Maps the views of R.layout.activity_main onto typed final fields, with a ConstraintLayout as the
 * root. The inflate overloads build the tree and call bind. bind looks up nine required children
 * by id in declaration order and stops at the first one that is absent, reporting its resource
 * name in a NullPointerException. Only bind creates instances, so every field of a returned
 * binding is set.
 */
package com.meldaro.payeasystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldaro.payeasystore.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomNavigationTopSpace;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final LinearLayout bottomSpace;

  @NonNull
  public final FrameLayout containerFrameLayout;

  @NonNull
  public final FloatingActionButton fabHome;

  @NonNull
  public final FragmentContainerView menuFragmentContainer;

  @NonNull
  public final Guideline menuGuideline;

  @NonNull
  public final LinearLayout menuTouchBackground;

  @NonNull
  public final LinearLayout topSpace;

  /**
   * Private; it is reached only from bind, after every lookup has passed.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomNavigationTopSpace, @NonNull BottomNavigationView bottomNavigationView,
      @NonNull LinearLayout bottomSpace, @NonNull FrameLayout containerFrameLayout,
      @NonNull FloatingActionButton fabHome, @NonNull FragmentContainerView menuFragmentContainer,
      @NonNull Guideline menuGuideline, @NonNull LinearLayout menuTouchBackground,
      @NonNull LinearLayout topSpace) {
    this.rootView = rootView;
    this.bottomNavigationTopSpace = bottomNavigationTopSpace;
    this.bottomNavigationView = bottomNavigationView;
    this.bottomSpace = bottomSpace;
    this.containerFrameLayout = containerFrameLayout;
    this.fabHome = fabHome;
    this.menuFragmentContainer = menuFragmentContainer;
    this.menuGuideline = menuGuideline;
    this.menuTouchBackground = menuTouchBackground;
    this.topSpace = topSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with no parent, so the caller must add getRoot() to a window or container.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root afterwards, so bind always receives the layout's own
    // root while parent still shapes its layout params. A true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a ConstraintLayout with all nine ids somewhere beneath it; otherwise
   * the cast at the end fails.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // On the first view not found, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.bottomNavigationTopSpace;
      // findChildViewById returns a generic type inferred from the local variable. A view that has
      // the right id but a different class therefore fails with ClassCastException at that
      // assignment, not with the missing-view error.
      View bottomNavigationTopSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationTopSpace == null) {
        break missingId;
      }

      id = R.id.bottomNavigationView;
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.bottomSpace;
      LinearLayout bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.containerFrameLayout;
      FrameLayout containerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerFrameLayout == null) {
        break missingId;
      }

      id = R.id.fabHome;
      FloatingActionButton fabHome = ViewBindings.findChildViewById(rootView, id);
      if (fabHome == null) {
        break missingId;
      }

      id = R.id.menuFragmentContainer;
      FragmentContainerView menuFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (menuFragmentContainer == null) {
        break missingId;
      }

      id = R.id.menuGuideline;
      // The Guideline is looked up and null-checked like any other view, so a layout without it
      // also fails bind.
      Guideline menuGuideline = ViewBindings.findChildViewById(rootView, id);
      if (menuGuideline == null) {
        break missingId;
      }

      id = R.id.menuTouchBackground;
      LinearLayout menuTouchBackground = ViewBindings.findChildViewById(rootView, id);
      if (menuTouchBackground == null) {
        break missingId;
      }

      id = R.id.topSpace;
      LinearLayout topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, bottomNavigationTopSpace,
          bottomNavigationView, bottomSpace, containerFrameLayout, fabHome, menuFragmentContainer,
          menuGuideline, menuTouchBackground, topSpace);
    }
    // Example: if every view before fabHome was found but fabHome was not, id is still
    // R.id.fabHome here, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
