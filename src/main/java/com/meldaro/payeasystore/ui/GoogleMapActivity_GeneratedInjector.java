package com.meldaro.payeasystore.ui;

/**
 * Declares one method that injects dependencies into a GoogleMapActivity.
 */
public interface GoogleMapActivity_GeneratedInjector {
  void injectGoogleMapActivity(GoogleMapActivity unused);
}
