/*
 * Declares the hook Hilt uses to inject dependencies into a WebViewActivity.
 */
package com.meldaro.payeasystore.ui.webview;

public interface WebViewActivity_GeneratedInjector {
  void injectWebViewActivity(WebViewActivity webViewActivity);
}
