/*
 * Exposes KeyModule.provide as a Dagger Factory<Boolean>, so every get() returns true.
 */
package com.meldaro.payeasystore.ui.membercenter;

import dagger.internal.Factory;

public final class MemberCenterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MemberCenterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MemberCenterViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class delays creating the single shared factory until create() first runs, relying
   * on Java's lazy class initialization for thread-safe setup.
   */
  private static final class InstanceHolder {
    private static final MemberCenterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MemberCenterViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
