/*
 * Declares the method Hilt calls to inject NormalPreferentialContentActivity's fields.
 */
package com.meldaro.payeasystore.ui.shop;

public interface NormalPreferentialContentActivity_GeneratedInjector {
  void injectNormalPreferentialContentActivity(
      NormalPreferentialContentActivity normalPreferentialContentActivity);
}
