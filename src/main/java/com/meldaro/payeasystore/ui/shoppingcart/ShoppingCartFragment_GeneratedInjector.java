/*
 * Declares the hook Hilt's component implements to inject ShoppingCartFragment's fields.
 */
package com.meldaro.payeasystore.ui.shoppingcart;

public interface ShoppingCartFragment_GeneratedInjector {
  void injectShoppingCartFragment(ShoppingCartFragment shoppingCartFragment);
}
