/*
 * Binds the views of the activity_shopdetail layout to typed final fields, so callers reach each
 * view without repeated id searches. A caller gets an instance in one of two ways: from inflate,
 * which builds the view tree from the layout resource and hands its root to bind, or from bind
 * directly on a tree that already exists. bind resolves every required id under the root and calls
 * the private constructor only if all of them are present. As a result, a constructed instance
 * never holds a null view field, and any absent view ends in an exception instead of a partial
 * binding.
 */
package com.meldaro.payeasystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldaro.payeasystore.R;
import com.calvatra.comm.view.HeaderLayout;
import com.calvatra.comm.view.slider.ImageIndicatorView;

/**
 * Instances are immutable holders: every field is final and set once by the constructor. The only
 * way to create one is through bind, which both inflate overloads also reach.
 */
public final class ActivityShopdetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same object passed to bind, cast to
   * ConstraintLayout, so a root of any other type fails with a ClassCastException, and only after
   * all lookups have succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button allComment;

  @NonNull
  public final LinearLayout appraise;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView avgConsumeMsg;

  @NonNull
  public final LinearLayout bottomSpace;

  @NonNull
  public final ImageButton commit;

  /**
   * The divider, drawer and gap fields come in matching sets for book, etickets, hotel,
   * limitPreferentials and vips. Each member is resolved on its own in bind, so one missing member
   * fails the whole bind.
   */
  @NonNull
  public final View dividerBook;

  @NonNull
  public final View dividerEtickets;

  @NonNull
  public final View dividerHotel;

  @NonNull
  public final View dividerLimitPreferentials;

  @NonNull
  public final View dividerVips;

  @NonNull
  public final ImageView drawerBook;

  @NonNull
  public final ImageView drawerEtickets;

  @NonNull
  public final ImageView drawerHotel;

  @NonNull
  public final ImageView drawerLimitPreferentials;

  @NonNull
  public final ImageView drawerVips;

  @NonNull
  public final View gapBook;

  @NonNull
  public final View gapEtickets;

  @NonNull
  public final View gapHotel;

  @NonNull
  public final View gapLimitPreferentials;

  @NonNull
  public final View gapVips;

  @NonNull
  public final HeaderLayout headerLayout;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ImageView icon3;

  @NonNull
  public final ImageView icon4;

  @NonNull
  public final ImageIndicatorView indicateView;

  @NonNull
  public final LinearLayout layNormalPreferentialName;

  @NonNull
  public final ImageView logo;

  /**
   * Distinct from rootView even though both are ConstraintLayout: it is found by its own id during
   * bind, while rootView is the object bind was given.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final Button more;

  @NonNull
  public final TextView noData;

  @NonNull
  public final ImageView normalPreferentialImage;

  @NonNull
  public final TextView otherMsg;

  /**
   * The six RecyclerView fields are bound only as views; this class attaches no adapter or layout
   * manager, so the caller must set those before any list shows items.
   */
  @NonNull
  public final RecyclerView rvBook;

  @NonNull
  public final RecyclerView rvCommentList;

  @NonNull
  public final RecyclerView rvETickets;

  @NonNull
  public final RecyclerView rvHotel;

  @NonNull
  public final RecyclerView rvLimitPreferentialList;

  @NonNull
  public final RecyclerView rvVipList;

  @NonNull
  public final ImageView score;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final LinearLayout searchNearStores;

  @NonNull
  public final LinearLayout telphone;

  @NonNull
  public final RelativeLayout toGoogle;

  @NonNull
  public final LinearLayout topSpace;

  @NonNull
  public final LinearLayout vAddressMap;

  @NonNull
  public final TextView vNormalPreferentialName;

  @NonNull
  public final TextView vStoreAddress;

  @NonNull
  public final TextView vStoreInfo;

  @NonNull
  public final TextView vStoreName;

  @NonNull
  public final TextView vStoreTel;

  private ActivityShopdetailBinding(@NonNull ConstraintLayout rootView, @NonNull Button allComment,
      @NonNull LinearLayout appraise, @NonNull ImageView arrow, @NonNull TextView avgConsumeMsg,
      @NonNull LinearLayout bottomSpace, @NonNull ImageButton commit, @NonNull View dividerBook,
      @NonNull View dividerEtickets, @NonNull View dividerHotel,
      @NonNull View dividerLimitPreferentials, @NonNull View dividerVips,
      @NonNull ImageView drawerBook, @NonNull ImageView drawerEtickets,
      @NonNull ImageView drawerHotel, @NonNull ImageView drawerLimitPreferentials,
      @NonNull ImageView drawerVips, @NonNull View gapBook, @NonNull View gapEtickets,
      @NonNull View gapHotel, @NonNull View gapLimitPreferentials, @NonNull View gapVips,
      @NonNull HeaderLayout headerLayout, @NonNull ImageView icon1, @NonNull ImageView icon2,
      @NonNull ImageView icon3, @NonNull ImageView icon4, @NonNull ImageIndicatorView indicateView,
      @NonNull LinearLayout layNormalPreferentialName, @NonNull ImageView logo,
      @NonNull ConstraintLayout main, @NonNull Button more, @NonNull TextView noData,
      @NonNull ImageView normalPreferentialImage, @NonNull TextView otherMsg,
      @NonNull RecyclerView rvBook, @NonNull RecyclerView rvCommentList,
      @NonNull RecyclerView rvETickets, @NonNull RecyclerView rvHotel,
      @NonNull RecyclerView rvLimitPreferentialList, @NonNull RecyclerView rvVipList,
      @NonNull ImageView score, @NonNull NestedScrollView scroll,
      @NonNull LinearLayout searchNearStores, @NonNull LinearLayout telphone,
      @NonNull RelativeLayout toGoogle, @NonNull LinearLayout topSpace,
      @NonNull LinearLayout vAddressMap, @NonNull TextView vNormalPreferentialName,
      @NonNull TextView vStoreAddress, @NonNull TextView vStoreInfo, @NonNull TextView vStoreName,
      @NonNull TextView vStoreTel) {
    this.rootView = rootView;
    this.allComment = allComment;
    this.appraise = appraise;
    this.arrow = arrow;
    this.avgConsumeMsg = avgConsumeMsg;
    this.bottomSpace = bottomSpace;
    this.commit = commit;
    this.dividerBook = dividerBook;
    this.dividerEtickets = dividerEtickets;
    this.dividerHotel = dividerHotel;
    this.dividerLimitPreferentials = dividerLimitPreferentials;
    this.dividerVips = dividerVips;
    this.drawerBook = drawerBook;
    this.drawerEtickets = drawerEtickets;
    this.drawerHotel = drawerHotel;
    this.drawerLimitPreferentials = drawerLimitPreferentials;
    this.drawerVips = drawerVips;
    this.gapBook = gapBook;
    this.gapEtickets = gapEtickets;
    this.gapHotel = gapHotel;
    this.gapLimitPreferentials = gapLimitPreferentials;
    this.gapVips = gapVips;
    this.headerLayout = headerLayout;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.icon4 = icon4;
    this.indicateView = indicateView;
    this.layNormalPreferentialName = layNormalPreferentialName;
    this.logo = logo;
    this.main = main;
    this.more = more;
    this.noData = noData;
    this.normalPreferentialImage = normalPreferentialImage;
    this.otherMsg = otherMsg;
    this.rvBook = rvBook;
    this.rvCommentList = rvCommentList;
    this.rvETickets = rvETickets;
    this.rvHotel = rvHotel;
    this.rvLimitPreferentialList = rvLimitPreferentialList;
    this.rvVipList = rvVipList;
    this.score = score;
    this.scroll = scroll;
    this.searchNearStores = searchNearStores;
    this.telphone = telphone;
    this.toGoogle = toGoogle;
    this.topSpace = topSpace;
    this.vAddressMap = vAddressMap;
    this.vNormalPreferentialName = vNormalPreferentialName;
    this.vStoreAddress = vStoreAddress;
    this.vStoreInfo = vStoreInfo;
    this.vStoreName = vStoreName;
    this.vStoreTel = vStoreTel;
  }

  /**
   * Satisfies ViewBinding by returning the stored root, the single view that contains every bound
   * child.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent: the root's layout_ attributes have no parent to build layout params
   * from, and the inflated view stays detached for the caller to place.
   */
  @NonNull
  public static ActivityShopdetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attachment is
    // always false here and done by hand below, because inflating with attachment would return the
    // parent rather than the inflated root that bind needs.
    View root = inflater.inflate(R.layout.activity_shopdetail, parent, false);
    // Callers passing true must supply a non-null parent, since addView is called on it with no
    // check and a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so if an id is missing the exception is thrown while the root is
    // already inside parent.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a ConstraintLayout holding all 52 required ids, not only
   * one made by inflate. Each call does a fresh set of lookups and returns a new binding; nothing
   * is cached.
   */
  @NonNull
  public static ActivityShopdetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block lets every failed lookup jump to the single error path below, and reaching
    // the return inside it means all ids resolved. Lookups run in a fixed order and stop at the
    // first null. For example, if both arrow and score are absent, the exception names arrow only,
    // and score is never searched.
    missingId: {
      id = R.id.all_comment;
      // The found view is cast to the local variable's type. A view with the right id but a
      // different class fails with a ClassCastException rather than taking the null path.
      Button allComment = ViewBindings.findChildViewById(rootView, id);
      if (allComment == null) {
        break missingId;
      }

      id = R.id.appraise;
      LinearLayout appraise = ViewBindings.findChildViewById(rootView, id);
      if (appraise == null) {
        break missingId;
      }

      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.avg_consume_msg;
      TextView avgConsumeMsg = ViewBindings.findChildViewById(rootView, id);
      if (avgConsumeMsg == null) {
        break missingId;
      }

      id = R.id.bottomSpace;
      LinearLayout bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.commit;
      ImageButton commit = ViewBindings.findChildViewById(rootView, id);
      if (commit == null) {
        break missingId;
      }

      id = R.id.divider_book;
      View dividerBook = ViewBindings.findChildViewById(rootView, id);
      if (dividerBook == null) {
        break missingId;
      }

      id = R.id.divider_etickets;
      View dividerEtickets = ViewBindings.findChildViewById(rootView, id);
      if (dividerEtickets == null) {
        break missingId;
      }

      id = R.id.divider_hotel;
      View dividerHotel = ViewBindings.findChildViewById(rootView, id);
      if (dividerHotel == null) {
        break missingId;
      }

      id = R.id.divider_limitPreferentials;
      View dividerLimitPreferentials = ViewBindings.findChildViewById(rootView, id);
      if (dividerLimitPreferentials == null) {
        break missingId;
      }

      id = R.id.divider_vips;
      View dividerVips = ViewBindings.findChildViewById(rootView, id);
      if (dividerVips == null) {
        break missingId;
      }

      id = R.id.drawer_book;
      ImageView drawerBook = ViewBindings.findChildViewById(rootView, id);
      if (drawerBook == null) {
        break missingId;
      }

      id = R.id.drawer_etickets;
      ImageView drawerEtickets = ViewBindings.findChildViewById(rootView, id);
      if (drawerEtickets == null) {
        break missingId;
      }

      id = R.id.drawer_hotel;
      ImageView drawerHotel = ViewBindings.findChildViewById(rootView, id);
      if (drawerHotel == null) {
        break missingId;
      }

      id = R.id.drawer_limitPreferentials;
      ImageView drawerLimitPreferentials = ViewBindings.findChildViewById(rootView, id);
      if (drawerLimitPreferentials == null) {
        break missingId;
      }

      id = R.id.drawer_vips;
      ImageView drawerVips = ViewBindings.findChildViewById(rootView, id);
      if (drawerVips == null) {
        break missingId;
      }

      id = R.id.gap_book;
      View gapBook = ViewBindings.findChildViewById(rootView, id);
      if (gapBook == null) {
        break missingId;
      }

      id = R.id.gap_etickets;
      View gapEtickets = ViewBindings.findChildViewById(rootView, id);
      if (gapEtickets == null) {
        break missingId;
      }

      id = R.id.gap_hotel;
      View gapHotel = ViewBindings.findChildViewById(rootView, id);
      if (gapHotel == null) {
        break missingId;
      }

      id = R.id.gap_limitPreferentials;
      View gapLimitPreferentials = ViewBindings.findChildViewById(rootView, id);
      if (gapLimitPreferentials == null) {
        break missingId;
      }

      id = R.id.gap_vips;
      View gapVips = ViewBindings.findChildViewById(rootView, id);
      if (gapVips == null) {
        break missingId;
      }

      // HeaderLayout and ImageIndicatorView are checked exactly like the platform widgets: only
      // for presence and type, with no further setup here.
      id = R.id.headerLayout;
      HeaderLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.icon1;
      ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.icon2;
      ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.icon3;
      ImageView icon3 = ViewBindings.findChildViewById(rootView, id);
      if (icon3 == null) {
        break missingId;
      }

      id = R.id.icon4;
      ImageView icon4 = ViewBindings.findChildViewById(rootView, id);
      if (icon4 == null) {
        break missingId;
      }

      id = R.id.indicate_view;
      ImageIndicatorView indicateView = ViewBindings.findChildViewById(rootView, id);
      if (indicateView == null) {
        break missingId;
      }

      id = R.id.lay_normalPreferentialName;
      LinearLayout layNormalPreferentialName = ViewBindings.findChildViewById(rootView, id);
      if (layNormalPreferentialName == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.main;
      ConstraintLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.more;
      Button more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.no_data;
      TextView noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.normalPreferential_image;
      ImageView normalPreferentialImage = ViewBindings.findChildViewById(rootView, id);
      if (normalPreferentialImage == null) {
        break missingId;
      }

      id = R.id.other_msg;
      TextView otherMsg = ViewBindings.findChildViewById(rootView, id);
      if (otherMsg == null) {
        break missingId;
      }

      id = R.id.rvBook;
      RecyclerView rvBook = ViewBindings.findChildViewById(rootView, id);
      if (rvBook == null) {
        break missingId;
      }

      id = R.id.rvCommentList;
      RecyclerView rvCommentList = ViewBindings.findChildViewById(rootView, id);
      if (rvCommentList == null) {
        break missingId;
      }

      id = R.id.rvETickets;
      RecyclerView rvETickets = ViewBindings.findChildViewById(rootView, id);
      if (rvETickets == null) {
        break missingId;
      }

      id = R.id.rvHotel;
      RecyclerView rvHotel = ViewBindings.findChildViewById(rootView, id);
      if (rvHotel == null) {
        break missingId;
      }

      id = R.id.rvLimitPreferentialList;
      RecyclerView rvLimitPreferentialList = ViewBindings.findChildViewById(rootView, id);
      if (rvLimitPreferentialList == null) {
        break missingId;
      }

      id = R.id.rvVipList;
      RecyclerView rvVipList = ViewBindings.findChildViewById(rootView, id);
      if (rvVipList == null) {
        break missingId;
      }

      id = R.id.score;
      ImageView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.searchNearStores;
      LinearLayout searchNearStores = ViewBindings.findChildViewById(rootView, id);
      if (searchNearStores == null) {
        break missingId;
      }

      id = R.id.telphone;
      LinearLayout telphone = ViewBindings.findChildViewById(rootView, id);
      if (telphone == null) {
        break missingId;
      }

      id = R.id.toGoogle;
      RelativeLayout toGoogle = ViewBindings.findChildViewById(rootView, id);
      if (toGoogle == null) {
        break missingId;
      }

      id = R.id.topSpace;
      LinearLayout topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      id = R.id.v_address_map;
      LinearLayout vAddressMap = ViewBindings.findChildViewById(rootView, id);
      if (vAddressMap == null) {
        break missingId;
      }

      id = R.id.v_normalPreferentialName;
      TextView vNormalPreferentialName = ViewBindings.findChildViewById(rootView, id);
      if (vNormalPreferentialName == null) {
        break missingId;
      }

      id = R.id.v_storeAddress;
      TextView vStoreAddress = ViewBindings.findChildViewById(rootView, id);
      if (vStoreAddress == null) {
        break missingId;
      }

      id = R.id.v_storeInfo;
      TextView vStoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (vStoreInfo == null) {
        break missingId;
      }

      id = R.id.v_storeName;
      TextView vStoreName = ViewBindings.findChildViewById(rootView, id);
      if (vStoreName == null) {
        break missingId;
      }

      id = R.id.v_storeTel;
      TextView vStoreTel = ViewBindings.findChildViewById(rootView, id);
      if (vStoreTel == null) {
        break missingId;
      }

      // The cast of rootView happens only here, after every lookup succeeded. Argument order must
      // match the constructor's parameter order exactly, since many neighbours share a type (View,
      // ImageView, RecyclerView, TextView) and a swap would still compile while binding the wrong
      // view to a field.
      return new ActivityShopdetailBinding((ConstraintLayout) rootView, allComment, appraise, arrow,
          avgConsumeMsg, bottomSpace, commit, dividerBook, dividerEtickets, dividerHotel,
          dividerLimitPreferentials, dividerVips, drawerBook, drawerEtickets, drawerHotel,
          drawerLimitPreferentials, drawerVips, gapBook, gapEtickets, gapHotel,
          gapLimitPreferentials, gapVips, headerLayout, icon1, icon2, icon3, icon4, indicateView,
          layNormalPreferentialName, logo, main, more, noData, normalPreferentialImage, otherMsg,
          rvBook, rvCommentList, rvETickets, rvHotel, rvLimitPreferentialList, rvVipList, score,
          scroll, searchNearStores, telphone, toGoogle, topSpace, vAddressMap,
          vNormalPreferentialName, vStoreAddress, vStoreInfo, vStoreName, vStoreTel);
    }
    // Reached only through a break, with id still holding the failed lookup's value.
    // getResourceName turns that number into the full resource name for the message, and throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking any of the 52 ids fails here with a NullPointerException that carries the
    // resource name. Callers catching that type therefore also catch layout mismatches.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
