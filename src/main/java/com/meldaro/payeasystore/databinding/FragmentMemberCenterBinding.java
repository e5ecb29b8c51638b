/*
 * Gives typed access to the views of the fragment_member_center layout so callers avoid repeated
 * findViewById calls and casts. Both inflate overloads build the view tree and pass it to bind.
 * bind looks up each required child by ID, stops at the first one that is absent and throws, and
 * otherwise passes every view to the private constructor. Because the constructor is reached only
 * after every lookup succeeds, every public field of a returned instance is non-null. No other
 * state is kept: callers read the fields and getRoot, and the references stay the views found at
 * bind time.
 */
package com.meldaro.payeasystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldaro.payeasystore.R;
import com.calvatra.comm.view.CustomImageView;

/**
 * Implements ViewBinding so code written against that interface can reach the root through getRoot
 * without knowing this concrete layout class.
 */
public final class FragmentMemberCenterBinding implements ViewBinding {
  /**
   * The top element of the layout, kept private and exposed through getRoot; it is typed as
   * FrameLayout because bind casts the root view to that class.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field is final and set once in the constructor, so the reference cannot be
   * reassigned, though callers can still change the view it points to (text, visibility,
   * listeners).
   */
  @NonNull
  public final TextView accountExpiryDateTextView;

  @NonNull
  public final RelativeLayout activityTitle;

  @NonNull
  public final ImageView bannerLeft;

  @NonNull
  public final ImageView bannerRight;

  @NonNull
  public final TextView call;

  @NonNull
  public final ConstraintLayout clBannerGroup;

  @NonNull
  public final ConstraintLayout clCouponGroup;

  @NonNull
  public final ConstraintLayout clPCashGroup;

  @NonNull
  public final ConstraintLayout clTravelGroup;

  @NonNull
  public final ImageView companyLogo;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final LinearLayout companyNameLayout;

  @NonNull
  public final TextView coupon;

  @NonNull
  public final TextView couponAmount;

  @NonNull
  public final ImageView delivery;

  @NonNull
  public final LinearLayout deliveryLayout;

  @NonNull
  public final TextView deliveryText;

  /**
   * Declared as plain View, so only the base View API is available on it without a cast; any view
   * class carrying this ID satisfies bind.
   */
  @NonNull
  public final View dividing1;

  @NonNull
  public final View dividing2;

  @NonNull
  public final ImageView favorite;

  @NonNull
  public final LinearLayout favoriteLayout;

  @NonNull
  public final TextView favoriteText;

  /**
   * Like the dividing fields, a plain View, so bind accepts whatever view class the layout gives
   * this ID.
   */
  @NonNull
  public final View gap1;

  @NonNull
  public final View gap2;

  @NonNull
  public final ConstraintLayout gridBg;

  @NonNull
  public final TextView hi;

  /**
   * A ConstraintLayout Group: changing its visibility or elevation is applied to every view it
   * references, so a visibility set directly on one of those views can be overridden by the group
   * on the next layout pass.
   */
  @NonNull
  public final Group iconHide;

  @NonNull
  public final LinearLayout invisibleWhileLoadingLinearLayout;

  @NonNull
  public final ConstraintLayout memberBar;

  /**
   * A RecyclerView shows no items until an adapter and a layout manager are attached; bind sets
   * neither, so the caller or the layout must supply them.
   */
  @NonNull
  public final RecyclerView membershipOperationRecyclerView;

  @NonNull
  public final RecyclerView menuRecyclerView;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView pcashAmount;

  @NonNull
  public final TextView pcashName;

  /**
   * Another Group, so the same rule holds: show or hide its referenced views through this field
   * rather than one by one.
   */
  @NonNull
  public final Group pointHide;

  @NonNull
  public final ConstraintLayout pointLayout;

  /**
   * Declared with the CustomImageView type, so the view carrying this ID must be an instance of
   * that class; a view of another class fails the cast when bind assigns it, instead of being
   * reported as missing.
   */
  @NonNull
  public final CustomImageView profileImageView;

  @NonNull
  public final RelativeLayout rlFaq;

  @NonNull
  public final LinearLayout scamPreventionNoticeLinearLayout;

  @NonNull
  public final TextView scamPreventionNoticeTextView;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final ImageView setting;

  @NonNull
  public final ImageView shoppingCart;

  @NonNull
  public final TextView shoppingCartCount;

  @NonNull
  public final ConstraintLayout shoppingCartLayout;

  @NonNull
  public final TextView shoppingCartText;

  @NonNull
  public final TextView status;

  /**
   * SwipeRefreshLayout leaves the spinner to the host: a pull shows it, and it stays visible until
   * the host calls setRefreshing(false).
   */
  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final RelativeLayout toSetting;

  @NonNull
  public final LinearLayout topSpace;

  @NonNull
  public final TextView topUp;

  @NonNull
  public final TextView travel;

  @NonNull
  public final TextView travelAmount;

  @NonNull
  public final ImageView travelOrder;

  @NonNull
  public final LinearLayout travelOrderLayout;

  @NonNull
  public final TextView travelOrderText;

  @NonNull
  public final TextView tvSettingDescription;

  @NonNull
  public final TextView tvSettingTitle;

  @NonNull
  public final TextView tvSwitchIdentity;

  @NonNull
  public final ImageView voucher;

  @NonNull
  public final LinearLayout voucherLayout;

  @NonNull
  public final TextView voucherText;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null. The
   * parameter order must match the argument order in bind's return statement; many neighbouring
   * parameters share a type, so a swapped pair would still compile and silently bind the wrong
   * view.
   */
  private FragmentMemberCenterBinding(@NonNull FrameLayout rootView,
      @NonNull TextView accountExpiryDateTextView, @NonNull RelativeLayout activityTitle,
      @NonNull ImageView bannerLeft, @NonNull ImageView bannerRight, @NonNull TextView call,
      @NonNull ConstraintLayout clBannerGroup, @NonNull ConstraintLayout clCouponGroup,
      @NonNull ConstraintLayout clPCashGroup, @NonNull ConstraintLayout clTravelGroup,
      @NonNull ImageView companyLogo, @NonNull TextView companyName,
      @NonNull LinearLayout companyNameLayout, @NonNull TextView coupon,
      @NonNull TextView couponAmount, @NonNull ImageView delivery,
      @NonNull LinearLayout deliveryLayout, @NonNull TextView deliveryText,
      @NonNull View dividing1, @NonNull View dividing2, @NonNull ImageView favorite,
      @NonNull LinearLayout favoriteLayout, @NonNull TextView favoriteText, @NonNull View gap1,
      @NonNull View gap2, @NonNull ConstraintLayout gridBg, @NonNull TextView hi,
      @NonNull Group iconHide, @NonNull LinearLayout invisibleWhileLoadingLinearLayout,
      @NonNull ConstraintLayout memberBar, @NonNull RecyclerView membershipOperationRecyclerView,
      @NonNull RecyclerView menuRecyclerView, @NonNull TextView nickname,
      @NonNull TextView pcashAmount, @NonNull TextView pcashName, @NonNull Group pointHide,
      @NonNull ConstraintLayout pointLayout, @NonNull CustomImageView profileImageView,
      @NonNull RelativeLayout rlFaq, @NonNull LinearLayout scamPreventionNoticeLinearLayout,
      @NonNull TextView scamPreventionNoticeTextView, @NonNull NestedScrollView scroll,
      @NonNull ImageView setting, @NonNull ImageView shoppingCart,
      @NonNull TextView shoppingCartCount, @NonNull ConstraintLayout shoppingCartLayout,
      @NonNull TextView shoppingCartText, @NonNull TextView status,
      @NonNull SwipeRefreshLayout swiperefresh, @NonNull RelativeLayout toSetting,
      @NonNull LinearLayout topSpace, @NonNull TextView topUp, @NonNull TextView travel,
      @NonNull TextView travelAmount, @NonNull ImageView travelOrder,
      @NonNull LinearLayout travelOrderLayout, @NonNull TextView travelOrderText,
      @NonNull TextView tvSettingDescription, @NonNull TextView tvSettingTitle,
      @NonNull TextView tvSwitchIdentity, @NonNull ImageView voucher,
      @NonNull LinearLayout voucherLayout, @NonNull TextView voucherText) {
    // Plain assignments with no checks or copying; every null check has already happened in bind.
    this.rootView = rootView;
    this.accountExpiryDateTextView = accountExpiryDateTextView;
    this.activityTitle = activityTitle;
    this.bannerLeft = bannerLeft;
    this.bannerRight = bannerRight;
    this.call = call;
    this.clBannerGroup = clBannerGroup;
    this.clCouponGroup = clCouponGroup;
    this.clPCashGroup = clPCashGroup;
    this.clTravelGroup = clTravelGroup;
    this.companyLogo = companyLogo;
    this.companyName = companyName;
    this.companyNameLayout = companyNameLayout;
    this.coupon = coupon;
    this.couponAmount = couponAmount;
    this.delivery = delivery;
    this.deliveryLayout = deliveryLayout;
    this.deliveryText = deliveryText;
    this.dividing1 = dividing1;
    this.dividing2 = dividing2;
    this.favorite = favorite;
    this.favoriteLayout = favoriteLayout;
    this.favoriteText = favoriteText;
    this.gap1 = gap1;
    this.gap2 = gap2;
    this.gridBg = gridBg;
    this.hi = hi;
    this.iconHide = iconHide;
    this.invisibleWhileLoadingLinearLayout = invisibleWhileLoadingLinearLayout;
    this.memberBar = memberBar;
    this.membershipOperationRecyclerView = membershipOperationRecyclerView;
    this.menuRecyclerView = menuRecyclerView;
    this.nickname = nickname;
    this.pcashAmount = pcashAmount;
    this.pcashName = pcashName;
    this.pointHide = pointHide;
    this.pointLayout = pointLayout;
    this.profileImageView = profileImageView;
    this.rlFaq = rlFaq;
    this.scamPreventionNoticeLinearLayout = scamPreventionNoticeLinearLayout;
    this.scamPreventionNoticeTextView = scamPreventionNoticeTextView;
    this.scroll = scroll;
    this.setting = setting;
    this.shoppingCart = shoppingCart;
    this.shoppingCartCount = shoppingCartCount;
    this.shoppingCartLayout = shoppingCartLayout;
    this.shoppingCartText = shoppingCartText;
    this.status = status;
    this.swiperefresh = swiperefresh;
    this.toSetting = toSetting;
    this.topSpace = topSpace;
    this.topUp = topUp;
    this.travel = travel;
    this.travelAmount = travelAmount;
    this.travelOrder = travelOrder;
    this.travelOrderLayout = travelOrderLayout;
    this.travelOrderText = travelOrderText;
    this.tvSettingDescription = tvSettingDescription;
    this.tvSettingTitle = tvSettingTitle;
    this.tvSwitchIdentity = tvSwitchIdentity;
    this.voucher = voucher;
    this.voucherLayout = voucherLayout;
    this.voucherText = voucherText;
  }

  /**
   * Returns the same FrameLayout on every call. This is the view to hand to whatever hosts the
   * layout, since it is the parent of every other field.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attachment, so LayoutInflater does not turn layout_* attributes on the
   * root element into LayoutParams; those params come later from whichever parent the view is
   * added to.
   */
  @NonNull
  public static FragmentMemberCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Use this overload when a parent should supply LayoutParams for the root, whether or not the
   * view is attached right away.
   */
  @NonNull
  public static FragmentMemberCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build LayoutParams of the parent's type for
    // the root. attach is forced to false because LayoutInflater would otherwise return the
    // parent, not the layout root, and bind needs the root.
    View root = inflater.inflate(R.layout.fragment_member_center, parent, false);
    // When attachToParent is true, parent must be non-null: with a null parent this branch calls
    // addView on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a required view is missing the exception is thrown with
    // the root already attached to parent.
    return bind(root);
  }

  /**
   * Works on any view tree, not only one from inflate, as long as the root is a FrameLayout and
   * every required ID appears among its descendants. Extra views in the tree are ignored.
   */
  @NonNull
  public static FragmentMemberCenterBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Labeled block: each failed lookup breaks to the code after the block, where id still holds
    // the ID that just failed. Reaching the return inside the block means every lookup succeeded.
    missingId: {
      // findChildViewById searches the root's children and their descendants but skips the root
      // itself, so an ID placed on the root element would count as missing here.
      id = R.id.account_expiry_date_textView;
      TextView accountExpiryDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (accountExpiryDateTextView == null) {
        break missingId;
      }

      id = R.id.activity_title;
      RelativeLayout activityTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityTitle == null) {
        break missingId;
      }

      // Lookups run strictly in this order and stop at the first miss. If both banner_left and
      // call were absent, the break at banner_left fires first, so only banner_left is named in
      // the exception and the later views are never looked up.
      id = R.id.banner_left;
      ImageView bannerLeft = ViewBindings.findChildViewById(rootView, id);
      if (bannerLeft == null) {
        break missingId;
      }

      id = R.id.banner_right;
      ImageView bannerRight = ViewBindings.findChildViewById(rootView, id);
      if (bannerRight == null) {
        break missingId;
      }

      id = R.id.call;
      TextView call = ViewBindings.findChildViewById(rootView, id);
      if (call == null) {
        break missingId;
      }

      // Each ConstraintLayout container here is looked up by its own ID; bind does not check which
      // views are nested inside which, only that each ID exists somewhere under the root.
      id = R.id.clBannerGroup;
      ConstraintLayout clBannerGroup = ViewBindings.findChildViewById(rootView, id);
      if (clBannerGroup == null) {
        break missingId;
      }

      id = R.id.clCouponGroup;
      ConstraintLayout clCouponGroup = ViewBindings.findChildViewById(rootView, id);
      if (clCouponGroup == null) {
        break missingId;
      }

      id = R.id.clPCashGroup;
      ConstraintLayout clPCashGroup = ViewBindings.findChildViewById(rootView, id);
      if (clPCashGroup == null) {
        break missingId;
      }

      id = R.id.clTravelGroup;
      ConstraintLayout clTravelGroup = ViewBindings.findChildViewById(rootView, id);
      if (clTravelGroup == null) {
        break missingId;
      }

      id = R.id.company_logo;
      ImageView companyLogo = ViewBindings.findChildViewById(rootView, id);
      if (companyLogo == null) {
        break missingId;
      }

      id = R.id.company_name;
      TextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.company_name_layout;
      LinearLayout companyNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (companyNameLayout == null) {
        break missingId;
      }

      id = R.id.coupon;
      TextView coupon = ViewBindings.findChildViewById(rootView, id);
      if (coupon == null) {
        break missingId;
      }

      id = R.id.couponAmount;
      TextView couponAmount = ViewBindings.findChildViewById(rootView, id);
      if (couponAmount == null) {
        break missingId;
      }

      id = R.id.delivery;
      ImageView delivery = ViewBindings.findChildViewById(rootView, id);
      if (delivery == null) {
        break missingId;
      }

      id = R.id.delivery_layout;
      LinearLayout deliveryLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveryLayout == null) {
        break missingId;
      }

      id = R.id.delivery_text;
      TextView deliveryText = ViewBindings.findChildViewById(rootView, id);
      if (deliveryText == null) {
        break missingId;
      }

      // Requested as plain View, so this lookup never fails on type, only on absence.
      id = R.id.dividing_1;
      View dividing1 = ViewBindings.findChildViewById(rootView, id);
      if (dividing1 == null) {
        break missingId;
      }

      id = R.id.dividing_2;
      View dividing2 = ViewBindings.findChildViewById(rootView, id);
      if (dividing2 == null) {
        break missingId;
      }

      id = R.id.favorite;
      ImageView favorite = ViewBindings.findChildViewById(rootView, id);
      if (favorite == null) {
        break missingId;
      }

      id = R.id.favorite_layout;
      LinearLayout favoriteLayout = ViewBindings.findChildViewById(rootView, id);
      if (favoriteLayout == null) {
        break missingId;
      }

      id = R.id.favorite_text;
      TextView favoriteText = ViewBindings.findChildViewById(rootView, id);
      if (favoriteText == null) {
        break missingId;
      }

      id = R.id.gap_1;
      View gap1 = ViewBindings.findChildViewById(rootView, id);
      if (gap1 == null) {
        break missingId;
      }

      id = R.id.gap_2;
      View gap2 = ViewBindings.findChildViewById(rootView, id);
      if (gap2 == null) {
        break missingId;
      }

      id = R.id.grid_bg;
      ConstraintLayout gridBg = ViewBindings.findChildViewById(rootView, id);
      if (gridBg == null) {
        break missingId;
      }

      id = R.id.hi;
      TextView hi = ViewBindings.findChildViewById(rootView, id);
      if (hi == null) {
        break missingId;
      }

      // Group is a View subclass, so it is found by ID like any other view even though it draws
      // nothing itself.
      id = R.id.icon_hide;
      Group iconHide = ViewBindings.findChildViewById(rootView, id);
      if (iconHide == null) {
        break missingId;
      }

      // A view that is merely invisible or gone still exists in the tree, so visibility never
      // makes a lookup fail; only a missing ID does.
      id = R.id.invisible_while_loading_linearLayout;
      LinearLayout invisibleWhileLoadingLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (invisibleWhileLoadingLinearLayout == null) {
        break missingId;
      }

      id = R.id.member_bar;
      ConstraintLayout memberBar = ViewBindings.findChildViewById(rootView, id);
      if (memberBar == null) {
        break missingId;
      }

      // Both RecyclerViews are only located here; bind attaches no adapter, layout manager or
      // decoration to either.
      id = R.id.membership_operation_recyclerView;
      RecyclerView membershipOperationRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (membershipOperationRecyclerView == null) {
        break missingId;
      }

      id = R.id.menu_recyclerView;
      RecyclerView menuRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (menuRecyclerView == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.pcashAmount;
      TextView pcashAmount = ViewBindings.findChildViewById(rootView, id);
      if (pcashAmount == null) {
        break missingId;
      }

      id = R.id.pcash_name;
      TextView pcashName = ViewBindings.findChildViewById(rootView, id);
      if (pcashName == null) {
        break missingId;
      }

      id = R.id.point_hide;
      Group pointHide = ViewBindings.findChildViewById(rootView, id);
      if (pointHide == null) {
        break missingId;
      }

      id = R.id.point_layout;
      ConstraintLayout pointLayout = ViewBindings.findChildViewById(rootView, id);
      if (pointLayout == null) {
        break missingId;
      }

      // The target type comes from the local variable's declared type, so changing a field's type
      // here and in the constructor is enough to change what bind expects.
      id = R.id.profileImageView;
      CustomImageView profileImageView = ViewBindings.findChildViewById(rootView, id);
      if (profileImageView == null) {
        break missingId;
      }

      id = R.id.rlFaq;
      RelativeLayout rlFaq = ViewBindings.findChildViewById(rootView, id);
      if (rlFaq == null) {
        break missingId;
      }

      id = R.id.scam_prevention_notice_linearLayout;
      LinearLayout scamPreventionNoticeLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (scamPreventionNoticeLinearLayout == null) {
        break missingId;
      }

      id = R.id.scam_prevention_notice_textView;
      TextView scamPreventionNoticeTextView = ViewBindings.findChildViewById(rootView, id);
      if (scamPreventionNoticeTextView == null) {
        break missingId;
      }

      // NestedScrollView and the SwipeRefreshLayout below are found by ID like the rest; bind
      // never checks that one wraps the other or where they sit.
      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.setting;
      ImageView setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.shopping_cart;
      ImageView shoppingCart = ViewBindings.findChildViewById(rootView, id);
      if (shoppingCart == null) {
        break missingId;
      }

      id = R.id.shopping_cart_count;
      TextView shoppingCartCount = ViewBindings.findChildViewById(rootView, id);
      if (shoppingCartCount == null) {
        break missingId;
      }

      id = R.id.shopping_cart_layout;
      ConstraintLayout shoppingCartLayout = ViewBindings.findChildViewById(rootView, id);
      if (shoppingCartLayout == null) {
        break missingId;
      }

      id = R.id.shopping_cart_text;
      TextView shoppingCartText = ViewBindings.findChildViewById(rootView, id);
      if (shoppingCartText == null) {
        break missingId;
      }

      // If two views under the root share an ID, the lookup returns whichever it finds first and
      // the other is never bound.
      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.swiperefresh;
      SwipeRefreshLayout swiperefresh = ViewBindings.findChildViewById(rootView, id);
      if (swiperefresh == null) {
        break missingId;
      }

      id = R.id.toSetting;
      RelativeLayout toSetting = ViewBindings.findChildViewById(rootView, id);
      if (toSetting == null) {
        break missingId;
      }

      // topSpace is required like every other view here; bind has no optional lookups, so removing
      // any of these IDs from the layout makes every bind call throw.
      id = R.id.topSpace;
      LinearLayout topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      id = R.id.top_up;
      TextView topUp = ViewBindings.findChildViewById(rootView, id);
      if (topUp == null) {
        break missingId;
      }

      id = R.id.travel;
      TextView travel = ViewBindings.findChildViewById(rootView, id);
      if (travel == null) {
        break missingId;
      }

      id = R.id.travelAmount;
      TextView travelAmount = ViewBindings.findChildViewById(rootView, id);
      if (travelAmount == null) {
        break missingId;
      }

      id = R.id.travel_order;
      ImageView travelOrder = ViewBindings.findChildViewById(rootView, id);
      if (travelOrder == null) {
        break missingId;
      }

      id = R.id.travel_order_layout;
      LinearLayout travelOrderLayout = ViewBindings.findChildViewById(rootView, id);
      if (travelOrderLayout == null) {
        break missingId;
      }

      id = R.id.travel_order_text;
      TextView travelOrderText = ViewBindings.findChildViewById(rootView, id);
      if (travelOrderText == null) {
        break missingId;
      }

      id = R.id.tvSettingDescription;
      TextView tvSettingDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingDescription == null) {
        break missingId;
      }

      id = R.id.tvSettingTitle;
      TextView tvSettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingTitle == null) {
        break missingId;
      }

      // To add a view, give it an ID in the layout and add a matching lookup, constructor
      // parameter, assignment and field together; leaving one out breaks compilation or leaves the
      // view unbound.
      id = R.id.tvSwitchIdentity;
      TextView tvSwitchIdentity = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchIdentity == null) {
        break missingId;
      }

      id = R.id.voucher;
      ImageView voucher = ViewBindings.findChildViewById(rootView, id);
      if (voucher == null) {
        break missingId;
      }

      id = R.id.voucher_layout;
      LinearLayout voucherLayout = ViewBindings.findChildViewById(rootView, id);
      if (voucherLayout == null) {
        break missingId;
      }

      id = R.id.voucher_text;
      TextView voucherText = ViewBindings.findChildViewById(rootView, id);
      // voucher_text is the last check; only after it passes does control reach the constructor
      // call below.
      if (voucherText == null) {
        break missingId;
      }

      // The cast assumes the root is a FrameLayout; any other root class throws ClassCastException
      // here, after every lookup has already passed.
      return new FragmentMemberCenterBinding((FrameLayout) rootView, accountExpiryDateTextView,
          activityTitle, bannerLeft, bannerRight, call, clBannerGroup, clCouponGroup, clPCashGroup,
          clTravelGroup, companyLogo, companyName, companyNameLayout, coupon, couponAmount, delivery,
          deliveryLayout, deliveryText, dividing1, dividing2, favorite, favoriteLayout,
          favoriteText, gap1, gap2, gridBg, hi, iconHide, invisibleWhileLoadingLinearLayout,
          memberBar, membershipOperationRecyclerView, menuRecyclerView, nickname, pcashAmount,
          pcashName, pointHide, pointLayout, profileImageView, rlFaq, scamPreventionNoticeLinearLayout,
          scamPreventionNoticeTextView, scroll, setting, shoppingCart, shoppingCartCount,
          shoppingCartLayout, shoppingCartText, status, swiperefresh, toSetting, topSpace, topUp,
          travel, travelAmount, travelOrder, travelOrderLayout, travelOrderText, tvSettingDescription,
          tvSettingTitle, tvSwitchIdentity, voucher, voucherLayout, voucherText);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full resource
    // name (package, type and entry) so the message names the view rather than a bare integer. For
    // an ID absent from the resources, this call itself throws Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound instance; the
    // message carries only the first missing ID, not a full list.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
