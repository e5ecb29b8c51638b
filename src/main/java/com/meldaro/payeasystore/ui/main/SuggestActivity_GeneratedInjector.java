/*
 * Declares the Hilt injection entry point for a SuggestActivity.
 */
package com.meldaro.payeasystore.ui.main;

public interface SuggestActivity_GeneratedInjector {
  void injectSuggestActivity(SuggestActivity suggestActivity);
}
