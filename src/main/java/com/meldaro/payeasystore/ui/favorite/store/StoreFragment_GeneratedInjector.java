/*
 * Contract through which a component injects dependencies into a StoreFragment.
 */
package com.meldaro.payeasystore.ui.favorite.store;

public interface StoreFragment_GeneratedInjector {
  void injectStoreFragment(StoreFragment storeFragment);
}
