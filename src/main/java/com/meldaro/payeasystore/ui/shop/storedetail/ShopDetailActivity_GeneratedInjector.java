/*
 * Declares the hook Hilt's component implements to inject ShopDetailActivity's fields.
 */
package com.meldaro.payeasystore.ui.shop.storedetail;

public interface ShopDetailActivity_GeneratedInjector {
  void injectShopDetailActivity(ShopDetailActivity shopDetailActivity);
}
