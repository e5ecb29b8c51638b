/*
 * Declares one method that injects dependencies into a LoginActivity.
 */
package com.meldaro.payeasystore.ui.login;

public interface LoginActivity_GeneratedInjector {
  void injectLoginActivity(LoginActivity loginActivity);
}
