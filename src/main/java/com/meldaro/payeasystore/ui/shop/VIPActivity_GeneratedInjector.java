/*
 * Declares the method Hilt calls to inject VIPActivity's fields.
 */
package com.meldaro.payeasystore.ui.shop;

public interface VIPActivity_GeneratedInjector {
  void injectVIPActivity(VIPActivity vipActivity);
}
