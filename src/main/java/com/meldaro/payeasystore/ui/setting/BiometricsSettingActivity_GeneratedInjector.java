/*
 * Declares the method Hilt calls to inject BiometricsSettingActivity's fields.
 */
package com.meldaro.payeasystore.ui.setting;

public interface BiometricsSettingActivity_GeneratedInjector {
  void injectBiometricsSettingActivity(BiometricsSettingActivity biometricsSettingActivity);
}
