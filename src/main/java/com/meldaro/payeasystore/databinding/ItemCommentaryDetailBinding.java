/*
 * Wraps the item_commentary_detail layout so callers reach its widgets through typed fields. Both
 * inflate methods build the tree from that resource and pass its root to bind. bind looks up
 * twenty-seven descendants by id in a fixed order and calls the private constructor only when all
 * of them exist, so every field of an instance is non-null. bind can also be called on a tree
 * inflated elsewhere, as long as its root is a FrameLayout that holds every one of those ids. No
 * state is shared between instances: each call wraps whichever views it was given.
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
import com.calvatra.comm.view.CustomImageView;

/**
 * The class is final and its only constructor is private, so bind (called directly or through
 * inflate) is the only way to get an instance, and every instance has passed bind's lookups.
 */
public final class ItemCommentaryDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout action;

  @NonNull
  public final TextView avg;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView date;

  @NonNull
  public final Button delete;

  @NonNull
  public final LinearLayout gallery;

  @NonNull
  public final TextView goodCounts;

  @NonNull
  public final TextView goodCountsLabel;

  /**
   * Typed as CustomImageView, so the view under header_photo must be that class or a subclass. A
   * view of another type makes bind throw ClassCastException at this lookup instead of the
   * missing-view exception. The same holds for every typed field here.
   */
  @NonNull
  public final CustomImageView headerPhoto;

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

  @NonNull
  public final RelativeLayout kind2;

  /**
   * Declared as plain View, so this lookup and the one for line2 can fail only when the id is
   * absent, never because of the widget's class.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final ImageButton message;

  @NonNull
  public final Button messageDelete;

  @NonNull
  public final CustomImageView messageHeaderPhoto;

  @NonNull
  public final TextView msgContent;

  @NonNull
  public final TextView msgDate;

  @NonNull
  public final TextView msgNickname;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final ImageButton push;

  @NonNull
  public final RelativeLayout row1;

  @NonNull
  public final ImageView score;

  /**
   * Only stores references, because bind has already done every check. Many parameters share a
   * type (nine TextViews, five ImageViews), so the positional call in bind would still compile if
   * two were swapped and would attach widgets to the wrong fields. Keep both lists in the same
   * order.
   */
  private ItemCommentaryDetailBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout action,
      @NonNull TextView avg, @NonNull TextView content, @NonNull TextView date,
      @NonNull Button delete, @NonNull LinearLayout gallery, @NonNull TextView goodCounts,
      @NonNull TextView goodCountsLabel, @NonNull CustomImageView headerPhoto,
      @NonNull ImageView im1, @NonNull ImageView im2, @NonNull ImageView im3, @NonNull ImageView im4,
      @NonNull RelativeLayout kind1, @NonNull RelativeLayout kind2, @NonNull View line,
      @NonNull View line2, @NonNull ImageButton message, @NonNull Button messageDelete,
      @NonNull CustomImageView messageHeaderPhoto, @NonNull TextView msgContent,
      @NonNull TextView msgDate, @NonNull TextView msgNickname, @NonNull TextView nickname,
      @NonNull ImageButton push, @NonNull RelativeLayout row1, @NonNull ImageView score) {
    this.rootView = rootView;
    this.action = action;
    this.avg = avg;
    this.content = content;
    this.date = date;
    this.delete = delete;
    this.gallery = gallery;
    this.goodCounts = goodCounts;
    this.goodCountsLabel = goodCountsLabel;
    this.headerPhoto = headerPhoto;
    this.im1 = im1;
    this.im2 = im2;
    this.im3 = im3;
    this.im4 = im4;
    this.kind1 = kind1;
    this.kind2 = kind2;
    this.line = line;
    this.line2 = line2;
    this.message = message;
    this.messageDelete = messageDelete;
    this.messageHeaderPhoto = messageHeaderPhoto;
    this.msgContent = msgContent;
    this.msgDate = msgDate;
    this.msgNickname = msgNickname;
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

  /**
   * Without a parent, LayoutInflater cannot build layout params for the root, so the layout_
   * attributes on the resource's root element are not applied. Use the three-argument form when
   * the container is known.
   */
  @NonNull
  public static ItemCommentaryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentaryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A non-null parent only supplies matching layout params.
    // If the inflater attached the view itself, it would return the parent rather than the
    // inflated root that bind needs, so attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_commentary_detail, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent. With null, this call throws
      // NullPointerException before any binding happens.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentaryDetailBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id, which is reported below.
    int id;
    // The block ends in a return, so the code after it runs only when a lookup breaks out. Each
    // step assigns id before searching, which leaves the failing view's id in place.
    missingId: {
      id = R.id.action;
      // findChildViewById searches the descendants of rootView, not rootView itself, and yields
      // null when no view carries the id. Its generic result takes the local variable's type.
      LinearLayout action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.avg;
      TextView avg = ViewBindings.findChildViewById(rootView, id);
      if (avg == null) {
        break missingId;
      }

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

      id = R.id.delete;
      Button delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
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

      id = R.id.good_counts_label;
      TextView goodCountsLabel = ViewBindings.findChildViewById(rootView, id);
      if (goodCountsLabel == null) {
        break missingId;
      }

      id = R.id.header_photo;
      CustomImageView headerPhoto = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.kind2;
      RelativeLayout kind2 = ViewBindings.findChildViewById(rootView, id);
      if (kind2 == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.message;
      ImageButton message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.message_delete;
      Button messageDelete = ViewBindings.findChildViewById(rootView, id);
      if (messageDelete == null) {
        break missingId;
      }

      id = R.id.message_header_photo;
      CustomImageView messageHeaderPhoto = ViewBindings.findChildViewById(rootView, id);
      if (messageHeaderPhoto == null) {
        break missingId;
      }

      id = R.id.msg_content;
      TextView msgContent = ViewBindings.findChildViewById(rootView, id);
      if (msgContent == null) {
        break missingId;
      }

      id = R.id.msg_date;
      TextView msgDate = ViewBindings.findChildViewById(rootView, id);
      if (msgDate == null) {
        break missingId;
      }

      id = R.id.msg_nickname;
      TextView msgNickname = ViewBindings.findChildViewById(rootView, id);
      if (msgNickname == null) {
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

      // rootView is cast to FrameLayout only after all twenty-seven lookups succeed. A tree with
      // every id but a different root type therefore fails here with ClassCastException, not with
      // the message below.
      return new ItemCommentaryDetailBinding((FrameLayout) rootView, action, avg, content, date,
          delete, gallery, goodCounts, goodCountsLabel, headerPhoto, im1, im2, im3, im4, kind1,
          kind2, line, line2, message, messageDelete, messageHeaderPhoto, msgContent, msgDate,
          msgNickname, nickname, push, row1, score);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, for example
    // one ending in id/msg_date. Lookups run from action through score, so when several views are
    // missing, only the earliest in that order is reported, and restoring it may reveal the next.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means bind and both inflate methods never hand back a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
