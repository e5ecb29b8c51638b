/*
 * Declares one method that injects dependencies into a SettingActivity.
 */
package com.meldaro.payeasystore.ui.login;

public interface SettingActivity_GeneratedInjector {
  void injectSettingActivity(SettingActivity settingActivity);
}
