/*
 * Dagger factory for KeyModule's Boolean entry; get and provide both return KeyModule.provide,
 * which is always true. The create method returns one shared instance held in a nested class and
 * built on its first use.
 */
package com.meldaro.payeasystore.ui.userinfo;

import dagger.internal.Factory;

public final class UserInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static UserInfoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return UserInfoViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final UserInfoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UserInfoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
