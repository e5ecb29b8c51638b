/*
 * Resolves the thirty-three identified views of the activity_product_list layout into public final
 * fields. These include an AppBarLayout, a platform Toolbar, two RecyclerView lists, a
 * FragmentContainerView, a Guideline, a NestRadioGroup with four RadioButton tabs, and a
 * ClearEditText. inflate creates the tree under an optional parent and calls bind. bind looks up
 * each id in a fixed order and either builds the immutable binding or throws, naming the first id
 * it could not find. The binding only holds references, so it is valid for as long as the view
 * tree it was built from.
 */
package com.meldaro.payeasystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldaro.payeasystore.R;
import com.google.android.material.appbar.AppBarLayout;
import com.pelvevik.frame.view.NestRadioGroup;
import com.calvatra.comm.view.ClearEditText;

public final class ActivityProductListBinding implements ViewBinding {
  /**
   * Private; getRoot returns exactly the view bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout bottomSpace;

  @NonNull
  public final LinearLayout categoryGroup;

  @NonNull
  public final LinearLayout couponBannerLinearLayout;

  @NonNull
  public final TextView couponConditionTextView;

  @NonNull
  public final TextView couponDiscountPrefixTextView;

  @NonNull
  public final TextView couponDiscountSuffixTextView;

  @NonNull
  public final TextView couponDiscountTextView;

  @NonNull
  public final TextView couponNameTextView;

  @NonNull
  public final TextView couponValidPeriodTextView;

  @NonNull
  public final ImageView filter;

  /**
   * Only the container view is held here; this binding adds no fragment to it.
   */
  @NonNull
  public final FragmentContainerView filterFragmentContainer;

  /**
   * A Guideline positions constraints and draws nothing, but it is still required: dropping its id
   * from the layout makes bind throw.
   */
  @NonNull
  public final Guideline filterGuideline;

  @NonNull
  public final NestRadioGroup filterRg;

  @NonNull
  public final LinearLayout filterTouchBackground;

  @NonNull
  public final ClearEditText findFilterEdit;

  @NonNull
  public final LinearLayout llContentGroup;

  @NonNull
  public final LinearLayout parentCategory;

  @NonNull
  public final ImageView priceType;

  @NonNull
  public final RecyclerView productRecyclerView;

  @NonNull
  public final RecyclerView rvRecommendedProduct;

  @NonNull
  public final RelativeLayout searchbar;

  @NonNull
  public final LinearLayout subCategory;

  @NonNull
  public final HorizontalScrollView subScroll;

  @NonNull
  public final RadioButton tab1;

  @NonNull
  public final RadioButton tab2;

  @NonNull
  public final RadioButton tab3;

  @NonNull
  public final RadioButton tab4;

  /**
   * tab5 is an ImageView, unlike tab1 to tab4, so it cannot be handled as a RadioButton despite
   * the shared naming.
   */
  @NonNull
  public final ImageView tab5;

  /**
   * This is android.widget.Toolbar, the platform class, not the AndroidX Toolbar, and code
   * expecting the AndroidX type will not accept this field.
   */
  @NonNull
  public final Toolbar toolBar;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View toolbarSpaceView;

  @NonNull
  public final LinearLayout topSpace;

  /**
   * Thirty-four parameters in field order. Runs of the same type, such as the six coupon TextView
   * parameters and the four RadioButton tabs, would still compile if swapped, so keep this order
   * aligned with the call in bind.
   */
  private ActivityProductListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView back,
      @NonNull LinearLayout bottomSpace, @NonNull LinearLayout categoryGroup,
      @NonNull LinearLayout couponBannerLinearLayout, @NonNull TextView couponConditionTextView,
      @NonNull TextView couponDiscountPrefixTextView,
      @NonNull TextView couponDiscountSuffixTextView, @NonNull TextView couponDiscountTextView,
      @NonNull TextView couponNameTextView, @NonNull TextView couponValidPeriodTextView,
      @NonNull ImageView filter, @NonNull FragmentContainerView filterFragmentContainer,
      @NonNull Guideline filterGuideline, @NonNull NestRadioGroup filterRg,
      @NonNull LinearLayout filterTouchBackground, @NonNull ClearEditText findFilterEdit,
      @NonNull LinearLayout llContentGroup, @NonNull LinearLayout parentCategory,
      @NonNull ImageView priceType, @NonNull RecyclerView productRecyclerView,
      @NonNull RecyclerView rvRecommendedProduct, @NonNull RelativeLayout searchbar,
      @NonNull LinearLayout subCategory, @NonNull HorizontalScrollView subScroll,
      @NonNull RadioButton tab1, @NonNull RadioButton tab2, @NonNull RadioButton tab3,
      @NonNull RadioButton tab4, @NonNull ImageView tab5, @NonNull Toolbar toolBar,
      @NonNull View toolbarSpaceView, @NonNull LinearLayout topSpace) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.back = back;
    this.bottomSpace = bottomSpace;
    this.categoryGroup = categoryGroup;
    this.couponBannerLinearLayout = couponBannerLinearLayout;
    this.couponConditionTextView = couponConditionTextView;
    this.couponDiscountPrefixTextView = couponDiscountPrefixTextView;
    this.couponDiscountSuffixTextView = couponDiscountSuffixTextView;
    this.couponDiscountTextView = couponDiscountTextView;
    this.couponNameTextView = couponNameTextView;
    this.couponValidPeriodTextView = couponValidPeriodTextView;
    this.filter = filter;
    this.filterFragmentContainer = filterFragmentContainer;
    this.filterGuideline = filterGuideline;
    this.filterRg = filterRg;
    this.filterTouchBackground = filterTouchBackground;
    this.findFilterEdit = findFilterEdit;
    this.llContentGroup = llContentGroup;
    this.parentCategory = parentCategory;
    this.priceType = priceType;
    this.productRecyclerView = productRecyclerView;
    this.rvRecommendedProduct = rvRecommendedProduct;
    this.searchbar = searchbar;
    this.subCategory = subCategory;
    this.subScroll = subScroll;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tab3 = tab3;
    this.tab4 = tab4;
    this.tab5 = tab5;
    this.toolBar = toolBar;
    this.toolbarSpaceView = toolbarSpaceView;
    this.topSpace = topSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductListBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and attachToParent false: the root is returned unattached, and the caller must
    // place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the layout root instead of parent, so bind can cast it.
    // addView then attaches it on request; a null parent with attachToParent true throws
    // NullPointerException at that call.
    View root = inflater.inflate(R.layout.activity_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is reassigned before every lookup, so whichever check breaks first leaves its own id
      // behind for the error message, and the remaining lookups are skipped.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottomSpace;
      LinearLayout bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      // Layout ids here mix snake_case (category_group) and camelCase (filterRg), while every
      // field is camelCase. Error messages report the id spelling, not the field name.
      id = R.id.category_group;
      LinearLayout categoryGroup = ViewBindings.findChildViewById(rootView, id);
      if (categoryGroup == null) {
        break missingId;
      }

      // The banner container and its six TextView children are all required, so a layout without
      // any one of them cannot be bound by this class.
      id = R.id.coupon_banner_linearLayout;
      LinearLayout couponBannerLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponBannerLinearLayout == null) {
        break missingId;
      }

      id = R.id.coupon_condition_textView;
      TextView couponConditionTextView = ViewBindings.findChildViewById(rootView, id);
      if (couponConditionTextView == null) {
        break missingId;
      }

      id = R.id.coupon_discount_prefix_textView;
      TextView couponDiscountPrefixTextView = ViewBindings.findChildViewById(rootView, id);
      if (couponDiscountPrefixTextView == null) {
        break missingId;
      }

      id = R.id.coupon_discount_suffix_textView;
      TextView couponDiscountSuffixTextView = ViewBindings.findChildViewById(rootView, id);
      if (couponDiscountSuffixTextView == null) {
        break missingId;
      }

      id = R.id.coupon_discount_textView;
      TextView couponDiscountTextView = ViewBindings.findChildViewById(rootView, id);
      if (couponDiscountTextView == null) {
        break missingId;
      }

      id = R.id.coupon_name_textView;
      TextView couponNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (couponNameTextView == null) {
        break missingId;
      }

      id = R.id.coupon_valid_period_textView;
      TextView couponValidPeriodTextView = ViewBindings.findChildViewById(rootView, id);
      if (couponValidPeriodTextView == null) {
        break missingId;
      }

      id = R.id.filter;
      ImageView filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.filterFragmentContainer;
      // If the view with id filterFragmentContainer has another class, this assignment throws
      // ClassCastException rather than taking the break path.
      FragmentContainerView filterFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterFragmentContainer == null) {
        break missingId;
      }

      id = R.id.filterGuideline;
      Guideline filterGuideline = ViewBindings.findChildViewById(rootView, id);
      if (filterGuideline == null) {
        break missingId;
      }

      id = R.id.filterRg;
      // The same generic assignment applies to NestRadioGroup: a wrong class under id filterRg
      // fails with ClassCastException, not with the missing-view message.
      NestRadioGroup filterRg = ViewBindings.findChildViewById(rootView, id);
      if (filterRg == null) {
        break missingId;
      }

      id = R.id.filterTouchBackground;
      LinearLayout filterTouchBackground = ViewBindings.findChildViewById(rootView, id);
      if (filterTouchBackground == null) {
        break missingId;
      }

      id = R.id.find_filter_edit;
      // find_filter_edit must resolve to a ClearEditText, not a plain EditText, for the assignment
      // to succeed.
      ClearEditText findFilterEdit = ViewBindings.findChildViewById(rootView, id);
      if (findFilterEdit == null) {
        break missingId;
      }

      id = R.id.llContentGroup;
      LinearLayout llContentGroup = ViewBindings.findChildViewById(rootView, id);
      if (llContentGroup == null) {
        break missingId;
      }

      id = R.id.parent_category;
      LinearLayout parentCategory = ViewBindings.findChildViewById(rootView, id);
      if (parentCategory == null) {
        break missingId;
      }

      id = R.id.price_type;
      ImageView priceType = ViewBindings.findChildViewById(rootView, id);
      if (priceType == null) {
        break missingId;
      }

      id = R.id.product_recyclerView;
      RecyclerView productRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (productRecyclerView == null) {
        break missingId;
      }

      id = R.id.rvRecommendedProduct;
      RecyclerView rvRecommendedProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendedProduct == null) {
        break missingId;
      }

      id = R.id.searchbar;
      RelativeLayout searchbar = ViewBindings.findChildViewById(rootView, id);
      if (searchbar == null) {
        break missingId;
      }

      id = R.id.sub_category;
      LinearLayout subCategory = ViewBindings.findChildViewById(rootView, id);
      if (subCategory == null) {
        break missingId;
      }

      id = R.id.sub_scroll;
      HorizontalScrollView subScroll = ViewBindings.findChildViewById(rootView, id);
      if (subScroll == null) {
        break missingId;
      }

      id = R.id.tab1;
      // Each tab is looked up separately, so the error names the exact tab id that is absent, for
      // example tab3, even when tab1 and tab2 were found.
      RadioButton tab1 = ViewBindings.findChildViewById(rootView, id);
      if (tab1 == null) {
        break missingId;
      }

      id = R.id.tab2;
      RadioButton tab2 = ViewBindings.findChildViewById(rootView, id);
      if (tab2 == null) {
        break missingId;
      }

      id = R.id.tab3;
      RadioButton tab3 = ViewBindings.findChildViewById(rootView, id);
      if (tab3 == null) {
        break missingId;
      }

      id = R.id.tab4;
      RadioButton tab4 = ViewBindings.findChildViewById(rootView, id);
      if (tab4 == null) {
        break missingId;
      }

      id = R.id.tab5;
      ImageView tab5 = ViewBindings.findChildViewById(rootView, id);
      if (tab5 == null) {
        break missingId;
      }

      id = R.id.toolBar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.toolbar_space_view;
      // No narrower type is demanded, so any view class under toolbar_space_view passes this
      // check; only its absence fails.
      View toolbarSpaceView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSpaceView == null) {
        break missingId;
      }

      id = R.id.topSpace;
      LinearLayout topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      // Reached only after all thirty-three lookups succeed. The root cast still throws
      // ClassCastException if the layout's top element is not a ConstraintLayout.
      return new ActivityProductListBinding((ConstraintLayout) rootView, appBarLayout, back,
          bottomSpace, categoryGroup, couponBannerLinearLayout, couponConditionTextView,
          couponDiscountPrefixTextView, couponDiscountSuffixTextView, couponDiscountTextView,
          couponNameTextView, couponValidPeriodTextView, filter, filterFragmentContainer,
          filterGuideline, filterRg, filterTouchBackground, findFilterEdit, llContentGroup,
          parentCategory, priceType, productRecyclerView, rvRecommendedProduct, searchbar,
          subCategory, subScroll, tab1, tab2, tab3, tab4, tab5, toolBar, toolbarSpaceView,
          topSpace);
    }
    // Example: if only toolbar_space_view is absent, the thirty-one earlier lookups succeed, id
    // equals R.id.toolbar_space_view, and topSpace is never searched. The message then names
    // toolbar_space_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
