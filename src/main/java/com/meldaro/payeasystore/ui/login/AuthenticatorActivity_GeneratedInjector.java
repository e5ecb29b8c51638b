/*
 * Declares one method that injects dependencies into an AuthenticatorActivity.
 */
package com.meldaro.payeasystore.ui.login;

public interface AuthenticatorActivity_GeneratedInjector {
  void injectAuthenticatorActivity(AuthenticatorActivity authenticatorActivity);
}
