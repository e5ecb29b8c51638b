/*
 * Contract through which a component injects dependencies into a ProductFragment.
 */
package com.meldaro.payeasystore.ui.favorite.product;

public interface ProductFragment_GeneratedInjector {
  void injectProductFragment(ProductFragment productFragment);
}
