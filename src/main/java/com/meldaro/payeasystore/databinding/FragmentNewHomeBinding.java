/*
 * Holds typed references to the home screen layout's FrameLayout root and its 46 child views, so
 * callers can reach them without their own lookups. An instance comes either from inflate, which
 * builds the fragment_new_home layout and then calls bind, or from bind called directly on a view
 * tree that already exists. bind looks up every child by id in a fixed order and builds the object
 * only when all 46 are found; otherwise it throws before any instance exists. Every field is final
 * and set once by the private constructor, so an instance never holds a partial or null reference.
 */
package com.meldaro.payeasystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldaro.payeasystore.R;
import com.meldaro.payeasystore.ui.home.EnhancedWrapContentViewPager;
import com.pelvevik.frame.view.NestRadioGroup;
import com.calvatra.comm.view.slider.ImageIndicatorView;

/**
 * A view binding implementation for R.layout.fragment_new_home.
 */
public final class FragmentNewHomeBinding implements ViewBinding {
  /**
   * The inflated root, cast to FrameLayout in bind and handed out only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public view field is non-null by construction: bind throws instead of calling the
   * constructor if any lookup returned null, so callers need no null checks.
   */
  @NonNull
  public final ImageIndicatorView adBanner;

  @NonNull
  public final RecyclerView adBrands;

  @NonNull
  public final RecyclerView categoryList;

  @NonNull
  public final ImageView companyLogo;

  @NonNull
  public final TextView eCountName;

  @NonNull
  public final TextView eCountNum;

  @NonNull
  public final TextView eCountUnit;

  @NonNull
  public final NestRadioGroup filterRg;

  @NonNull
  public final RecyclerView flashSale;

  @NonNull
  public final LinearLayout flashSaleLayout;

  @NonNull
  public final ImageView goHistory;

  @NonNull
  public final ImageView goTop;

  /**
   * Typed with a pager class from the app's ui.home package; bind assigns the found view to this
   * type, so a view with the grid id but of another class fails there with a ClassCastException
   * rather than the missing-view error.
   */
  @NonNull
  public final EnhancedWrapContentViewPager grid;

  @NonNull
  public final RecyclerView hotSale;

  @NonNull
  public final LinearLayout hotSaleLayout;

  /**
   * Shares its type with adBanner, and bind tells the two apart only by their ids, ad_banner and
   * indicate_view.
   */
  @NonNull
  public final ImageIndicatorView indicateView;

  @NonNull
  public final LinearLayout indicater2Layout;

  @NonNull
  public final ImageView leftBanner;

  @NonNull
  public final FrameLayout leftBg;

  @NonNull
  public final LinearLayout lifeBanner;

  @NonNull
  public final RelativeLayout lifeLayout;

  @NonNull
  public final LinearLayout memberBar;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final ImageView message;

  @NonNull
  public final Button messageCounts;

  @NonNull
  public final RelativeLayout messageLayout;

  @NonNull
  public final RecyclerView newProduct;

  @NonNull
  public final TextView nickname;

  /**
   * rbhome and rbsave are looked up on their own ids; bind does not check that they sit inside
   * filterRg or any other group.
   */
  @NonNull
  public final RadioButton rbhome;

  @NonNull
  public final RadioButton rbsave;

  @NonNull
  public final ImageView rightBanner;

  @NonNull
  public final FrameLayout rightBg;

  @NonNull
  public final RelativeLayout rlPCash;

  @NonNull
  public final RelativeLayout rlTravelPoint;

  @NonNull
  public final RecyclerView rvHotProducts;

  @NonNull
  public final RecyclerView rvKeywords;

  @NonNull
  public final RecyclerView rvTicketProducts;

  @NonNull
  public final ImageView scanner;

  @NonNull
  public final RelativeLayout search;

  @NonNull
  public final TextView shoppingCoinName;

  @NonNull
  public final TextView shoppingCoinNum;

  @NonNull
  public final TextView shoppingCoinUnit;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final TextView title;

  /**
   * Uses the same id name that the web-view binding looks up, but each binding searches only its
   * own view tree, so the two never clash.
   */
  @NonNull
  public final LinearLayout topSpace;

  @NonNull
  public final NestedScrollView viewHover;

  /**
   * Takes the root followed by the 46 children in the same order bind finds them; only bind calls
   * it, after every lookup has succeeded.
   */
  private FragmentNewHomeBinding(@NonNull FrameLayout rootView, @NonNull ImageIndicatorView adBanner,
      @NonNull RecyclerView adBrands, @NonNull RecyclerView categoryList,
      @NonNull ImageView companyLogo, @NonNull TextView eCountName, @NonNull TextView eCountNum,
      @NonNull TextView eCountUnit, @NonNull NestRadioGroup filterRg,
      @NonNull RecyclerView flashSale, @NonNull LinearLayout flashSaleLayout,
      @NonNull ImageView goHistory, @NonNull ImageView goTop,
      @NonNull EnhancedWrapContentViewPager grid, @NonNull RecyclerView hotSale,
      @NonNull LinearLayout hotSaleLayout, @NonNull ImageIndicatorView indicateView,
      @NonNull LinearLayout indicater2Layout, @NonNull ImageView leftBanner,
      @NonNull FrameLayout leftBg, @NonNull LinearLayout lifeBanner,
      @NonNull RelativeLayout lifeLayout, @NonNull LinearLayout memberBar, @NonNull ImageView menu,
      @NonNull ImageView message, @NonNull Button messageCounts,
      @NonNull RelativeLayout messageLayout, @NonNull RecyclerView newProduct,
      @NonNull TextView nickname, @NonNull RadioButton rbhome, @NonNull RadioButton rbsave,
      @NonNull ImageView rightBanner, @NonNull FrameLayout rightBg,
      @NonNull RelativeLayout rlPCash, @NonNull RelativeLayout rlTravelPoint,
      @NonNull RecyclerView rvHotProducts, @NonNull RecyclerView rvKeywords,
      @NonNull RecyclerView rvTicketProducts, @NonNull ImageView scanner,
      @NonNull RelativeLayout search, @NonNull TextView shoppingCoinName,
      @NonNull TextView shoppingCoinNum, @NonNull TextView shoppingCoinUnit,
      @NonNull SwipeRefreshLayout swiperefresh, @NonNull TextView title,
      @NonNull LinearLayout topSpace, @NonNull NestedScrollView viewHover) {
    // Plain field copies: no view is configured here, so listeners, adapters and text are left for
    // the caller to set.
    this.rootView = rootView;
    this.adBanner = adBanner;
    this.adBrands = adBrands;
    this.categoryList = categoryList;
    this.companyLogo = companyLogo;
    this.eCountName = eCountName;
    this.eCountNum = eCountNum;
    this.eCountUnit = eCountUnit;
    this.filterRg = filterRg;
    this.flashSale = flashSale;
    this.flashSaleLayout = flashSaleLayout;
    this.goHistory = goHistory;
    this.goTop = goTop;
    this.grid = grid;
    this.hotSale = hotSale;
    this.hotSaleLayout = hotSaleLayout;
    this.indicateView = indicateView;
    this.indicater2Layout = indicater2Layout;
    this.leftBanner = leftBanner;
    this.leftBg = leftBg;
    this.lifeBanner = lifeBanner;
    this.lifeLayout = lifeLayout;
    this.memberBar = memberBar;
    this.menu = menu;
    this.message = message;
    this.messageCounts = messageCounts;
    this.messageLayout = messageLayout;
    this.newProduct = newProduct;
    this.nickname = nickname;
    this.rbhome = rbhome;
    this.rbsave = rbsave;
    this.rightBanner = rightBanner;
    this.rightBg = rightBg;
    this.rlPCash = rlPCash;
    this.rlTravelPoint = rlTravelPoint;
    this.rvHotProducts = rvHotProducts;
    this.rvKeywords = rvKeywords;
    this.rvTicketProducts = rvTicketProducts;
    this.scanner = scanner;
    this.search = search;
    this.shoppingCoinName = shoppingCoinName;
    this.shoppingCoinNum = shoppingCoinNum;
    this.shoppingCoinUnit = shoppingCoinUnit;
    this.swiperefresh = swiperefresh;
    this.title = title;
    this.topSpace = topSpace;
    this.viewHover = viewHover;
  }

  /**
   * Returns the same FrameLayout on every call, narrowing the ViewBinding return type so callers
   * need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the layout gets no parent layout params and is attached nowhere;
   * the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentNewHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates, optionally attaches, then binds. When attachToParent is true, parent must be
   * non-null, because it is dereferenced by addView.
   */
  @NonNull
  public static FragmentNewHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed, so the inflater only uses parent for layout params; passing true
    // would make it return parent instead of the layout, and bind would then search and cast the
    // wrong view.
    View root = inflater.inflate(R.layout.fragment_new_home, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so if a lookup then fails, the view is already inside
      // parent when the exception propagates.
      parent.addView(root);
    }
    // bind runs on the inflated root, never on parent, so lookups see only this layout's views.
    return bind(root);
  }

  /**
   * Works on any tree whose root is a FrameLayout holding the 46 ids, whether inflated here or
   * elsewhere. Lookups stop at the first absent id: if ad_banner and ad_brands are found but
   * category_list is absent, id still holds category_list when the block is left, the remaining 43
   * ids are never looked up, and the exception names category_list.
   */
  @NonNull
  public static FragmentNewHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure can name the first missing view.
    int id;
    // The labeled block acts as a forward jump: any break skips the constructor and lands on the
    // error code after the block, while full success leaves only through the return inside it.
    missingId: {
      // findChildViewById returns null when the id is not found under rootView, and that null is
      // what drives each break below.
      id = R.id.ad_banner;
      ImageIndicatorView adBanner = ViewBindings.findChildViewById(rootView, id);
      if (adBanner == null) {
        break missingId;
      }

      id = R.id.ad_brands;
      RecyclerView adBrands = ViewBindings.findChildViewById(rootView, id);
      if (adBrands == null) {
        break missingId;
      }

      id = R.id.category_list;
      RecyclerView categoryList = ViewBindings.findChildViewById(rootView, id);
      if (categoryList == null) {
        break missingId;
      }

      id = R.id.company_logo;
      ImageView companyLogo = ViewBindings.findChildViewById(rootView, id);
      if (companyLogo == null) {
        break missingId;
      }

      id = R.id.e_count_name;
      TextView eCountName = ViewBindings.findChildViewById(rootView, id);
      if (eCountName == null) {
        break missingId;
      }

      id = R.id.e_count_num;
      TextView eCountNum = ViewBindings.findChildViewById(rootView, id);
      if (eCountNum == null) {
        break missingId;
      }

      id = R.id.e_count_unit;
      TextView eCountUnit = ViewBindings.findChildViewById(rootView, id);
      if (eCountUnit == null) {
        break missingId;
      }

      id = R.id.filterRg;
      NestRadioGroup filterRg = ViewBindings.findChildViewById(rootView, id);
      if (filterRg == null) {
        break missingId;
      }

      id = R.id.flash_sale;
      RecyclerView flashSale = ViewBindings.findChildViewById(rootView, id);
      if (flashSale == null) {
        break missingId;
      }

      id = R.id.flash_sale_layout;
      LinearLayout flashSaleLayout = ViewBindings.findChildViewById(rootView, id);
      if (flashSaleLayout == null) {
        break missingId;
      }

      id = R.id.go_history;
      ImageView goHistory = ViewBindings.findChildViewById(rootView, id);
      if (goHistory == null) {
        break missingId;
      }

      id = R.id.go_top;
      ImageView goTop = ViewBindings.findChildViewById(rootView, id);
      if (goTop == null) {
        break missingId;
      }

      id = R.id.grid;
      EnhancedWrapContentViewPager grid = ViewBindings.findChildViewById(rootView, id);
      if (grid == null) {
        break missingId;
      }

      id = R.id.hot_sale;
      RecyclerView hotSale = ViewBindings.findChildViewById(rootView, id);
      if (hotSale == null) {
        break missingId;
      }

      id = R.id.hot_sale_layout;
      LinearLayout hotSaleLayout = ViewBindings.findChildViewById(rootView, id);
      if (hotSaleLayout == null) {
        break missingId;
      }

      id = R.id.indicate_view;
      ImageIndicatorView indicateView = ViewBindings.findChildViewById(rootView, id);
      if (indicateView == null) {
        break missingId;
      }

      id = R.id.indicater2_layout;
      LinearLayout indicater2Layout = ViewBindings.findChildViewById(rootView, id);
      if (indicater2Layout == null) {
        break missingId;
      }

      id = R.id.left_banner;
      ImageView leftBanner = ViewBindings.findChildViewById(rootView, id);
      if (leftBanner == null) {
        break missingId;
      }

      id = R.id.left_bg;
      FrameLayout leftBg = ViewBindings.findChildViewById(rootView, id);
      if (leftBg == null) {
        break missingId;
      }

      id = R.id.life_banner;
      LinearLayout lifeBanner = ViewBindings.findChildViewById(rootView, id);
      if (lifeBanner == null) {
        break missingId;
      }

      id = R.id.life_layout;
      RelativeLayout lifeLayout = ViewBindings.findChildViewById(rootView, id);
      if (lifeLayout == null) {
        break missingId;
      }

      id = R.id.member_bar;
      LinearLayout memberBar = ViewBindings.findChildViewById(rootView, id);
      if (memberBar == null) {
        break missingId;
      }

      id = R.id.menu;
      ImageView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.message;
      ImageView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.messageCounts;
      Button messageCounts = ViewBindings.findChildViewById(rootView, id);
      if (messageCounts == null) {
        break missingId;
      }

      id = R.id.messageLayout;
      RelativeLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.new_product;
      RecyclerView newProduct = ViewBindings.findChildViewById(rootView, id);
      if (newProduct == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.rbhome;
      RadioButton rbhome = ViewBindings.findChildViewById(rootView, id);
      if (rbhome == null) {
        break missingId;
      }

      id = R.id.rbsave;
      RadioButton rbsave = ViewBindings.findChildViewById(rootView, id);
      if (rbsave == null) {
        break missingId;
      }

      id = R.id.right_banner;
      ImageView rightBanner = ViewBindings.findChildViewById(rootView, id);
      if (rightBanner == null) {
        break missingId;
      }

      id = R.id.right_bg;
      FrameLayout rightBg = ViewBindings.findChildViewById(rootView, id);
      if (rightBg == null) {
        break missingId;
      }

      id = R.id.rlPCash;
      RelativeLayout rlPCash = ViewBindings.findChildViewById(rootView, id);
      if (rlPCash == null) {
        break missingId;
      }

      id = R.id.rlTravelPoint;
      RelativeLayout rlTravelPoint = ViewBindings.findChildViewById(rootView, id);
      if (rlTravelPoint == null) {
        break missingId;
      }

      id = R.id.rvHotProducts;
      RecyclerView rvHotProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvHotProducts == null) {
        break missingId;
      }

      id = R.id.rvKeywords;
      RecyclerView rvKeywords = ViewBindings.findChildViewById(rootView, id);
      if (rvKeywords == null) {
        break missingId;
      }

      id = R.id.rvTicketProducts;
      RecyclerView rvTicketProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvTicketProducts == null) {
        break missingId;
      }

      id = R.id.scanner;
      ImageView scanner = ViewBindings.findChildViewById(rootView, id);
      if (scanner == null) {
        break missingId;
      }

      id = R.id.search;
      RelativeLayout search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.shopping_coin_name;
      TextView shoppingCoinName = ViewBindings.findChildViewById(rootView, id);
      if (shoppingCoinName == null) {
        break missingId;
      }

      id = R.id.shopping_coin_num;
      TextView shoppingCoinNum = ViewBindings.findChildViewById(rootView, id);
      if (shoppingCoinNum == null) {
        break missingId;
      }

      id = R.id.shopping_coin_unit;
      TextView shoppingCoinUnit = ViewBindings.findChildViewById(rootView, id);
      if (shoppingCoinUnit == null) {
        break missingId;
      }

      id = R.id.swiperefresh;
      SwipeRefreshLayout swiperefresh = ViewBindings.findChildViewById(rootView, id);
      if (swiperefresh == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topSpace;
      LinearLayout topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      // Last lookup; only once it succeeds is every local known to be non-null for the constructor
      // call.
      id = R.id.view_hover;
      NestedScrollView viewHover = ViewBindings.findChildViewById(rootView, id);
      if (viewHover == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; a root of another class fails here with a
      // ClassCastException even after all 46 children were found.
      return new FragmentNewHomeBinding((FrameLayout) rootView, adBanner, adBrands, categoryList,
          companyLogo, eCountName, eCountNum, eCountUnit, filterRg, flashSale, flashSaleLayout,
          goHistory, goTop, grid, hotSale, hotSaleLayout, indicateView, indicater2Layout, leftBanner,
          leftBg, lifeBanner, lifeLayout, memberBar, menu, message, messageCounts, messageLayout,
          newProduct, nickname, rbhome, rbsave, rightBanner, rightBg, rlPCash, rlTravelPoint,
          rvHotProducts, rvKeywords, rvTicketProducts, scanner, search, shoppingCoinName,
          shoppingCoinNum, shoppingCoinUnit, swiperefresh, title, topSpace, viewHover);
    }
    // Reached only through a break, with id holding the failed lookup's id; getResourceName turns
    // it into the full resource name and itself throws Resources.NotFoundException if these
    // resources do not know the id. The local shares the label's name, which Java allows because
    // labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means the caller of bind or inflate sees the failure at
    // once rather than receiving an instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
