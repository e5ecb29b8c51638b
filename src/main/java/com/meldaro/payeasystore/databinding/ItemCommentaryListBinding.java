/*
 * Binds the item_commentary_list layout, whose root is a LinearLayout, to eleven typed fields.
 * inflate builds the tree and hands it to bind. bind checks the ids in a fixed order and
 * constructs the wrapper only when all exist; otherwise it throws, naming the first absent view.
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

/**
 * Holds nothing but view references. Calling bind twice on one tree gives two separate wrappers
 * over the same views.
 */
public final class ItemCommentaryListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView goodCounts;

  @NonNull
  public final TextView goodLabel;

  @NonNull
  public final ImageView im1;

  @NonNull
  public final ImageView im2;

  @NonNull
  public final ImageView im3;

  @NonNull
  public final ImageView im4;

  /**
   * Here message is a TextView, while the commentary detail binding types its message as an
   * ImageButton. Code handling both bindings cannot treat these fields alike.
   */
  @NonNull
  public final TextView message;

  @NonNull
  public final TextView messageLabel;

  @NonNull
  public final ImageView score;

  /**
   * Six TextViews and five ImageViews pass through positionally, so this order must match the call
   * at the end of bind; the compiler cannot catch a swap between same-typed arguments.
   */
  private ItemCommentaryListBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull TextView date, @NonNull TextView goodCounts, @NonNull TextView goodLabel,
      @NonNull ImageView im1, @NonNull ImageView im2, @NonNull ImageView im3, @NonNull ImageView im4,
      @NonNull TextView message, @NonNull TextView messageLabel, @NonNull ImageView score) {
    this.rootView = rootView;
    this.content = content;
    this.date = date;
    this.goodCounts = goodCounts;
    this.goodLabel = goodLabel;
    this.im1 = im1;
    this.im2 = im2;
    this.im3 = im3;
    this.im4 = im4;
    this.message = message;
    this.messageLabel = messageLabel;
    this.score = score;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentaryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentaryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so LayoutInflater can create matching layout params. Attaching is done
    // separately, so the value handed to bind is this layout's own LinearLayout.
    View root = inflater.inflate(R.layout.item_commentary_list, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentaryListBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id, which is reported below.
    int id;
    // Every lookup writes its id first, so after a break the variable names the absent view. The
    // return inside the block keeps the throw below from running on success.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.good_counts;
      TextView goodCounts = ViewBindings.findChildViewById(rootView, id);
      if (goodCounts == null) {
        break missingId;
      }

      id = R.id.good_label;
      TextView goodLabel = ViewBindings.findChildViewById(rootView, id);
      if (goodLabel == null) {
        break missingId;
      }

      id = R.id.im1;
      ImageView im1 = ViewBindings.findChildViewById(rootView, id);
      if (im1 == null) {
        break missingId;
      }

      id = R.id.im2;
      ImageView im2 = ViewBindings.findChildViewById(rootView, id);
      if (im2 == null) {
        break missingId;
      }

      id = R.id.im3;
      ImageView im3 = ViewBindings.findChildViewById(rootView, id);
      if (im3 == null) {
        break missingId;
      }

      id = R.id.im4;
      ImageView im4 = ViewBindings.findChildViewById(rootView, id);
      if (im4 == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.message_label;
      TextView messageLabel = ViewBindings.findChildViewById(rootView, id);
      if (messageLabel == null) {
        break missingId;
      }

      id = R.id.score;
      ImageView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all lookups, so a wrong root type shows up as
      // ClassCastException once every child has been found.
      return new ItemCommentaryListBinding((LinearLayout) rootView, content, date, goodCounts,
          goodLabel, im1, im2, im3, im4, message, messageLabel, score);
    }
    // Builds a name of the form package:id/entry (for example, one ending in id/good_label) for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
