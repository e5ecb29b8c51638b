/*
 * Declares one method that injects dependencies into a CaptchaActivity.
 */
package com.meldaro.payeasystore.ui.login.captcha;

public interface CaptchaActivity_GeneratedInjector {
  void injectCaptchaActivity(CaptchaActivity captchaActivity);
}
