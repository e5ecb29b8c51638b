/*
 * Binds the views of the fragment_filter layout to typed, final fields, so callers reach each one
 * without their own id lookups. An instance comes either from inflate, which builds the layout and
 * hands its root to bind, or from bind called directly on a view tree that already holds the
 * layout. bind looks up all thirty-nine child ids in a fixed order and constructs the object only
 * when every one is found. The first absent id ends the search and is reported by resource name in
 * a NullPointerException. The instance holds no other state, and its fields never change after
 * construction.
 */
package com.meldaro.payeasystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldaro.payeasystore.R;
import com.pelvevik.frame.view.NestRadioGroup;

/**
 * Holds one reference per required view of the layout. All fields are final and filled once by the
 * private constructor, so a binding always points at the view tree it was made from.
 */
public final class FragmentFilterBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot. bind casts the layout root
   * to RelativeLayout before it gets here, so a root of another type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout areaTypesLayout;

  @NonNull
  public final RelativeLayout categoryLayout;

  /**
   * categorysLeft and categorysRight are ListViews whose ids match their field names exactly. The
   * same left and right pairing recurs for county, marker and mrt.
   */
  @NonNull
  public final ListView categorysLeft;

  @NonNull
  public final ListView categorysRight;

  @NonNull
  public final ListView counties;

  /**
   * Found under the id county_layout. Where an id has underscores, the field takes the camel-case
   * form, so search the layout by the id used in bind, not by this field name.
   */
  @NonNull
  public final RelativeLayout countyLayout;

  @NonNull
  public final ListView countyLeft;

  @NonNull
  public final ListView countyRight;

  @NonNull
  public final RelativeLayout filter;

  /**
   * Found under the id filter_bar; it is the only LinearLayout this binding holds.
   */
  @NonNull
  public final LinearLayout filterBar;

  @NonNull
  public final NestRadioGroup filterRg;

  @NonNull
  public final TextView findPrivilege;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout markerLayout;

  @NonNull
  public final ListView markerLeft;

  @NonNull
  public final ListView markerRight;

  @NonNull
  public final RelativeLayout mrtLayout;

  @NonNull
  public final ListView mrtLeft;

  @NonNull
  public final ListView mrtRight;

  @NonNull
  public final RelativeLayout near;

  @NonNull
  public final ImageView nearArrow;

  @NonNull
  public final RelativeLayout nearLayout;

  @NonNull
  public final TextView nearby;

  @NonNull
  public final TextView nonFilter;

  @NonNull
  public final TextView path;

  /**
   * rbCounty, rbMarker, rbMrt and rbNear come from the ids rb_county, rb_marker, rb_mrt and
   * rb_near.
   */
  @NonNull
  public final RadioButton rbCounty;

  @NonNull
  public final RadioButton rbMarker;

  @NonNull
  public final RadioButton rbMrt;

  @NonNull
  public final RadioButton rbNear;

  @NonNull
  public final RelativeLayout selectCounty;

  @NonNull
  public final Button selectText;

  @NonNull
  public final RelativeLayout shop;

  @NonNull
  public final ImageView shopArrow;

  @NonNull
  public final RelativeLayout shopLayout;

  @NonNull
  public final RelativeLayout storeLayout;

  @NonNull
  public final ListView storeType;

  @NonNull
  public final RelativeLayout type;

  @NonNull
  public final ImageView typeArrow;

  @NonNull
  public final RelativeLayout typeLayout;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, which is what makes
   * the NonNull annotations hold. Many parameters share a type, such as the ten ListViews, so
   * swapping two of them in the call still compiles but binds the wrong views. Keep the call's
   * order matched to this list.
   */
  private FragmentFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout areaTypesLayout, @NonNull RelativeLayout categoryLayout,
      @NonNull ListView categorysLeft, @NonNull ListView categorysRight,
      @NonNull ListView counties, @NonNull RelativeLayout countyLayout,
      @NonNull ListView countyLeft, @NonNull ListView countyRight, @NonNull RelativeLayout filter,
      @NonNull LinearLayout filterBar, @NonNull NestRadioGroup filterRg,
      @NonNull TextView findPrivilege, @NonNull View line, @NonNull RelativeLayout markerLayout,
      @NonNull ListView markerLeft, @NonNull ListView markerRight, @NonNull RelativeLayout mrtLayout,
      @NonNull ListView mrtLeft, @NonNull ListView mrtRight, @NonNull RelativeLayout near,
      @NonNull ImageView nearArrow, @NonNull RelativeLayout nearLayout, @NonNull TextView nearby,
      @NonNull TextView nonFilter, @NonNull TextView path, @NonNull RadioButton rbCounty,
      @NonNull RadioButton rbMarker, @NonNull RadioButton rbMrt, @NonNull RadioButton rbNear,
      @NonNull RelativeLayout selectCounty, @NonNull Button selectText,
      @NonNull RelativeLayout shop, @NonNull ImageView shopArrow,
      @NonNull RelativeLayout shopLayout, @NonNull RelativeLayout storeLayout,
      @NonNull ListView storeType, @NonNull RelativeLayout type, @NonNull ImageView typeArrow,
      @NonNull RelativeLayout typeLayout) {
    this.rootView = rootView;
    this.areaTypesLayout = areaTypesLayout;
    this.categoryLayout = categoryLayout;
    this.categorysLeft = categorysLeft;
    this.categorysRight = categorysRight;
    this.counties = counties;
    this.countyLayout = countyLayout;
    this.countyLeft = countyLeft;
    this.countyRight = countyRight;
    this.filter = filter;
    this.filterBar = filterBar;
    this.filterRg = filterRg;
    this.findPrivilege = findPrivilege;
    this.line = line;
    this.markerLayout = markerLayout;
    this.markerLeft = markerLeft;
    this.markerRight = markerRight;
    this.mrtLayout = mrtLayout;
    this.mrtLeft = mrtLeft;
    this.mrtRight = mrtRight;
    this.near = near;
    this.nearArrow = nearArrow;
    this.nearLayout = nearLayout;
    this.nearby = nearby;
    this.nonFilter = nonFilter;
    this.path = path;
    this.rbCounty = rbCounty;
    this.rbMarker = rbMarker;
    this.rbMrt = rbMrt;
    this.rbNear = rbNear;
    this.selectCounty = selectCounty;
    this.selectText = selectText;
    this.shop = shop;
    this.shopArrow = shopArrow;
    this.shopLayout = shopLayout;
    this.storeLayout = storeLayout;
    this.storeType = storeType;
    this.type = type;
    this.typeArrow = typeArrow;
    this.typeLayout = typeLayout;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, matching the cast done in bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the layout root is attached nowhere and gets no layout params
   * from a container. The caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Builds the layout, optionally adds it to parent, then binds. A non-null parent supplies layout
   * params for the root even when attachToParent is false.
   */
  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, LayoutInflater returns parent instead of the
    // inflated root, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.fragment_filter, parent, false);
    // Attaching is done by hand after inflation, so the value passed to bind stays the inflated
    // root. This branch needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a RelativeLayout and which holds all thirty-nine ids
   * below that root. It inflates nothing, so it can be used on a view inflated elsewhere.
   */
  @NonNull
  public static FragmentFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception below.
    int id;
    // The labeled block turns every failed lookup into a jump past the return to the shared error
    // path. Reaching the return with all views found is the only way to leave normally.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so only one missing id is ever
      // reported. For example, if areaTypesLayout and categoryLayout exist but categorysLeft does
      // not, id holds R.id.categorysLeft at the break and the message names it, even if later ids
      // are missing too.
      id = R.id.areaTypesLayout;
      RelativeLayout areaTypesLayout = ViewBindings.findChildViewById(rootView, id);
      if (areaTypesLayout == null) {
        break missingId;
      }

      id = R.id.categoryLayout;
      RelativeLayout categoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoryLayout == null) {
        break missingId;
      }

      id = R.id.categorysLeft;
      ListView categorysLeft = ViewBindings.findChildViewById(rootView, id);
      if (categorysLeft == null) {
        break missingId;
      }

      id = R.id.categorysRight;
      ListView categorysRight = ViewBindings.findChildViewById(rootView, id);
      if (categorysRight == null) {
        break missingId;
      }

      id = R.id.counties;
      ListView counties = ViewBindings.findChildViewById(rootView, id);
      if (counties == null) {
        break missingId;
      }

      id = R.id.county_layout;
      RelativeLayout countyLayout = ViewBindings.findChildViewById(rootView, id);
      if (countyLayout == null) {
        break missingId;
      }

      id = R.id.countyLeft;
      ListView countyLeft = ViewBindings.findChildViewById(rootView, id);
      if (countyLeft == null) {
        break missingId;
      }

      id = R.id.countyRight;
      ListView countyRight = ViewBindings.findChildViewById(rootView, id);
      if (countyRight == null) {
        break missingId;
      }

      id = R.id.filter;
      RelativeLayout filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.filter_bar;
      LinearLayout filterBar = ViewBindings.findChildViewById(rootView, id);
      if (filterBar == null) {
        break missingId;
      }

      id = R.id.filterRg;
      NestRadioGroup filterRg = ViewBindings.findChildViewById(rootView, id);
      if (filterRg == null) {
        break missingId;
      }

      id = R.id.find_privilege;
      TextView findPrivilege = ViewBindings.findChildViewById(rootView, id);
      if (findPrivilege == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.markerLayout;
      RelativeLayout markerLayout = ViewBindings.findChildViewById(rootView, id);
      if (markerLayout == null) {
        break missingId;
      }

      id = R.id.markerLeft;
      ListView markerLeft = ViewBindings.findChildViewById(rootView, id);
      if (markerLeft == null) {
        break missingId;
      }

      id = R.id.markerRight;
      ListView markerRight = ViewBindings.findChildViewById(rootView, id);
      if (markerRight == null) {
        break missingId;
      }

      id = R.id.mrtLayout;
      RelativeLayout mrtLayout = ViewBindings.findChildViewById(rootView, id);
      if (mrtLayout == null) {
        break missingId;
      }

      id = R.id.mrtLeft;
      ListView mrtLeft = ViewBindings.findChildViewById(rootView, id);
      if (mrtLeft == null) {
        break missingId;
      }

      id = R.id.mrtRight;
      ListView mrtRight = ViewBindings.findChildViewById(rootView, id);
      if (mrtRight == null) {
        break missingId;
      }

      id = R.id.near;
      RelativeLayout near = ViewBindings.findChildViewById(rootView, id);
      if (near == null) {
        break missingId;
      }

      id = R.id.near_arrow;
      ImageView nearArrow = ViewBindings.findChildViewById(rootView, id);
      if (nearArrow == null) {
        break missingId;
      }

      id = R.id.near_layout;
      RelativeLayout nearLayout = ViewBindings.findChildViewById(rootView, id);
      if (nearLayout == null) {
        break missingId;
      }

      id = R.id.nearby;
      TextView nearby = ViewBindings.findChildViewById(rootView, id);
      if (nearby == null) {
        break missingId;
      }

      id = R.id.non_filter;
      TextView nonFilter = ViewBindings.findChildViewById(rootView, id);
      if (nonFilter == null) {
        break missingId;
      }

      id = R.id.path;
      TextView path = ViewBindings.findChildViewById(rootView, id);
      if (path == null) {
        break missingId;
      }

      id = R.id.rb_county;
      RadioButton rbCounty = ViewBindings.findChildViewById(rootView, id);
      if (rbCounty == null) {
        break missingId;
      }

      id = R.id.rb_marker;
      RadioButton rbMarker = ViewBindings.findChildViewById(rootView, id);
      if (rbMarker == null) {
        break missingId;
      }

      id = R.id.rb_mrt;
      RadioButton rbMrt = ViewBindings.findChildViewById(rootView, id);
      if (rbMrt == null) {
        break missingId;
      }

      id = R.id.rb_near;
      RadioButton rbNear = ViewBindings.findChildViewById(rootView, id);
      if (rbNear == null) {
        break missingId;
      }

      id = R.id.select_county;
      RelativeLayout selectCounty = ViewBindings.findChildViewById(rootView, id);
      if (selectCounty == null) {
        break missingId;
      }

      id = R.id.selectText;
      Button selectText = ViewBindings.findChildViewById(rootView, id);
      if (selectText == null) {
        break missingId;
      }

      id = R.id.shop;
      RelativeLayout shop = ViewBindings.findChildViewById(rootView, id);
      if (shop == null) {
        break missingId;
      }

      id = R.id.shop_arrow;
      ImageView shopArrow = ViewBindings.findChildViewById(rootView, id);
      if (shopArrow == null) {
        break missingId;
      }

      id = R.id.shop_layout;
      RelativeLayout shopLayout = ViewBindings.findChildViewById(rootView, id);
      if (shopLayout == null) {
        break missingId;
      }

      id = R.id.storeLayout;
      RelativeLayout storeLayout = ViewBindings.findChildViewById(rootView, id);
      if (storeLayout == null) {
        break missingId;
      }

      id = R.id.storeType;
      ListView storeType = ViewBindings.findChildViewById(rootView, id);
      if (storeType == null) {
        break missingId;
      }

      id = R.id.type;
      RelativeLayout type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.type_arrow;
      ImageView typeArrow = ViewBindings.findChildViewById(rootView, id);
      if (typeArrow == null) {
        break missingId;
      }

      id = R.id.type_layout;
      RelativeLayout typeLayout = ViewBindings.findChildViewById(rootView, id);
      if (typeLayout == null) {
        break missingId;
      }

      // The cast assumes the root itself is a RelativeLayout; none of the lookups above check the
      // root's type.
      return new FragmentFilterBinding((RelativeLayout) rootView, areaTypesLayout, categoryLayout,
          categorysLeft, categorysRight, counties, countyLayout, countyLeft, countyRight, filter,
          filterBar, filterRg, findPrivilege, line, markerLayout, markerLeft, markerRight,
          mrtLayout, mrtLeft, mrtRight, near, nearArrow, nearLayout, nearby, nonFilter, path,
          rbCounty, rbMarker, rbMrt, rbNear, selectCounty, selectText, shop, shopArrow, shopLayout,
          storeLayout, storeType, type, typeArrow, typeLayout);
    }
    // getResourceName converts the numeric id left in id into its full resource name, so the
    // message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces here as a NullPointerException carrying that name, raised at bind
    // time rather than at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
