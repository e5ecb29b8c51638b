/*
 * Binds the activity_errorreporting layout. It exposes four CheckedTextView fields, the CardView
 * checkedGroup, an EditText otherText, a TextView specification, a HeaderLayout titleBar and two
 * LinearLayout spacers. Callers inflate through one of the two inflate overloads or pass an
 * existing root straight to bind. bind requires all ten children, searches for them in a fixed
 * order, and throws a NullPointerException naming the first one it cannot find. The binding keeps
 * no checked or text state of its own; any such state lives in the views its fields point to.
 */
package com.meldaro.payeasystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldaro.payeasystore.R;
import com.calvatra.comm.view.HeaderLayout;

public final class ActivityErrorreportingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomSpace;

  @NonNull
  public final CheckedTextView checked1;

  @NonNull
  public final CheckedTextView checked2;

  @NonNull
  public final CheckedTextView checked3;

  @NonNull
  public final CheckedTextView checked4;

  @NonNull
  public final CardView checkedGroup;

  @NonNull
  public final EditText otherText;

  @NonNull
  public final TextView specification;

  @NonNull
  public final HeaderLayout titleBar;

  @NonNull
  public final LinearLayout topSpace;

  private ActivityErrorreportingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomSpace, @NonNull CheckedTextView checked1,
      @NonNull CheckedTextView checked2, @NonNull CheckedTextView checked3,
      @NonNull CheckedTextView checked4, @NonNull CardView checkedGroup,
      @NonNull EditText otherText, @NonNull TextView specification, @NonNull HeaderLayout titleBar,
      @NonNull LinearLayout topSpace) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.checked1 = checked1;
    this.checked2 = checked2;
    this.checked3 = checked3;
    this.checked4 = checked4;
    this.checkedGroup = checkedGroup;
    this.otherText = otherText;
    this.specification = specification;
    this.titleBar = titleBar;
    this.topSpace = topSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityErrorreportingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityErrorreportingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false here. When attachToParent is true, the root is added with addView below, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_errorreporting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityErrorreportingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, and a null result breaks to the throw with id still naming the
    // missing view. For example, if checked3 is absent, bottomSpace, checked1 and checked2 are
    // found, id becomes R.id.checked3, and the remaining six lookups are skipped.
    missingId: {
      id = R.id.bottomSpace;
      LinearLayout bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.checked1;
      // A view with this ID that is not a CheckedTextView makes the assignment throw
      // ClassCastException instead of taking the missing-ID path.
      CheckedTextView checked1 = ViewBindings.findChildViewById(rootView, id);
      if (checked1 == null) {
        break missingId;
      }

      id = R.id.checked2;
      CheckedTextView checked2 = ViewBindings.findChildViewById(rootView, id);
      if (checked2 == null) {
        break missingId;
      }

      id = R.id.checked3;
      CheckedTextView checked3 = ViewBindings.findChildViewById(rootView, id);
      if (checked3 == null) {
        break missingId;
      }

      id = R.id.checked4;
      CheckedTextView checked4 = ViewBindings.findChildViewById(rootView, id);
      if (checked4 == null) {
        break missingId;
      }

      id = R.id.checkedGroup;
      CardView checkedGroup = ViewBindings.findChildViewById(rootView, id);
      if (checkedGroup == null) {
        break missingId;
      }

      id = R.id.otherText;
      EditText otherText = ViewBindings.findChildViewById(rootView, id);
      if (otherText == null) {
        break missingId;
      }

      id = R.id.specification;
      TextView specification = ViewBindings.findChildViewById(rootView, id);
      if (specification == null) {
        break missingId;
      }

      id = R.id.titleBar;
      HeaderLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.topSpace;
      LinearLayout topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a root of another type throws ClassCastException here.
      return new ActivityErrorreportingBinding((ConstraintLayout) rootView, bottomSpace, checked1,
          checked2, checked3, checked4, checkedGroup, otherText, specification, titleBar, topSpace);
    }
    // Reached only through a break, so id is the first ID not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
