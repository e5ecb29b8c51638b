package com.meldaro.payeasystore.ui;

/**
 * Declares one method that injects dependencies into a MainActivity.
 */
public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity unused);
}
