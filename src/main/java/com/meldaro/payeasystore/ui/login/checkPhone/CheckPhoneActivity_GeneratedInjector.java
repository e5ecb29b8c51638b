/*
 * Declares the single method through which CheckPhoneActivity gets its fields injected.
 */
package com.meldaro.payeasystore.ui.login.checkPhone;

public interface CheckPhoneActivity_GeneratedInjector {
  void injectCheckPhoneActivity(CheckPhoneActivity unused);
}
