/*
 * Declares the hook Hilt's component implements to inject ProductListActivity's fields.
 */
package com.meldaro.payeasystore.ui.shop.productlist;

public interface ProductListActivity_GeneratedInjector {
  void injectProductListActivity(ProductListActivity productListActivity);
}
