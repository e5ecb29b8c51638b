/*
 * Wraps the web-view layout: a FrameLayout root holding a HeaderLayout, a WebView and three other
 * children. inflate builds the fragment_web_view layout and passes its root to bind; bind finds
 * the five children by id in a fixed order and returns an instance only when all are present,
 * otherwise it throws naming the first absent id.
 */
package com.meldaro.payeasystore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meldaro.payeasystore.R;
import com.calvatra.comm.view.HeaderLayout;

/**
 * A view binding implementation for R.layout.fragment_web_view.
 */
public final class FragmentWebViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Matched by the center_progressBar id only, so it holds whichever ProgressBar carries that id
   * in the layout.
   */
  @NonNull
  public final ProgressBar centerProgressBar;

  /**
   * 标题
   */
  @NonNull
  public final HeaderLayout headerLayout;

  /**
   * 进度条
   */
  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final LinearLayout topSpace;

  /**
   * 网页加载控件
   */
  @NonNull
  public final WebView webview;

  /**
   * Called only from bind, once all five lookups have returned non-null views.
   */
  private FragmentWebViewBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar centerProgressBar, @NonNull HeaderLayout headerLayout,
      @NonNull ProgressBar pb, @NonNull LinearLayout topSpace, @NonNull WebView webview) {
    this.rootView = rootView;
    this.centerProgressBar = centerProgressBar;
    this.headerLayout = headerLayout;
    this.pb = pb;
    this.topSpace = topSpace;
    this.webview = webview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the layout root rather than parent; attachToParent is handled
    // by the addView call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure can name the first missing view.
    int id;
    // Any break skips the constructor and falls through to the error code; if the first two
    // lookups succeed and the third fails, id keeps that third id and the message names it.
    missingId: {
      id = R.id.center_progressBar;
      ProgressBar centerProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (centerProgressBar == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      HeaderLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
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

      // The FrameLayout cast throws ClassCastException for any other root class, even after every
      // child is found.
      return new FragmentWebViewBinding((FrameLayout) rootView, centerProgressBar, headerLayout, pb,
          topSpace, webview);
    }
    // id here is always the id of the lookup that returned null, turned into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
