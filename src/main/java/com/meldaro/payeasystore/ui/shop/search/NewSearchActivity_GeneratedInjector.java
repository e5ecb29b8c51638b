/*
 * Declares the hook Hilt's component implements to inject NewSearchActivity's fields.
 */
package com.meldaro.payeasystore.ui.shop.search;

public interface NewSearchActivity_GeneratedInjector {
  void injectNewSearchActivity(NewSearchActivity newSearchActivity);
}
