/*
 * Wraps the notification_list_item row, a RelativeLayout root that serves both as the row and as
 * its bg, with a delete checkbox, a message text, a read image and a time text inside it. inflate
 * builds the row and calls bind. bind resolves the four children in a fixed order and throws with
 * the id of the first one missing. Callers reach every part of the row through the public fields.
 */
package com.meldaro.payeasystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldaro.payeasystore.R;

public final class NotificationListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same object as rootView, because bind casts the root rather than looking bg up by
   * id.
   */
  @NonNull
  public final RelativeLayout bg;

  @NonNull
  public final CheckBox isDelete;

  @NonNull
  public final TextView message;

  @NonNull
  public final ImageView read;

  @NonNull
  public final TextView time;

  private NotificationListItemBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout bg,
      @NonNull CheckBox isDelete, @NonNull TextView message, @NonNull ImageView read,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.bg = bg;
    this.isDelete = isDelete;
    this.message = message;
    this.read = read;
    this.time = time;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but the view is only attached below. Passing attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.notification_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Unlike the lookups, this cast runs first. A root that is not a RelativeLayout throws
      // ClassCastException before any missing child is reported.
      RelativeLayout bg = (RelativeLayout) rootView;

      id = R.id.is_delete;
      // is_delete is bound as a CheckBox, so the layout must declare a CheckBox or a subclass
      // under that id.
      CheckBox isDelete = ViewBindings.findChildViewById(rootView, id);
      if (isDelete == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.read;
      // Example: if is_delete and message are found but read is missing, id holds R.id.read at the
      // break. time is then never looked up, so a second missing view stays unreported.
      ImageView read = ViewBindings.findChildViewById(rootView, id);
      if (read == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      return new NotificationListItemBinding((RelativeLayout) rootView, bg, isDelete, message, read,
          time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
