/*
 * Binds the item_store_comment layout to typed fields. inflate builds the view tree from the
 * layout resource, optionally adds it to a parent, then passes the root to bind, which looks up
 * twenty-three child views by ID in a fixed order. Only when every lookup succeeds does bind call
 * the private constructor, so each public field is set once and is never null afterwards. The
 * first missing child stops the search and becomes a NullPointerException naming that ID. The root
 * must be a FrameLayout or the final cast fails.
 */
package com.meldaro.payeasystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldaro.payeasystore.R;
import com.meldaro.payeasystore.ui.view.EllipsizeEndTextView;

public final class ItemStoreCommentBinding implements ViewBinding {
  /**
   * Holds the exact view passed to bind, cast to FrameLayout, and getRoot returns it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout action;

  @NonNull
  public final ImageButton addMessage;

  @NonNull
  public final TextView avg;

  /**
   * Declared as the app's EllipsizeEndTextView rather than a plain TextView, so the view under
   * R.id.content in this layout must be that class or bind fails on the assignment cast.
   */
  @NonNull
  public final EllipsizeEndTextView content;

  @NonNull
  public final TextView date;

  @NonNull
  public final LinearLayout gallery;

  @NonNull
  public final TextView goodCounts;

  @NonNull
  public final TextView goodLabel;

  @NonNull
  public final LinearLayout goodMsg;

  @NonNull
  public final ImageView headerPhoto;

  @NonNull
  public final ImageView im1;

  @NonNull
  public final ImageView im2;

  @NonNull
  public final ImageView im3;

  @NonNull
  public final ImageView im4;

  @NonNull
  public final RelativeLayout kind1;

  /**
   * Typed as plain View, so any widget class under R.id.line satisfies bind.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView messageLabel;

  @NonNull
  public final Button more;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final ImageButton push;

  @NonNull
  public final RelativeLayout row1;

  @NonNull
  public final ImageView score;

  /**
   * Private: bind is the only caller, and it passes views only after every lookup returned
   * non-null.
   */
  private ItemStoreCommentBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout action,
      @NonNull ImageButton addMessage, @NonNull TextView avg, @NonNull EllipsizeEndTextView content,
      @NonNull TextView date, @NonNull LinearLayout gallery, @NonNull TextView goodCounts,
      @NonNull TextView goodLabel, @NonNull LinearLayout goodMsg, @NonNull ImageView headerPhoto,
      @NonNull ImageView im1, @NonNull ImageView im2, @NonNull ImageView im3,
      @NonNull ImageView im4, @NonNull RelativeLayout kind1, @NonNull View line,
      @NonNull TextView message, @NonNull TextView messageLabel, @NonNull Button more,
      @NonNull TextView nickname, @NonNull ImageButton push, @NonNull RelativeLayout row1,
      @NonNull ImageView score) {
    this.rootView = rootView;
    this.action = action;
    this.addMessage = addMessage;
    this.avg = avg;
    this.content = content;
    this.date = date;
    this.gallery = gallery;
    this.goodCounts = goodCounts;
    this.goodLabel = goodLabel;
    this.goodMsg = goodMsg;
    this.headerPhoto = headerPhoto;
    this.im1 = im1;
    this.im2 = im2;
    this.im3 = im3;
    this.im4 = im4;
    this.kind1 = kind1;
    this.line = line;
    this.message = message;
    this.messageLabel = messageLabel;
    this.more = more;
    this.nickname = nickname;
    this.push = push;
    this.row1 = row1;
    this.score = score;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent, so the root's layout parameters from the layout file
    // are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use parent to create layout params for the root
    // without adding it; the add is done separately, and only when asked.
    View root = inflater.inflate(R.layout.item_store_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreCommentBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up; it is written before each search so the failure path
    // after the labeled block knows which one was missing.
    int id;
    // The labeled block acts as a single exit for failure: any break skips the constructor call
    // and lands on the throw. The local String later named missingId lives in a separate namespace
    // from the label.
    missingId: {
      // Lookups run in alphabetical order of field name; if both add_message and score were
      // absent, the error would name add_message because it is searched first.
      id = R.id.action;
      // Searches the root's descendants, not the root itself, and returns null when no match
      // exists.
      LinearLayout action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.add_message;
      ImageButton addMessage = ViewBindings.findChildViewById(rootView, id);
      if (addMessage == null) {
        break missingId;
      }

      id = R.id.avg;
      TextView avg = ViewBindings.findChildViewById(rootView, id);
      if (avg == null) {
        break missingId;
      }

      id = R.id.content;
      EllipsizeEndTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.gallery;
      LinearLayout gallery = ViewBindings.findChildViewById(rootView, id);
      if (gallery == null) {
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

      id = R.id.good_msg;
      LinearLayout goodMsg = ViewBindings.findChildViewById(rootView, id);
      if (goodMsg == null) {
        break missingId;
      }

      id = R.id.header_photo;
      ImageView headerPhoto = ViewBindings.findChildViewById(rootView, id);
      if (headerPhoto == null) {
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

      id = R.id.kind1;
      RelativeLayout kind1 = ViewBindings.findChildViewById(rootView, id);
      if (kind1 == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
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

      id = R.id.more;
      Button more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.push;
      ImageButton push = ViewBindings.findChildViewById(rootView, id);
      if (push == null) {
        break missingId;
      }

      id = R.id.row1;
      RelativeLayout row1 = ViewBindings.findChildViewById(rootView, id);
      if (row1 == null) {
        break missingId;
      }

      id = R.id.score;
      ImageView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      // Every local here is known to be non-null, which is what makes the NonNull fields hold.
      return new ItemStoreCommentBinding((FrameLayout) rootView, action, addMessage, avg, content,
          date, gallery, goodCounts, goodLabel, goodMsg, headerPhoto, im1, im2, im3, im4, kind1,
          line, message, messageLabel, more, nickname, push, row1, score);
    }
    // Turns the numeric id back into its package:type/name form so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
