/*
 * Declares the single method through which OidPhoneActivity gets its fields injected.
 */
package com.meldaro.payeasystore.ui.login.oldphone;

public interface OidPhoneActivity_GeneratedInjector {
  void injectOidPhoneActivity(OidPhoneActivity unused);
}
