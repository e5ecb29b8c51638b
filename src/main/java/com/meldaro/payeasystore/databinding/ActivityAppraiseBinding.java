/*
 * Holds typed references to the views of the activity_appraise layout so callers can reach them
 * without repeated lookups. An instance comes from one of the inflate overloads, which inflate the
 * layout and pass its root to bind, or from calling bind directly on a root that is already
 * inflated. bind finds each required child by ID and wraps the title bar in its own
 * ViewSimpleHeaderBinding. Only then does it build the object, so every field is non-null once
 * construction succeeds. A missing view stops the binding with a NullPointerException that names
 * the first absent ID.
 */
package com.meldaro.payeasystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldaro.payeasystore.R;

import org.apmem.tools.layouts.FlowLayout;

public final class ActivityAppraiseBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it already typed as
   * ConstraintLayout, so callers need no cast to set it as content.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomSpace;

  @NonNull
  public final EditText content;

  @NonNull
  public final ScrollView contentContainer;

  @NonNull
  public final RatingBar env;

  @NonNull
  public final LinearLayout food;

  @NonNull
  public final FlowLayout gallery;

  @NonNull
  public final RatingBar score;

  @NonNull
  public final RatingBar service;

  @NonNull
  public final RatingBar taste;

  /**
   * Holds a nested binding rather than a View, so callers reach the header's own children through
   * this object instead of looking them up again.
   */
  @NonNull
  public final ViewSimpleHeaderBinding titleBar;

  @NonNull
  public final LinearLayout topSpace;

  @NonNull
  public final EditText totalPeople;

  @NonNull
  public final EditText totalPrice;

  @NonNull
  public final Button upload;

  private ActivityAppraiseBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomSpace, @NonNull EditText content,
      @NonNull ScrollView contentContainer, @NonNull RatingBar env, @NonNull LinearLayout food,
      @NonNull FlowLayout gallery, @NonNull RatingBar score, @NonNull RatingBar service,
      @NonNull RatingBar taste, @NonNull ViewSimpleHeaderBinding titleBar,
      @NonNull LinearLayout topSpace, @NonNull EditText totalPeople, @NonNull EditText totalPrice,
      @NonNull Button upload) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.content = content;
    this.contentContainer = contentContainer;
    this.env = env;
    this.food = food;
    this.gallery = gallery;
    this.score = score;
    this.service = service;
    this.taste = taste;
    this.titleBar = titleBar;
    this.topSpace = topSpace;
    this.totalPeople = totalPeople;
    this.totalPrice = totalPrice;
    this.upload = upload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppraiseBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, so the new root gets no layout params from a
    // container until some code adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppraiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here, because inflating with attachment would return the parent
    // rather than the new root, and bind needs the new root. The parent is still used to build
    // layout params.
    View root = inflater.inflate(R.layout.activity_appraise, parent, false);
    // When attachToParent is true the parent must be non-null, otherwise addView is called on null
    // and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppraiseBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before it searches, so breaking out of this block leaves id holding the
    // ID of the first missing view, which the code after the block reports.
    missingId: {
      id = R.id.bottomSpace;
      LinearLayout bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.content;
      EditText content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      ScrollView contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.env;
      RatingBar env = ViewBindings.findChildViewById(rootView, id);
      if (env == null) {
        break missingId;
      }

      id = R.id.food;
      LinearLayout food = ViewBindings.findChildViewById(rootView, id);
      if (food == null) {
        break missingId;
      }

      id = R.id.gallery;
      FlowLayout gallery = ViewBindings.findChildViewById(rootView, id);
      if (gallery == null) {
        break missingId;
      }

      id = R.id.score;
      RatingBar score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.service;
      RatingBar service = ViewBindings.findChildViewById(rootView, id);
      if (service == null) {
        break missingId;
      }

      id = R.id.taste;
      RatingBar taste = ViewBindings.findChildViewById(rootView, id);
      if (taste == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The view that was found is wrapped at once, so the constructor receives the nested binding
      // instead of the raw title bar view.
      ViewSimpleHeaderBinding binding_titleBar = ViewSimpleHeaderBinding.bind(titleBar);

      id = R.id.topSpace;
      LinearLayout topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      id = R.id.total_people;
      EditText totalPeople = ViewBindings.findChildViewById(rootView, id);
      if (totalPeople == null) {
        break missingId;
      }

      id = R.id.total_price;
      EditText totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      id = R.id.upload;
      Button upload = ViewBindings.findChildViewById(rootView, id);
      if (upload == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. A root of any other type makes this
      // throw ClassCastException even when every child was found.
      return new ActivityAppraiseBinding((ConstraintLayout) rootView, bottomSpace, content,
          contentContainer, env, food, gallery, score, service, taste, binding_titleBar, topSpace,
          totalPeople, totalPrice, upload);
    }
    // Reached only through a break. For example, if bottomSpace, content and contentContainer are
    // found but env is not, id still equals R.id.env and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
