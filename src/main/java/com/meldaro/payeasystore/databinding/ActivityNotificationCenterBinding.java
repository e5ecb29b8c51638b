/*
 * Wraps the view tree of the activity_notification_center layout and exposes its views as typed,
 * non-null fields, so callers avoid repeated id lookups. inflate turns the layout resource into
 * views and hands the root to bind. bind looks up every required child by id in a fixed order,
 * then either builds the binding or throws an exception naming the first view that is absent. The
 * private constructor is reached only through bind, so every instance holds a complete set of
 * views. The root is always a ConstraintLayout, and getRoot hands it back to callers.
 */
package com.meldaro.payeasystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldaro.payeasystore.R;
import com.calvatra.comm.view.HeaderLayout;
import com.calvatra.comm.view.ListViewForScrollView;

/**
 * Instances never change, since every field is final and assigned once in the constructor, so a
 * binding stays tied to the view tree it was built from.
 */
public final class ActivityNotificationCenterBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot, which is how the ViewBinding interface
   * exposes the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * arrow, count, title, subTitle and type each form a group of fields numbered 1 to 4. No code in
   * this class links same-numbered fields to one another; each is found by its own id.
   */
  @NonNull
  public final ImageView arrow1;

  @NonNull
  public final ImageView arrow2;

  @NonNull
  public final ImageView arrow3;

  @NonNull
  public final ImageView arrow4;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final LinearLayout bottomSpace;

  @NonNull
  public final Button count1;

  @NonNull
  public final Button count2;

  @NonNull
  public final Button count3;

  @NonNull
  public final Button count4;

  @NonNull
  public final Button delete;

  /**
   * Typed as the custom ListViewForScrollView. The assignment in bind casts the found view to that
   * class, so a layout element of another class under this id fails there with ClassCastException.
   */
  @NonNull
  public final ListViewForScrollView list;

  @NonNull
  public final ImageView noData;

  /**
   * A nested ConstraintLayout found by id like any other child; it is distinct from the root,
   * which is also a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout orderSelect;

  @NonNull
  public final Spinner orderSpinner;

  @NonNull
  public final ImageView point;

  @NonNull
  public final ImageView product;

  @NonNull
  public final ImageView promotion;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final Button select;

  @NonNull
  public final TextView subTitle1;

  @NonNull
  public final TextView subTitle2;

  @NonNull
  public final TextView subTitle3;

  @NonNull
  public final TextView subTitle4;

  @NonNull
  public final ImageView system;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView title3;

  @NonNull
  public final TextView title4;

  /**
   * Typed as the custom HeaderLayout, so the same cast rule as for list applies when bind assigns
   * it.
   */
  @NonNull
  public final HeaderLayout titleBar;

  @NonNull
  public final ImageView toOrder;

  @NonNull
  public final LinearLayout topSpace;

  @NonNull
  public final TextView tvOrderSelectTitle;

  @NonNull
  public final LinearLayout type;

  @NonNull
  public final RelativeLayout type1;

  @NonNull
  public final RelativeLayout type2;

  @NonNull
  public final RelativeLayout type3;

  @NonNull
  public final RelativeLayout type4;

  /**
   * Private, so bind is the only way to create an instance. It stores the references without
   * checking them and relies on bind having rejected every null first.
   */
  private ActivityNotificationCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrow1, @NonNull ImageView arrow2, @NonNull ImageView arrow3,
      @NonNull ImageView arrow4, @NonNull LinearLayout bottom, @NonNull LinearLayout bottomSpace,
      @NonNull Button count1, @NonNull Button count2, @NonNull Button count3,
      @NonNull Button count4, @NonNull Button delete, @NonNull ListViewForScrollView list,
      @NonNull ImageView noData, @NonNull ConstraintLayout orderSelect,
      @NonNull Spinner orderSpinner, @NonNull ImageView point, @NonNull ImageView product,
      @NonNull ImageView promotion, @NonNull ScrollView scrollContainer, @NonNull Button select,
      @NonNull TextView subTitle1, @NonNull TextView subTitle2, @NonNull TextView subTitle3,
      @NonNull TextView subTitle4, @NonNull ImageView system, @NonNull TextView title1,
      @NonNull TextView title2, @NonNull TextView title3, @NonNull TextView title4,
      @NonNull HeaderLayout titleBar, @NonNull ImageView toOrder, @NonNull LinearLayout topSpace,
      @NonNull TextView tvOrderSelectTitle, @NonNull LinearLayout type,
      @NonNull RelativeLayout type1, @NonNull RelativeLayout type2, @NonNull RelativeLayout type3,
      @NonNull RelativeLayout type4) {
    this.rootView = rootView;
    this.arrow1 = arrow1;
    this.arrow2 = arrow2;
    this.arrow3 = arrow3;
    this.arrow4 = arrow4;
    this.bottom = bottom;
    this.bottomSpace = bottomSpace;
    this.count1 = count1;
    this.count2 = count2;
    this.count3 = count3;
    this.count4 = count4;
    this.delete = delete;
    this.list = list;
    this.noData = noData;
    this.orderSelect = orderSelect;
    this.orderSpinner = orderSpinner;
    this.point = point;
    this.product = product;
    this.promotion = promotion;
    this.scrollContainer = scrollContainer;
    this.select = select;
    this.subTitle1 = subTitle1;
    this.subTitle2 = subTitle2;
    this.subTitle3 = subTitle3;
    this.subTitle4 = subTitle4;
    this.system = system;
    this.title1 = title1;
    this.title2 = title2;
    this.title3 = title3;
    this.title4 = title4;
    this.titleBar = titleBar;
    this.toOrder = toOrder;
    this.topSpace = topSpace;
    this.tvOrderSelectTitle = tvOrderSelectTitle;
    this.type = type;
    this.type1 = type1;
    this.type2 = type2;
    this.type3 = type3;
    this.type4 = type4;
  }

  /**
   * Returns the object passed to bind, cast to ConstraintLayout; no lookup happens here.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach. Without a parent the inflater creates no layout params for the
   * root, so the caller must supply them when adding the root to a hierarchy.
   */
  @NonNull
  public static ActivityNotificationCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent only so the root's layout attributes become layout params. It always
   * passes false to the inflater and attaches by hand, because with true the inflater would return
   * parent and bind would search the wrong tree.
   */
  @NonNull
  public static ActivityNotificationCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_notification_center, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here, the root has already been added to parent when attachToParent was true.
    return bind(root);
  }

  /**
   * Works on any view tree inflated from this layout, not only one made by inflate. The lookups
   * run in the order below, and the first absent id stops the whole bind.
   */
  @NonNull
  public static ActivityNotificationCenterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Every failed lookup breaks out of this labelled block to the code after it. The block is
    // otherwise left only through its return, so reaching that code means id holds the missing
    // view's id. The label shares its name with the String below without conflict, because Java
    // keeps labels and variables apart.
    missingId: {
      id = R.id.arrow1;
      // findChildViewById searches beneath rootView and returns null when no view carries the id;
      // a null is treated as a missing required view.
      ImageView arrow1 = ViewBindings.findChildViewById(rootView, id);
      if (arrow1 == null) {
        break missingId;
      }

      // Example: if arrow1 is found but arrow2 is not, id stays at R.id.arrow2 and the exception
      // names arrow2, even if later views are also absent.
      id = R.id.arrow2;
      ImageView arrow2 = ViewBindings.findChildViewById(rootView, id);
      if (arrow2 == null) {
        break missingId;
      }

      id = R.id.arrow3;
      ImageView arrow3 = ViewBindings.findChildViewById(rootView, id);
      if (arrow3 == null) {
        break missingId;
      }

      id = R.id.arrow4;
      ImageView arrow4 = ViewBindings.findChildViewById(rootView, id);
      if (arrow4 == null) {
        break missingId;
      }

      id = R.id.bottom;
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.bottomSpace;
      LinearLayout bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.count1;
      Button count1 = ViewBindings.findChildViewById(rootView, id);
      if (count1 == null) {
        break missingId;
      }

      id = R.id.count2;
      Button count2 = ViewBindings.findChildViewById(rootView, id);
      if (count2 == null) {
        break missingId;
      }

      id = R.id.count3;
      Button count3 = ViewBindings.findChildViewById(rootView, id);
      if (count3 == null) {
        break missingId;
      }

      id = R.id.count4;
      Button count4 = ViewBindings.findChildViewById(rootView, id);
      if (count4 == null) {
        break missingId;
      }

      id = R.id.delete;
      Button delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.list;
      ListViewForScrollView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The id is no_data while the field is noData. Renaming the id in the layout means updating
      // this R.id reference, otherwise compilation fails.
      id = R.id.no_data;
      ImageView noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.order_select;
      ConstraintLayout orderSelect = ViewBindings.findChildViewById(rootView, id);
      if (orderSelect == null) {
        break missingId;
      }

      id = R.id.order_spinner;
      Spinner orderSpinner = ViewBindings.findChildViewById(rootView, id);
      if (orderSpinner == null) {
        break missingId;
      }

      id = R.id.point;
      ImageView point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      id = R.id.product;
      ImageView product = ViewBindings.findChildViewById(rootView, id);
      if (product == null) {
        break missingId;
      }

      id = R.id.promotion;
      ImageView promotion = ViewBindings.findChildViewById(rootView, id);
      if (promotion == null) {
        break missingId;
      }

      id = R.id.scroll_container;
      ScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.select;
      Button select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      id = R.id.subTitle1;
      TextView subTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (subTitle1 == null) {
        break missingId;
      }

      id = R.id.subTitle2;
      TextView subTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (subTitle2 == null) {
        break missingId;
      }

      id = R.id.subTitle3;
      TextView subTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (subTitle3 == null) {
        break missingId;
      }

      id = R.id.subTitle4;
      TextView subTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (subTitle4 == null) {
        break missingId;
      }

      id = R.id.system;
      ImageView system = ViewBindings.findChildViewById(rootView, id);
      if (system == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.title3;
      TextView title3 = ViewBindings.findChildViewById(rootView, id);
      if (title3 == null) {
        break missingId;
      }

      id = R.id.title4;
      TextView title4 = ViewBindings.findChildViewById(rootView, id);
      if (title4 == null) {
        break missingId;
      }

      id = R.id.title_bar;
      HeaderLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.to_order;
      ImageView toOrder = ViewBindings.findChildViewById(rootView, id);
      if (toOrder == null) {
        break missingId;
      }

      id = R.id.topSpace;
      LinearLayout topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      id = R.id.tvOrderSelectTitle;
      TextView tvOrderSelectTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderSelectTitle == null) {
        break missingId;
      }

      id = R.id.type;
      LinearLayout type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.type1;
      RelativeLayout type1 = ViewBindings.findChildViewById(rootView, id);
      if (type1 == null) {
        break missingId;
      }

      id = R.id.type2;
      RelativeLayout type2 = ViewBindings.findChildViewById(rootView, id);
      if (type2 == null) {
        break missingId;
      }

      id = R.id.type3;
      RelativeLayout type3 = ViewBindings.findChildViewById(rootView, id);
      if (type3 == null) {
        break missingId;
      }

      id = R.id.type4;
      RelativeLayout type4 = ViewBindings.findChildViewById(rootView, id);
      if (type4 == null) {
        break missingId;
      }

      // Reached only after all 38 lookups succeed, so the constructor never receives a null. The
      // cast of rootView throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityNotificationCenterBinding((ConstraintLayout) rootView, arrow1, arrow2,
          arrow3, arrow4, bottom, bottomSpace, count1, count2, count3, count4, delete, list,
          noData, orderSelect, orderSpinner, point, product, promotion, scrollContainer, select,
          subTitle1, subTitle2, subTitle3, subTitle4, system, title1, title2, title3, title4,
          titleBar, toOrder, topSpace, tvOrderSelectTitle, type, type1, type2, type3, type4);
    }
    // getResourceName turns the numeric id into its full resource name so the message is readable.
    // It runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning a binding with null fields, makes a layout that lacks a
    // required view fail at bind time instead of at the first use of that field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
