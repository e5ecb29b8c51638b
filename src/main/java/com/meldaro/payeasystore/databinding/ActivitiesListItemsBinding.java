/*
 * View binding for the activities_list_items layout. inflate builds the view tree and passes it to
 * bind, which looks up the two required TextView children and wraps them, together with the
 * RelativeLayout root, in an immutable holder.
 */
package com.meldaro.payeasystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldaro.payeasystore.R;

public final class ActivitiesListItemsBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final TextView image;

  public final TextView name;

  private ActivitiesListItemsBinding(RelativeLayout rootView, TextView image,
      TextView name) {
    this.rootView = rootView;
    this.image = image;
    this.name = name;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivitiesListItemsBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  public static ActivitiesListItemsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activities_list_items, parent, false);
    // Inflation never attaches the view itself; it is added afterwards only on request, so parent
    // must be non-null whenever attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitiesListItemsBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      TextView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new ActivitiesListItemsBinding((RelativeLayout) rootView, image, name);
    }
    // id still holds the lookup that failed. For example, if image is found but name is not, id is
    // R.id.name and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
