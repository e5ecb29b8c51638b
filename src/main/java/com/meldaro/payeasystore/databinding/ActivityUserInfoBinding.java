/*
 * View binding for the activity_user_info layout used by UserInfoActivity: the title bar, the
 * avatar row iconLayout with ltImage, the nickname row, the company list companyslist, the member-
 * rights row descriptionLayout and the system-bar spacers, under a ConstraintLayout root. bind
 * looks every view up by id and throws a NullPointerException naming the first id it cannot find;
 * the inflate overloads inflate the layout and hand its root to bind.
 */
package com.meldaro.payeasystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvatra.comm.view.HeaderLayout;
import com.meldaro.payeasystore.R;

public final class ActivityUserInfoBinding implements ViewBinding {
  /**
   * Private and typed as ConstraintLayout; getRoot returns it with that type, so callers need no
   * cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomSpace;

  /**
   * The binding only stores this RecyclerView; it sets no adapter or layout manager, so the list
   * stays empty until the caller supplies both.
   */
  @NonNull
  public final RecyclerView companyslist;

  /**
   * Field names are the layout ids turned into camelCase, so R.id.description_layout becomes
   * descriptionLayout; renaming the id in the layout renames this field.
   */
  @NonNull
  public final LinearLayout descriptionLayout;

  @NonNull
  public final LinearLayout iconLayout;

  @NonNull
  public final ImageView ltImage;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final LinearLayout nicknameLayout;

  @NonNull
  public final HeaderLayout titleBar;

  @NonNull
  public final LinearLayout topSpace;

  /**
   * Private, so only bind can build an instance, and only after all nine child lookups have
   * returned non-null views.
   */
  private ActivityUserInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomSpace, @NonNull RecyclerView companyslist,
      @NonNull LinearLayout descriptionLayout, @NonNull LinearLayout iconLayout,
      @NonNull ImageView ltImage, @NonNull TextView nickname, @NonNull LinearLayout nicknameLayout,
      @NonNull HeaderLayout titleBar, @NonNull LinearLayout topSpace) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.companyslist = companyslist;
    this.descriptionLayout = descriptionLayout;
    this.iconLayout = iconLayout;
    this.ltImage = ltImage;
    this.nickname = nickname;
    this.nicknameLayout = nicknameLayout;
    this.titleBar = titleBar;
    this.topSpace = topSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root's layout_ attributes unapplied, since there is no
    // container to turn them into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the returned view is the layout root; the parent, when
    // given, is used only to generate layout params.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, otherwise this call throws
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when the block is left by a break it still holds the id that
    // failed.
    int id;
    missingId: {
      id = R.id.bottomSpace;
      LinearLayout bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.companyslist;
      // findChildViewById searches below the root and skips the root itself, so each id here must
      // sit on a descendant view.
      RecyclerView companyslist = ViewBindings.findChildViewById(rootView, id);
      if (companyslist == null) {
        break missingId;
      }

      id = R.id.description_layout;
      LinearLayout descriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLayout == null) {
        break missingId;
      }

      id = R.id.icon_layout;
      LinearLayout iconLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconLayout == null) {
        break missingId;
      }

      // The lt_image id maps to the field ltImage by the same camelCase rule; a missing view here
      // is reported by its layout id name, lt_image.
      id = R.id.lt_image;
      ImageView ltImage = ViewBindings.findChildViewById(rootView, id);
      if (ltImage == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.nickname_layout;
      LinearLayout nicknameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nicknameLayout == null) {
        break missingId;
      }

      // Lookups follow field-name order; e.g. if both nickname_layout and titleBar are absent, the
      // error names nickname_layout, since it is checked first.
      id = R.id.titleBar;
      HeaderLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.topSpace;
      LinearLayout topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; another root type throws
      // ClassCastException even though every child was found.
      return new ActivityUserInfoBinding((ConstraintLayout) rootView, bottomSpace, companyslist,
          descriptionLayout, iconLayout, ltImage, nickname, nicknameLayout, titleBar, topSpace);
    }
    // The message uses the full resource name, e.g. one ending in ":id/companyslist", so the
    // missing view can be found in the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
