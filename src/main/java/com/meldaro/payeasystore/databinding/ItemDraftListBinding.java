/*
 * Gives typed access to the nine id-bearing views of the item_draft_list layout, whose root is a
 * FrameLayout. The inflate overloads create the tree and delegate to bind. bind checks each id in
 * a fixed order, throws on the first absent one, and builds the instance only when all are
 * present, so no field is ever null.
 */
package com.meldaro.payeasystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldaro.payeasystore.R;

public final class ItemDraftListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView arrow;

  /**
   * The binding sets no listener or checked state on this CheckBox. Whoever holds the binding must
   * wire up any check-state handling.
   */
  @NonNull
  public final CheckBox isDelete;

  @NonNull
  public final RelativeLayout kind2;

  @NonNull
  public final TextView labelTime;

  @NonNull
  public final TextView saveTime;

  @NonNull
  public final LinearLayout shadow;

  @NonNull
  public final TextView status;

  @NonNull
  public final ImageView statusPhoto;

  @NonNull
  public final Button store;

  private ItemDraftListBinding(@NonNull FrameLayout rootView, @NonNull ImageView arrow,
      @NonNull CheckBox isDelete, @NonNull RelativeLayout kind2, @NonNull TextView labelTime,
      @NonNull TextView saveTime, @NonNull LinearLayout shadow, @NonNull TextView status,
      @NonNull ImageView statusPhoto, @NonNull Button store) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.isDelete = isDelete;
    this.kind2 = kind2;
    this.labelTime = labelTime;
    this.saveTime = saveTime;
    this.shadow = shadow;
    this.status = status;
    this.statusPhoto = statusPhoto;
    this.store = store;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDraftListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the resource root's layout_ attributes are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDraftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, because it would then return parent instead of the
    // draft item root. The explicit addView below does any attaching.
    View root = inflater.inflate(R.layout.item_draft_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDraftListBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id, which is reported below.
    int id;
    // id is assigned before each search, so after a break it identifies the missing view. Success
    // leaves through the return at the end of the block.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      // The resource id is is_delete while the field is isDelete. Underscores in ids become camel
      // case in field names, as with label_time and labelTime.
      id = R.id.is_delete;
      CheckBox isDelete = ViewBindings.findChildViewById(rootView, id);
      if (isDelete == null) {
        break missingId;
      }

      id = R.id.kind2;
      RelativeLayout kind2 = ViewBindings.findChildViewById(rootView, id);
      if (kind2 == null) {
        break missingId;
      }

      id = R.id.label_time;
      TextView labelTime = ViewBindings.findChildViewById(rootView, id);
      if (labelTime == null) {
        break missingId;
      }

      id = R.id.save_time;
      TextView saveTime = ViewBindings.findChildViewById(rootView, id);
      if (saveTime == null) {
        break missingId;
      }

      id = R.id.shadow;
      LinearLayout shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.status_photo;
      ImageView statusPhoto = ViewBindings.findChildViewById(rootView, id);
      if (statusPhoto == null) {
        break missingId;
      }

      id = R.id.store;
      Button store = ViewBindings.findChildViewById(rootView, id);
      if (store == null) {
        break missingId;
      }

      // Because the cast to FrameLayout comes last, a root of another type that holds all nine ids
      // fails with ClassCastException, not the missing-view exception.
      return new ItemDraftListBinding((FrameLayout) rootView, arrow, isDelete, kind2, labelTime,
          saveTime, shadow, status, statusPhoto, store);
    }
    // Resolves the failing id to a name such as one ending in id/save_time, so the message points
    // at the layout entry to restore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
