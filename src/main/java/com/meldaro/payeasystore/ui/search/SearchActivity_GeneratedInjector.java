/*
 * Declares the method Hilt calls to inject SearchActivity's fields.
 */
package com.meldaro.payeasystore.ui.search;

public interface SearchActivity_GeneratedInjector {
  void injectSearchActivity(SearchActivity searchActivity);
}
