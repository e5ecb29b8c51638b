/*
 * Declares the method Hilt calls to inject WelcomeActivity's fields.
 */
package com.meldaro.payeasystore.ui.welcome;

public interface WelcomeActivity_GeneratedInjector {
  void injectWelcomeActivity(WelcomeActivity welcomeActivity);
}
