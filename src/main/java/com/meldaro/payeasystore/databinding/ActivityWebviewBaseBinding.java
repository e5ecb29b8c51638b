/*
 * View binding for the activity_webview_base layout used by BaseWebView: the back button, the
 * page-load progress bar pb, the WebView webview and the system-bar spacers, under a
 * ConstraintLayout root. bind looks every view up by id and throws a NullPointerException naming
 * the first id it cannot find; the inflate overloads inflate the layout and hand its root to bind.
 */
package com.meldaro.payeasystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldaro.payeasystore.R;

/**
 * Instances come only from bind, because the constructor is private. Every field is final and set
 * once, so a binding always refers to the views of the single tree it was bound to.
 */
public final class ActivityWebviewBaseBinding implements ViewBinding {
  /**
   * This is the same View object that was passed to bind, cast to ConstraintLayout; getRoot hands
   * it back unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout bottomSpace;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final LinearLayout topSpace;

  @NonNull
  public final WebView webview;

  /**
   * Stores the views exactly as bind found them; bind reaches this call only after all five
   * lookups returned a non-null view.
   */
  private ActivityWebviewBaseBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout bottomSpace, @NonNull ProgressBar pb, @NonNull LinearLayout topSpace,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.back = back;
    this.bottomSpace = bottomSpace;
    this.pb = pb;
    this.topSpace = topSpace;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the layout is inflated detached, so its root gets no
    // LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here and attaches by hand below, so the method returns the layout's own
    // root rather than parent. If attachToParent is true and parent is null, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_webview_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBaseBinding bind(@NonNull View rootView) {
    // id holds the last id tried, so after a break out of missingId it names the view that was not
    // found. For example, if back is found but bottomSpace is not, id ends as R.id.bottomSpace.
    // The lookup order decides which id is reported when several views are missing.
    int id;
    missingId: {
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

      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.topSpace;
      LinearLayout topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds, so a root that is not a ConstraintLayout
      // throws ClassCastException rather than the missing-view error.
      return new ActivityWebviewBaseBinding((ConstraintLayout) rootView, back, bottomSpace, pb,
          topSpace, webview);
    }
    // getResourceName turns the numeric id into its full resource name, with package, type and
    // entry, so the message shows a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
