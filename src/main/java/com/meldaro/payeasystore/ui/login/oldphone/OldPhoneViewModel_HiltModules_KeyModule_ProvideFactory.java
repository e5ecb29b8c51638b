/*
 * Exposes KeyModule's true flag as a Dagger factory. The factory has no state, so InstanceHolder
 * builds one shared instance lazily, on the first create() call. get() boxes the value returned by
 * the static provide, which delegates to KeyModule.
 */
package com.meldaro.payeasystore.ui.login.oldphone;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OldPhoneViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OldPhoneViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OldPhoneViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final OldPhoneViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OldPhoneViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
