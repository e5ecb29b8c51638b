/*
 * Declares the hook Hilt uses to inject dependencies into a WebViewFragment.
 */
package com.meldaro.payeasystore.ui.webview;

public interface WebViewFragment_GeneratedInjector {
  void injectWebViewFragment(WebViewFragment webViewFragment);
}
