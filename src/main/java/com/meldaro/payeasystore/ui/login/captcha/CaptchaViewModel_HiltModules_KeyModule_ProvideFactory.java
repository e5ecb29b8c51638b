/*
 * Supplies KeyModule's boolean for CaptchaViewModel as a Dagger Factory. get() delegates to
 * provide(), which calls KeyModule.provide(), and create() returns one shared instance.
 */
package com.meldaro.payeasystore.ui.login.captcha;

import dagger.internal.Factory;

public final class CaptchaViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CaptchaViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CaptchaViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is built only when create() first touches this holder, and class initialisation is
   * thread-safe.
   */
  private static final class InstanceHolder {
    private static final CaptchaViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CaptchaViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
