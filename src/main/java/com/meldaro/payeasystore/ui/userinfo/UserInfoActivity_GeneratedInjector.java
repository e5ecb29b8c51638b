/*
 * Declares the hook Hilt uses to inject dependencies into a UserInfoActivity.
 */
package com.meldaro.payeasystore.ui.userinfo;

public interface UserInfoActivity_GeneratedInjector {
  void injectUserInfoActivity(UserInfoActivity userInfoActivity);
}
